/*
 * Wraps the inflated collaborators onboarding layout and exposes its title text and
 * add-collaborator button as typed fields. Both inflate methods inflate without attaching. They
 * add the root to the parent themselves when asked, then pass it to bind, which resolves the two
 * children by ID. Because bind casts the root, the layout's top view must be a LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.button.MaterialButton;

/**
 * The collaborators' onboarding (CollaboratorsOnBoardingFragment): no collaborators yet, and the button that starts an invitation.
 */
public final class FragmentCollaboratorsOnboardingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCollaboratorsOnboardingTitle;

    @NonNull
    public final MaterialButton btnAddCollaborator;

    /**
     * Public, and takes views that are already resolved; it does no lookup or check of its own, so
     * bind is the path that guarantees non-null fields.
     */
    public FragmentCollaboratorsOnboardingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCollaboratorsOnboardingTitle, @NonNull MaterialButton btnAddCollaborator) {
        this.rootView = rootView;
        this.tvCollaboratorsOnboardingTitle = tvCollaboratorsOnboardingTitle;
        this.btnAddCollaborator = btnAddCollaborator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCollaboratorsOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, nothing is attached, and the layout root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCollaboratorsOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false and adding the view afterwards keeps root as the inflated
        // layout itself. With attach true the inflater would return the parent, and bind would
        // search the wrong tree.
        View root = inflater.inflate(R.layout.fragment_collaborators_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static FragmentCollaboratorsOnboardingBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of the labelled block while id still holds the ID that
        // failed, so the code after the block can report it. Reaching the return inside means both
        // views were found.
        missingId: {
            id = R.id.tvCollaboratorsOnboardingTitle;
            // ViewBindings.findChildViewById searches below the root only, so the root's own ID
            // never satisfies a lookup.
            TextView tvCollaboratorsOnboardingTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCollaboratorsOnboardingTitle == null) {
                break missingId;
            }

            id = R.id.btnAddCollaborator;
            MaterialButton btnAddCollaborator = ViewBindings.findChildViewById(rootView, id);
            if (btnAddCollaborator == null) {
                break missingId;
            }

            return new FragmentCollaboratorsOnboardingBinding((LinearLayout) rootView, tvCollaboratorsOnboardingTitle, btnAddCollaborator);
        }
        // getResourceName turns the int ID into its full package:type/name form. For example, if
        // the title is absent, the message ends in id/tvCollaboratorsOnboardingTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
