/*
 * Holds the views of fragment_login so a login screen can read the e-mail and password inputs and
 * wire its buttons without ID lookups. inflate builds the layout under a ScrollView root and hands
 * it to bind. bind resolves eight children in a fixed order, from tilEmail to tvRegister, and
 * throws on the first one absent. Each input is stored beside its TextInputLayout, so text comes
 * from inputLoginUser and inputLoginPass, while tilEmail and tilPassword are the containers around
 * them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for the e-mail and password login (fragment_login): the scrolling form, both fields
 * with their layouts, the log-in and recovery buttons and the sign-up link.
 */
public final class LoginBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    /**
     * Alias of rootView filled in the constructor, not found by lookup, so it is always the
     * ScrollView that getRoot returns.
     */
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextInputLayout tilEmail;

    @NonNull
    public final TextInputEditText inputLoginUser;

    @NonNull
    public final TextInputLayout tilPassword;

    @NonNull
    public final TextInputEditText inputLoginPass;

    /**
     * A plain TextView label, separate from tilPassword, so changing the password field's hint or
     * error does not touch it.
     */
    @NonNull
    public final TextView tvPasswordLabel;

    @NonNull
    public final MaterialButton btnLogin;

    @NonNull
    public final MaterialButton btnRecovery;

    @NonNull
    public final MaterialTextView tvRegister;

    /**
     * Public and takes eight children, yet nine fields are set: scrollView comes from rootView
     * instead of from its own argument.
     */
    public LoginBinding(@NonNull ScrollView rootView, @NonNull TextInputLayout tilEmail,
            @NonNull TextInputEditText inputLoginUser,
            @NonNull TextInputLayout tilPassword,
            @NonNull TextInputEditText inputLoginPass,
            @NonNull TextView tvPasswordLabel,
            @NonNull MaterialButton btnLogin,
            @NonNull MaterialButton btnRecovery,
            @NonNull MaterialTextView tvRegister) {
        this.rootView = rootView;
        this.scrollView = rootView;
        this.tilEmail = tilEmail;
        this.inputLoginUser = inputLoginUser;
        this.tilPassword = tilPassword;
        this.inputLoginPass = inputLoginPass;
        this.tvPasswordLabel = tvPasswordLabel;
        this.btnLogin = btnLogin;
        this.btnRecovery = btnRecovery;
        this.tvRegister = tvRegister;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes have no container to build params from,
        // and the view is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params of the parent's
        // type; the add happens below only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        // parent must be non-null here, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static LoginBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // tilEmail is checked first, so a layout lacking several of these views always reports
            // tilEmail before any later one.
            id = R.id.tilEmail;
            // The found view is cast to TextInputLayout at this assignment, so a view of another
            // class under this ID throws ClassCastException instead of failing the null check.
            TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
            if (tilEmail == null) {
                break missingId;
            }

            id = R.id.inputLoginUser;
            TextInputEditText inputLoginUser = ViewBindings.findChildViewById(rootView, id);
            if (inputLoginUser == null) {
                break missingId;
            }

            id = R.id.tilPassword;
            TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
            if (tilPassword == null) {
                break missingId;
            }

            id = R.id.inputLoginPass;
            TextInputEditText inputLoginPass = ViewBindings.findChildViewById(rootView, id);
            if (inputLoginPass == null) {
                break missingId;
            }

            id = R.id.tvPasswordLabel;
            TextView tvPasswordLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvPasswordLabel == null) {
                break missingId;
            }

            id = R.id.btnLogin;
            MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.btnRecovery;
            MaterialButton btnRecovery = ViewBindings.findChildViewById(rootView, id);
            if (btnRecovery == null) {
                break missingId;
            }

            id = R.id.tvRegister;
            MaterialTextView tvRegister = ViewBindings.findChildViewById(rootView, id);
            if (tvRegister == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ScrollView; any other root type throws
            // ClassCastException.
            return new LoginBinding((ScrollView) rootView, tilEmail, inputLoginUser, tilPassword, inputLoginPass, tvPasswordLabel, btnLogin, btnRecovery, tvRegister);
        }
        // id holds the ID that failed; for example, if only tvRegister is absent, all seven
        // earlier lookups succeeded and the message names tvRegister.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
