/*
 * Binds the views of the collaborators information dialog layout: one close control and two
 * title-and-body text pairs. inflate builds the layout and passes its root to bind. bind finds all
 * five views before creating the binding, so the dialog code can set texts and a close listener
 * without null checks. The dialog shows whatever getRoot returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;

/**
 * Binding for the collaborators' information dialog (dialog_collaborators_info): the close icon and two title and body pairs.
 */
public final class CollaboratorsInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as ImageView, so a click listener set on it is the only way the layout itself offers
     * for closing the dialog.
     */
    @NonNull
    public final ImageView closeDialog;

    /**
     * The first pair is found before the second pair, and each title is found before its body.
     * That order decides which id the error names when more than one view is missing.
     */
    @NonNull
    public final TextView txtTitleFirst;

    @NonNull
    public final TextView txtBodyFirst;

    @NonNull
    public final TextView txtTitleSecond;

    @NonNull
    public final TextView txtBodySecond;

    public CollaboratorsInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeDialog, @NonNull TextView txtTitleFirst, @NonNull TextView txtBodyFirst, @NonNull TextView txtTitleSecond, @NonNull TextView txtBodySecond) {
        this.rootView = rootView;
        this.closeDialog = closeDialog;
        this.txtTitleFirst = txtTitleFirst;
        this.txtBodyFirst = txtBodyFirst;
        this.txtTitleSecond = txtTitleSecond;
        this.txtBodySecond = txtBodySecond;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CollaboratorsInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CollaboratorsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching; it is added to parent only when attachToParent is true,
        // which then requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_collaborators_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static CollaboratorsInfoBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block, and the code after it turns the id
        // that failed into the error.
        missingId: {
            id = R.id.closeDialog;
            ImageView closeDialog = ViewBindings.findChildViewById(rootView, id);
            if (closeDialog == null) {
                break missingId;
            }

            id = R.id.txtTitleFirst;
            TextView txtTitleFirst = ViewBindings.findChildViewById(rootView, id);
            if (txtTitleFirst == null) {
                break missingId;
            }

            id = R.id.txtBodyFirst;
            TextView txtBodyFirst = ViewBindings.findChildViewById(rootView, id);
            if (txtBodyFirst == null) {
                break missingId;
            }

            id = R.id.txtTitleSecond;
            TextView txtTitleSecond = ViewBindings.findChildViewById(rootView, id);
            if (txtTitleSecond == null) {
                break missingId;
            }

            id = R.id.txtBodySecond;
            TextView txtBodySecond = ViewBindings.findChildViewById(rootView, id);
            if (txtBodySecond == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new CollaboratorsInfoBinding((LinearLayout) rootView, closeDialog, txtTitleFirst, txtBodyFirst, txtTitleSecond, txtBodySecond);
        }
        // For example, if txtTitleSecond is missing, the three earlier lookups succeed, id holds
        // R.id.txtTitleSecond, and the message ends in package:id/txtTitleSecond form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
