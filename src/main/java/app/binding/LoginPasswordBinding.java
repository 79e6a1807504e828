/*
 * Collects the views of fragment_login_password under a ScrollView root: a back icon, two labels,
 * the password input with its layout, a Group, a biometrics label, three buttons and a plain
 * anchor view. bind looks up eleven children in a fixed order and throws on the first one absent,
 * and inflate wraps that lookup after inflating the layout. The constructor also fills two fields
 * that are never looked up: scrollView, the same object as rootView, and inputField, the same
 * object as inputLoginPass. Code using either name therefore acts on the very same views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for the known user's login (fragment_login_password): the masked e-mail, the password group,
 * the biometrics option, the recovery and "another account" buttons.
 */
public final class LoginPasswordBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    /**
     * Alias of rootView; both names and getRoot() return one ScrollView.
     */
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final ImageView ivwBack;

    @NonNull
    public final TextView tvRecoverPasswordEmail;

    @NonNull
    public final TextView tvRecoverPasswordLabel;

    @NonNull
    public final TextInputLayout tilPassword;

    @NonNull
    public final TextInputEditText inputLoginPass;

    @NonNull
    public final MaterialButton btnContinue;

    /**
     * A ConstraintLayout Group: its visibility is applied to each view it references in the
     * layout, so hiding it hides those views together.
     */
    @NonNull
    public final Group grpInputPassword;

    @NonNull
    public final TextView tvBiometrics;

    @NonNull
    public final MaterialButton btnRecovery;

    @NonNull
    public final MaterialButton btnAnotherAccount;

    /**
     * Typed as a plain View, so the layout may use any view class for this ID.
     */
    @NonNull
    public final View scrollAnchor;

    /** The field whose focus keeps the form scrolled into view: the password input. */
    @NonNull
    public final TextInputEditText inputField;

    /**
     * Takes eleven children; the two alias fields come from rootView and inputLoginPass, not from
     * extra arguments.
     */
    public LoginPasswordBinding(@NonNull ScrollView rootView, @NonNull ImageView ivwBack,
            @NonNull TextView tvRecoverPasswordEmail,
            @NonNull TextView tvRecoverPasswordLabel,
            @NonNull TextInputLayout tilPassword,
            @NonNull TextInputEditText inputLoginPass,
            @NonNull MaterialButton btnContinue,
            @NonNull Group grpInputPassword,
            @NonNull TextView tvBiometrics,
            @NonNull MaterialButton btnRecovery,
            @NonNull MaterialButton btnAnotherAccount,
            @NonNull View scrollAnchor) {
        this.rootView = rootView;
        this.scrollView = rootView;
        this.ivwBack = ivwBack;
        this.tvRecoverPasswordEmail = tvRecoverPasswordEmail;
        this.tvRecoverPasswordLabel = tvRecoverPasswordLabel;
        this.tilPassword = tilPassword;
        this.inputLoginPass = inputLoginPass;
        this.btnContinue = btnContinue;
        this.grpInputPassword = grpInputPassword;
        this.tvBiometrics = tvBiometrics;
        this.btnRecovery = btnRecovery;
        this.btnAnotherAccount = btnAnotherAccount;
        this.scrollAnchor = scrollAnchor;
        // Both inputField and inputLoginPass always point at one widget, so settings made through
        // one name show through the other.
        this.inputField = inputLoginPass;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes have no container to build params from,
        // and the view is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params of the parent's
        // type; parent must be non-null when attachToParent is true, since addView is called on
        // it.
        View root = inflater.inflate(R.layout.fragment_login_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static LoginPasswordBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each result is cast to its declared type at the assignment, so a view of the wrong
            // class under an ID throws ClassCastException instead of reaching the null check.
            id = R.id.ivwBack;
            ImageView ivwBack = ViewBindings.findChildViewById(rootView, id);
            if (ivwBack == null) {
                break missingId;
            }

            id = R.id.tvRecoverPasswordEmail;
            TextView tvRecoverPasswordEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvRecoverPasswordEmail == null) {
                break missingId;
            }

            id = R.id.tvRecoverPasswordLabel;
            TextView tvRecoverPasswordLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvRecoverPasswordLabel == null) {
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

            id = R.id.btnContinue;
            MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            // The Group is found like any other view, so it must be a descendant of the root with
            // this ID.
            id = R.id.grpInputPassword;
            Group grpInputPassword = ViewBindings.findChildViewById(rootView, id);
            if (grpInputPassword == null) {
                break missingId;
            }

            id = R.id.tvBiometrics;
            TextView tvBiometrics = ViewBindings.findChildViewById(rootView, id);
            if (tvBiometrics == null) {
                break missingId;
            }

            id = R.id.btnRecovery;
            MaterialButton btnRecovery = ViewBindings.findChildViewById(rootView, id);
            if (btnRecovery == null) {
                break missingId;
            }

            id = R.id.btnAnotherAccount;
            MaterialButton btnAnotherAccount = ViewBindings.findChildViewById(rootView, id);
            if (btnAnotherAccount == null) {
                break missingId;
            }

            // Checked last, so the message names scrollAnchor only if all ten earlier views were
            // found.
            id = R.id.scrollAnchor;
            View scrollAnchor = ViewBindings.findChildViewById(rootView, id);
            if (scrollAnchor == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ScrollView.
            return new LoginPasswordBinding((ScrollView) rootView, ivwBack, tvRecoverPasswordEmail, tvRecoverPasswordLabel, tilPassword, inputLoginPass, btnContinue, grpInputPassword, tvBiometrics, btnRecovery, btnAnotherAccount, scrollAnchor);
        }
        // id holds the ID that failed; for example, if only btnContinue is absent, the message
        // names btnContinue and the later lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
