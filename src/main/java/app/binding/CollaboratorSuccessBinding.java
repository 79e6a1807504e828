/*
 * Gives typed access to the three views of the invitation success layout, so callers never look
 * them up by id. The usual path is inflate, which builds the layout and hands its root to bind.
 * bind can also be called alone on a hierarchy that is already inflated. bind resolves every view
 * once, up front, and stops at the first one that is missing, so the public fields are set only
 * when all three exist.
 */
package app.binding;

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
 * The invitation's success screen (CollaboratorSuccessFragment): who was invited and the button back to the list.
 */
public final class CollaboratorSuccessBinding implements ViewBinding {
    /**
     * Private, so the root is reached only through getRoot; its LinearLayout type matches the cast
     * in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvNewCollaboratorTitle;

    @NonNull
    public final TextView tvCollaboratorMail;

    @NonNull
    public final MaterialButton btnSuccess;

    public CollaboratorSuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNewCollaboratorTitle, @NonNull TextView tvCollaboratorMail, @NonNull MaterialButton btnSuccess) {
        this.rootView = rootView;
        this.tvNewCollaboratorTitle = tvNewCollaboratorTitle;
        this.tvCollaboratorMail = tvCollaboratorMail;
        this.btnSuccess = btnSuccess;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): with no parent the root gets no parent layout params
     * and is never attached.
     */
    @NonNull
    public static CollaboratorSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CollaboratorSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is given here while attach is false, so the inflater can build matching
        // layout params without adding the view; the view is added below only when asked. With
        // attachToParent true, parent must not be null, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_collaborator_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static CollaboratorSuccessBinding bind(@NonNull View rootView) {
        int id;
        // A missing view breaks out of this labeled block and skips the return; id still holds the
        // id that was being looked up.
        missingId: {
            id = R.id.tvNewCollaboratorTitle;
            TextView tvNewCollaboratorTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNewCollaboratorTitle == null) {
                break missingId;
            }

            id = R.id.tvCollaboratorMail;
            TextView tvCollaboratorMail = ViewBindings.findChildViewById(rootView, id);
            if (tvCollaboratorMail == null) {
                break missingId;
            }

            id = R.id.btnSuccess;
            MaterialButton btnSuccess = ViewBindings.findChildViewById(rootView, id);
            if (btnSuccess == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root handed to bind is not a
            // LinearLayout.
            return new CollaboratorSuccessBinding((LinearLayout) rootView, tvNewCollaboratorTitle, tvCollaboratorMail, btnSuccess);
        }
        // For example, if tvCollaboratorMail were absent, id would be R.id.tvCollaboratorMail here
        // and the message would end with its full name in package:id/tvCollaboratorMail form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
