/*
 * Gives the password update screen typed access to its layout: the first password field with its
 * TextInputLayout, the confirmation field, an included block bound by its own
 * PasswordRulesBinding, and the confirm button. inflate builds the layout and delegates to bind,
 * which checks the children in order and throws naming the first missing id. The nested binding is
 * created during the same bind call, so both bindings share one view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import ui.binding.PasswordRulesBinding;

/**
 * Binding for the new password from the e-mail link (fragment_update_password): both password fields and the confirm button.
 */
public final class UpdatePasswordBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextInputLayout tilFirstPassword;

    @NonNull
    public final TextInputEditText inputRegisterPassword;

    /**
     * A nested binding rather than a view: its own fields reach the views inside the included
     * block.
     */
    @NonNull
    public final PasswordRulesBinding guidelineConfirmPassword;

    @NonNull
    public final TextInputEditText inputConfirmPassword;

    @NonNull
    public final MaterialButton btnConfirm;

    public UpdatePasswordBinding(@NonNull ScrollView rootView, @NonNull TextInputLayout tilFirstPassword, @NonNull TextInputEditText inputRegisterPassword, @NonNull PasswordRulesBinding guidelineConfirmPassword, @NonNull TextInputEditText inputConfirmPassword, @NonNull MaterialButton btnConfirm) {
        this.rootView = rootView;
        this.tilFirstPassword = tilFirstPassword;
        this.inputRegisterPassword = inputRegisterPassword;
        this.guidelineConfirmPassword = guidelineConfirmPassword;
        this.inputConfirmPassword = inputConfirmPassword;
        this.btnConfirm = btnConfirm;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static UpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpdatePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches here; the optional parent only provides layout parameters.
        View root = inflater.inflate(R.layout.fragment_update_password, parent, false);
        // Attaching needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static UpdatePasswordBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id being searched, so a break leaves the missing view's id for the
        // message.
        missingId: {
            id = R.id.tilFirstPassword;
            TextInputLayout tilFirstPassword = ViewBindings.findChildViewById(rootView, id);
            if (tilFirstPassword == null) {
                break missingId;
            }

            id = R.id.inputRegisterPassword;
            TextInputEditText inputRegisterPassword = ViewBindings.findChildViewById(rootView, id);
            if (inputRegisterPassword == null) {
                break missingId;
            }

            id = R.id.guidelineConfirmPassword;
            // The include is found as a plain View and only then wrapped, so a missing include
            // reports guidelineConfirmPassword, while anything missing inside it is left to
            // PasswordRulesBinding.bind.
            View guidelineConfirmPasswordView = ViewBindings.findChildViewById(rootView, id);
            if (guidelineConfirmPasswordView == null) {
                break missingId;
            }
            PasswordRulesBinding guidelineConfirmPassword = PasswordRulesBinding.bind(guidelineConfirmPasswordView);

            id = R.id.inputConfirmPassword;
            TextInputEditText inputConfirmPassword = ViewBindings.findChildViewById(rootView, id);
            if (inputConfirmPassword == null) {
                break missingId;
            }

            id = R.id.btnConfirm;
            MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            // The layout's root must be a ScrollView for this cast to succeed.
            return new UpdatePasswordBinding((ScrollView) rootView, tilFirstPassword, inputRegisterPassword, guidelineConfirmPassword, inputConfirmPassword, btnConfirm);
        }
        // Reached only by a break; the id becomes its resource name in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
