/*
 * Binds the fragment_qr_filter_uni_selector layout: a root LinearLayout holding a toolbar, a
 * search field inside its text input layout, and a list. inflate creates the tree with the
 * parent's layout params and passes the root to bind. bind fetches every child by id and fails on
 * the first one that is absent. The resulting object only exposes fields and getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * QR single-choice filter: toolbar with the apply action, optional search box and the items.
 */
public final class FilterUniSelectorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar tblSelector;

    @NonNull
    public final TextInputLayout tilSearch;

    @NonNull
    public final TextInputEditText etSearch;

    /** The search box under its other name (the same view as etSearch). */
    @NonNull
    public final TextInputEditText searchText;

    @NonNull
    public final RecyclerView rvFilters;

    /**
     * Takes four child views but fills five fields, because searchText receives the same etSearch
     * reference and both names always point at one view.
     */
    public FilterUniSelectorBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar tblSelector, @NonNull TextInputLayout tilSearch, @NonNull TextInputEditText etSearch, @NonNull RecyclerView rvFilters) {
        this.rootView = rootView;
        this.tblSelector = tblSelector;
        this.tilSearch = tilSearch;
        this.etSearch = etSearch;
        this.searchText = etSearch;
        this.rvFilters = rvFilters;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterUniSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilterUniSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that the layout's own root comes back for bind. The addView
        // below does the attaching, and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_qr_filter_uni_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static FilterUniSelectorBinding bind(@NonNull View rootView) {
        // After a break, id is the one whose lookup returned null. For example, a layout lacking
        // rvFilters reaches the throw with id equal to R.id.rvFilters.
        int id;
        missingId: {
            id = R.id.tblSelector;
            MaterialToolbar tblSelector = ViewBindings.findChildViewById(rootView, id);
            if (tblSelector == null) {
                break missingId;
            }

            id = R.id.tilSearch;
            TextInputLayout tilSearch = ViewBindings.findChildViewById(rootView, id);
            if (tilSearch == null) {
                break missingId;
            }

            // etSearch is looked up by its own id, separately from tilSearch, and both must be
            // present.
            id = R.id.etSearch;
            TextInputEditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.rvFilters;
            RecyclerView rvFilters = ViewBindings.findChildViewById(rootView, id);
            if (rvFilters == null) {
                break missingId;
            }

            // No lookup is made for searchText; the constructor derives it from etSearch.
            return new FilterUniSelectorBinding((LinearLayout) rootView, tblSelector, tilSearch, etSearch, rvFilters);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
