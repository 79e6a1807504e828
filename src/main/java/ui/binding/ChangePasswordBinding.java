/*
 * Gives typed access to the views of fragment_change_password. inflate builds the layout and hands
 * its root to bind. bind finds each required child by id, throws at the first missing one, and
 * otherwise passes all of them to the constructor. The constructor stores each view and adds four
 * more names for views it already holds (scrollView, passwordInput, repeatedPasswordInput,
 * confirmButton), so writing through either name changes the same widget.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;
import ui.binding.PasswordRulesBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for the change of password (fragment_change_password): current, new and repeated password, the rules of the new one, continue and cancel.
 */
public final class ChangePasswordBinding implements ViewBinding {
    /**
     * The layout root, returned by getRoot; the public scrollView field holds the same ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final LinearLayout passwordContainer;

    @NonNull
    public final TextInputLayout tilCurrentPassword;

    @NonNull
    public final TextInputEditText inputCurrentPass;

    @NonNull
    public final TextInputLayout tilNewPassword;

    @NonNull
    public final TextInputEditText inputNewPass;

    /**
     * The included password rules layout, held as its own binding; its inner views are reached
     * through it.
     */
    @NonNull
    public final PasswordRulesBinding guidelineConfirmPassword;

    @NonNull
    public final TextInputLayout tilRepeatPassword;

    @NonNull
    public final TextInputEditText inputRepeatPass;

    @NonNull
    public final View anchorView;

    @NonNull
    public final MaterialButton btnContinue;

    @NonNull
    public final MaterialButton btnCancel;

    /** The same views under the names that the screen's listeners use. */
    @NonNull
    public final TextInputEditText passwordInput;

    @NonNull
    public final TextInputEditText repeatedPasswordInput;

    @NonNull
    public final MaterialButton confirmButton;

    public ChangePasswordBinding(@NonNull ScrollView rootView, @NonNull LinearLayout passwordContainer, @NonNull TextInputLayout tilCurrentPassword, @NonNull TextInputEditText inputCurrentPass, @NonNull TextInputLayout tilNewPassword, @NonNull TextInputEditText inputNewPass, @NonNull PasswordRulesBinding guidelineConfirmPassword, @NonNull TextInputLayout tilRepeatPassword, @NonNull TextInputEditText inputRepeatPass, @NonNull View anchorView, @NonNull MaterialButton btnContinue, @NonNull MaterialButton btnCancel) {
        this.rootView = rootView;
        // scrollView is not looked up by id: it is the root itself.
        this.scrollView = rootView;
        this.passwordContainer = passwordContainer;
        this.tilCurrentPassword = tilCurrentPassword;
        this.inputCurrentPass = inputCurrentPass;
        this.tilNewPassword = tilNewPassword;
        this.inputNewPass = inputNewPass;
        this.guidelineConfirmPassword = guidelineConfirmPassword;
        this.tilRepeatPassword = tilRepeatPassword;
        this.inputRepeatPass = inputRepeatPass;
        this.anchorView = anchorView;
        this.btnContinue = btnContinue;
        this.btnCancel = btnCancel;
        // These lines copy references, so passwordInput == inputNewPass, repeatedPasswordInput ==
        // inputRepeatPass and confirmButton == btnContinue. A listener set on one name is set on
        // the other.
        this.passwordInput = inputNewPass;
        this.repeatedPasswordInput = inputRepeatPass;
        this.confirmButton = btnContinue;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent layout params and is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false returns the layout root that bind needs; with true, the parent
        // would be returned instead. The parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
        // Attaching needs a non-null parent; the one-argument inflate always passes null with
        // false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static ChangePasswordBinding bind(@NonNull View rootView) {
        // id holds the last id tried, so after a break it names the view that was missing.
        int id;
        // A failed lookup breaks out of this labelled block, skipping the return and reaching the
        // throw. Example: if tilRepeatPassword is missing, the six lookups before it passed and id
        // equals R.id.tilRepeatPassword.
        missingId: {
            id = R.id.passwordContainer;
            LinearLayout passwordContainer = ViewBindings.findChildViewById(rootView, id);
            if (passwordContainer == null) {
                break missingId;
            }

            id = R.id.tilCurrentPassword;
            TextInputLayout tilCurrentPassword = ViewBindings.findChildViewById(rootView, id);
            if (tilCurrentPassword == null) {
                break missingId;
            }

            id = R.id.inputCurrentPass;
            TextInputEditText inputCurrentPass = ViewBindings.findChildViewById(rootView, id);
            if (inputCurrentPass == null) {
                break missingId;
            }

            id = R.id.tilNewPassword;
            TextInputLayout tilNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (tilNewPassword == null) {
                break missingId;
            }

            id = R.id.inputNewPass;
            TextInputEditText inputNewPass = ViewBindings.findChildViewById(rootView, id);
            if (inputNewPass == null) {
                break missingId;
            }

            id = R.id.guidelineConfirmPassword;
            // The include is found as a plain View first, so its absence is reported with this id
            // before PasswordRulesBinding.bind runs on it.
            View guidelineConfirmPasswordView = ViewBindings.findChildViewById(rootView, id);
            if (guidelineConfirmPasswordView == null) {
                break missingId;
            }
            PasswordRulesBinding guidelineConfirmPassword = PasswordRulesBinding.bind(guidelineConfirmPasswordView);

            id = R.id.tilRepeatPassword;
            TextInputLayout tilRepeatPassword = ViewBindings.findChildViewById(rootView, id);
            if (tilRepeatPassword == null) {
                break missingId;
            }

            id = R.id.inputRepeatPass;
            TextInputEditText inputRepeatPass = ViewBindings.findChildViewById(rootView, id);
            if (inputRepeatPass == null) {
                break missingId;
            }

            id = R.id.anchorView;
            View anchorView = ViewBindings.findChildViewById(rootView, id);
            if (anchorView == null) {
                break missingId;
            }

            id = R.id.btnContinue;
            MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            // This is reached only when all eleven lookups succeed. The cast needs the root to be
            // a ScrollView; any other root type throws ClassCastException here.
            return new ChangePasswordBinding((ScrollView) rootView, passwordContainer, tilCurrentPassword, inputCurrentPass, tilNewPassword, inputNewPass, guidelineConfirmPassword, tilRepeatPassword, inputRepeatPass, anchorView, btnContinue, btnCancel);
        }
        // getResourceName gives the full package:id/entry name, so the message ends in, for
        // example, :id/btnCancel.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
