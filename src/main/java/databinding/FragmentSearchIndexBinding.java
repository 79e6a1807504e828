/*
 * Binds the fragment_search_index layout, whose ConstraintLayout root holds a toolbar, a
 * SearchView, two RecyclerViews for index and search results, and a constraint Group for the
 * empty-search state. inflate always hands the new root to bind. bind builds the binding only
 * after all five views have been found, so every field of a returned instance refers to a real
 * view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for the search-and-index dialog (fragment_search_index).
 */
public final class FragmentSearchIndexBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group is a helper that sets visibility on the views it references, so
     * toggling this one shows or hides them together.
     */
    @NonNull
    public final Group grpEmptySearch;

    @NonNull
    public final RecyclerView rvIndexList;

    @NonNull
    public final RecyclerView rvSearchList;

    @NonNull
    public final SearchView svSearchIndex;

    @NonNull
    public final MaterialToolbar tbIndexSearch;

    /**
     * Public, so a caller could pass views in directly; bind is the route that checks each one
     * first.
     */
    public FragmentSearchIndexBinding(@NonNull ConstraintLayout rootView, @NonNull Group grpEmptySearch, @NonNull RecyclerView rvIndexList, @NonNull RecyclerView rvSearchList, @NonNull SearchView svSearchIndex, @NonNull MaterialToolbar tbIndexSearch) {
        this.rootView = rootView;
        this.grpEmptySearch = grpEmptySearch;
        this.rvIndexList = rvIndexList;
        this.rvSearchList = rvSearchList;
        this.svSearchIndex = svSearchIndex;
        this.tbIndexSearch = tbIndexSearch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchIndexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent lets the inflater create layout parameters that fit it, while
        // attaching stays a separate step below.
        View root = inflater.inflate(R.layout.fragment_search_index, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static FragmentSearchIndexBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it names the view that was not
        // found. For example, a missing rv_search_list leaves id at R.id.rv_search_list.
        missingId: {
            id = R.id.grp_empty_search;
            Group grpEmptySearch = ViewBindings.findChildViewById(rootView, id);
            if (grpEmptySearch == null) {
                break missingId;
            }
            id = R.id.rv_index_list;
            RecyclerView rvIndexList = ViewBindings.findChildViewById(rootView, id);
            if (rvIndexList == null) {
                break missingId;
            }
            id = R.id.rv_search_list;
            RecyclerView rvSearchList = ViewBindings.findChildViewById(rootView, id);
            if (rvSearchList == null) {
                break missingId;
            }
            id = R.id.sv_search_index;
            SearchView svSearchIndex = ViewBindings.findChildViewById(rootView, id);
            if (svSearchIndex == null) {
                break missingId;
            }
            id = R.id.tb_index_search;
            MaterialToolbar tbIndexSearch = ViewBindings.findChildViewById(rootView, id);
            if (tbIndexSearch == null) {
                break missingId;
            }
            // Reached only when every lookup above succeeded. The cast fails with
            // ClassCastException if the root is not a ConstraintLayout.
            return new FragmentSearchIndexBinding((ConstraintLayout) rootView, grpEmptySearch, rvIndexList, rvSearchList, svSearchIndex, tbIndexSearch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
