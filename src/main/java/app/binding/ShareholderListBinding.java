/*
 * Gives a screen typed access to the shareholder list layout's views as final fields instead of
 * repeated lookups. A screen either calls inflate, which builds the layout and hands the new tree
 * to bind, or calls bind on a tree it already holds. bind searches the tree for each required
 * child by id and builds the binding only when all four are present, so a built binding never
 * holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for the shareholder list (fragment_shareholder_list): filter dropdown, list and add button.
 */
public final class ShareholderListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dropdownTitle;

    @NonNull
    public final TextView dropdownText;

    @NonNull
    public final RecyclerView rvShareholderList;

    @NonNull
    public final MaterialButton btnAddShareholder;

    public ShareholderListBinding(@NonNull LinearLayout rootView, @NonNull TextView dropdownTitle, @NonNull TextView dropdownText, @NonNull RecyclerView rvShareholderList, @NonNull MaterialButton btnAddShareholder) {
        this.rootView = rootView;
        this.dropdownTitle = dropdownTitle;
        this.dropdownText = dropdownText;
        this.rvShareholderList = rvShareholderList;
        this.btnAddShareholder = btnAddShareholder;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareholderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareholderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the root gets its layout parameters; the inflater never
        // attaches the root, and attaching is done separately below.
        View root = inflater.inflate(R.layout.fragment_shareholder_list, parent, false);
        // With attachToParent true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static ShareholderListBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes its id before searching, so breaking out of this block leaves id
        // holding the first view that was not found.
        missingId: {
            id = R.id.dropdownTitle;
            TextView dropdownTitle = ViewBindings.findChildViewById(rootView, id);
            if (dropdownTitle == null) {
                break missingId;
            }

            id = R.id.dropdownText;
            TextView dropdownText = ViewBindings.findChildViewById(rootView, id);
            if (dropdownText == null) {
                break missingId;
            }

            id = R.id.rvShareholderList;
            RecyclerView rvShareholderList = ViewBindings.findChildViewById(rootView, id);
            if (rvShareholderList == null) {
                break missingId;
            }

            id = R.id.btnAddShareholder;
            MaterialButton btnAddShareholder = ViewBindings.findChildViewById(rootView, id);
            if (btnAddShareholder == null) {
                break missingId;
            }

            // The layout's root must be a LinearLayout; any other root type makes this cast throw
            // ClassCastException.
            return new ShareholderListBinding((LinearLayout) rootView, dropdownTitle, dropdownText, rvShareholderList, btnAddShareholder);
        }
        // getResourceName turns the numeric id into its package-qualified name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
