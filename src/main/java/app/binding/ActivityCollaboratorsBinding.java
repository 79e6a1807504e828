/*
 * Turns the activity_collaborators layout into typed references. inflate creates the tree and
 * hands it to bind, which looks up the toolbar and the fragment container and returns both
 * together with the LinearLayout root. A missing view stops binding with an exception that names
 * it, so a returned instance always holds both views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for the collaborators activity (activity_collaborators): its toolbar and the host of the collaborators graph.
 */
public final class ActivityCollaboratorsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar tlbCollaborators;

    @NonNull
    public final FragmentContainerView nvfCollaborators;

    /**
     * Public, and it checks nothing: it stores the given views as they are, so supplying non-null
     * arguments is the caller's duty.
     */
    public ActivityCollaboratorsBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialToolbar tlbCollaborators,
            @NonNull FragmentContainerView nvfCollaborators) {
        this.rootView = rootView;
        this.tlbCollaborators = tlbCollaborators;
        this.nvfCollaborators = nvfCollaborators;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCollaboratorsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCollaboratorsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout parameters taken from
        // parent without adding it. The addView below does the adding when asked, and then parent
        // must not be null.
        View root = inflater.inflate(R.layout.activity_collaborators, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static ActivityCollaboratorsBinding bind(@NonNull View rootView) {
        int id;
        // id is declared outside the labeled block, so after a break it still holds the id of the
        // view that was not found, for the message below.
        missingId: {
            id = R.id.tlbCollaborators;
            MaterialToolbar tlbCollaborators = ViewBindings.findChildViewById(rootView, id);
            if (tlbCollaborators == null) {
                break missingId;
            }

            id = R.id.nvf_collaborators;
            FragmentContainerView nvfCollaborators = ViewBindings.findChildViewById(rootView, id);
            if (nvfCollaborators == null) {
                break missingId;
            }

            // This return sits inside the block, so the code after the block runs only when a
            // lookup failed.
            return new ActivityCollaboratorsBinding((LinearLayout) rootView, tlbCollaborators, nvfCollaborators);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
