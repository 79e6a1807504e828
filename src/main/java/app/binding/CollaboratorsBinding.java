/*
 * Resolves the nine views of the collaborators list layout into final fields, so screen code can
 * switch between list, empty state and error without repeated id lookups. inflate creates the
 * layout from its resource and always routes the root through bind. bind checks each view in a
 * fixed order before building the object, so a layout change that drops or renames an id fails as
 * soon as the binding is made, not later when the view is first used. getRoot gives the
 * ConstraintLayout the caller installs as its content.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melvalor.core_app.viewcustom.stateview.StateView;

/**
 * Binding for the collaborators list (fragment_collaborators): app bar with toolbar, search field, the list group with its recycler and paging progress, the empty state and the error screen.
 */
public final class CollaboratorsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout ablTitle;

    @NonNull
    public final MaterialToolbar tblCollaborators;

    @NonNull
    public final TextInputLayout tilCollaboratorsSearch;

    @NonNull
    public final TextInputEditText etCollaboratorsSearch;

    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so hiding or
     * showing grpList switches that whole block in one call instead of one view at a time.
     */
    @NonNull
    public final Group grpList;

    @NonNull
    public final RecyclerView rvMovements;

    @NonNull
    public final ProgressBar progress;

    /**
     * itemState and errorScreen are two separate StateView instances with different ids; a change
     * made to one does not reach the other.
     */
    @NonNull
    public final StateView itemState;

    @NonNull
    public final StateView errorScreen;

    /**
     * Stores the views exactly as given and checks nothing. Only bind guarantees that each one was
     * found, so building the binding directly relies on the caller passing real views.
     */
    public CollaboratorsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout ablTitle,
            @NonNull MaterialToolbar tblCollaborators,
            @NonNull TextInputLayout tilCollaboratorsSearch,
            @NonNull TextInputEditText etCollaboratorsSearch,
            @NonNull Group grpList,
            @NonNull RecyclerView rvMovements,
            @NonNull ProgressBar progress,
            @NonNull StateView itemState,
            @NonNull StateView errorScreen) {
        this.rootView = rootView;
        this.ablTitle = ablTitle;
        this.tblCollaborators = tblCollaborators;
        this.tilCollaboratorsSearch = tilCollaboratorsSearch;
        this.etCollaboratorsSearch = etCollaboratorsSearch;
        this.grpList = grpList;
        this.rvMovements = rvMovements;
        this.progress = progress;
        this.itemState = itemState;
        this.errorScreen = errorScreen;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CollaboratorsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CollaboratorsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated unattached, with parent used only for layout params, and is added
        // afterwards when attachToParent is true. In that case parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_collaborators, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static CollaboratorsBinding bind(@NonNull View rootView) {
        int id;
        // The checks run in field order, and the first lookup that returns null ends the block.
        // With both rvMovements and progress missing, only rvMovements is reported.
        missingId: {
            id = R.id.ablTitle;
            AppBarLayout ablTitle = ViewBindings.findChildViewById(rootView, id);
            if (ablTitle == null) {
                break missingId;
            }

            id = R.id.tblCollaborators;
            // findChildViewById searches each child's whole subtree, so a view nested deeper, such
            // as a toolbar placed inside the app bar, is still found.
            MaterialToolbar tblCollaborators = ViewBindings.findChildViewById(rootView, id);
            if (tblCollaborators == null) {
                break missingId;
            }

            id = R.id.tilCollaboratorsSearch;
            TextInputLayout tilCollaboratorsSearch = ViewBindings.findChildViewById(rootView, id);
            if (tilCollaboratorsSearch == null) {
                break missingId;
            }

            id = R.id.etCollaboratorsSearch;
            TextInputEditText etCollaboratorsSearch = ViewBindings.findChildViewById(rootView, id);
            if (etCollaboratorsSearch == null) {
                break missingId;
            }

            id = R.id.grpList;
            Group grpList = ViewBindings.findChildViewById(rootView, id);
            if (grpList == null) {
                break missingId;
            }

            id = R.id.rvMovements;
            RecyclerView rvMovements = ViewBindings.findChildViewById(rootView, id);
            if (rvMovements == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.itemState;
            StateView itemState = ViewBindings.findChildViewById(rootView, id);
            if (itemState == null) {
                break missingId;
            }

            id = R.id.errorScreen;
            StateView errorScreen = ViewBindings.findChildViewById(rootView, id);
            if (errorScreen == null) {
                break missingId;
            }

            // The cast throws ClassCastException if bind is given a root that is not a
            // ConstraintLayout.
            return new CollaboratorsBinding((ConstraintLayout) rootView, ablTitle, tblCollaborators, tilCollaboratorsSearch, etCollaboratorsSearch, grpList, rvMovements, progress, itemState, errorScreen);
        }
        // For example, if every view up to rvMovements is found but progress is not, id equals
        // R.id.progress here and its resource name closes the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
