/*
 * Binds the password recovery screen: the e-mail form, its send button, a back link and a
 * `StateView`, all below a `ScrollView` root. `inflate` creates `fragment_recover_password` and
 * passes the root to `bind`. `bind` finds nine child views in order and throws naming the first
 * one absent. The root is also exposed as `scrollView`, and the e-mail field is exposed twice, so
 * `bind` has fewer lookups than there are fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.melvalor.core_app.viewcustom.stateview.StateView;

/**
 * Binding for the password recovery request (fragment_recover_password): the e-mail form and the state view that replaces it on an error.
 */
public final class RecoverPasswordBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    /**
     * Never looked up in `bind`. It is the root itself, assigned from `rootView` in the
     * constructor.
     */
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final LinearLayout mainContainer;

    @NonNull
    public final TextView linkBack;

    @NonNull
    public final TextInputLayout tilEmail;

    @NonNull
    public final TextInputEditText tiEmail;

    /** The e-mail field itself: the same view as tiEmail. */
    @NonNull
    public final TextInputEditText emailInput;

    /**
     * `bottomInput` and `bottomView` are typed as plain `View`, so any view class under those IDs
     * satisfies `bind`.
     */
    @NonNull
    public final View bottomInput;

    @NonNull
    public final MaterialButton btnSend;

    @NonNull
    public final View bottomView;

    @NonNull
    public final StateView stateView;

    /**
     * There is no separate scroll view or e-mail input argument. Those two fields are filled from
     * `rootView` and `tiEmail`, so they always refer to the same objects.
     */
    public RecoverPasswordBinding(@NonNull ScrollView rootView, @NonNull LinearLayout container, @NonNull LinearLayout mainContainer, @NonNull TextView linkBack, @NonNull TextInputLayout tilEmail, @NonNull TextInputEditText tiEmail, @NonNull View bottomInput, @NonNull MaterialButton btnSend, @NonNull View bottomView, @NonNull StateView stateView) {
        this.rootView = rootView;
        this.scrollView = rootView;
        this.container = container;
        this.mainContainer = mainContainer;
        this.linkBack = linkBack;
        this.tilEmail = tilEmail;
        this.tiEmail = tiEmail;
        this.emailInput = tiEmail;
        this.bottomInput = bottomInput;
        this.btnSend = btnSend;
        this.bottomView = bottomView;
        this.stateView = stateView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static RecoverPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecoverPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here. With `attachToParent` true, a null parent
        // fails at `addView`.
        View root = inflater.inflate(R.layout.fragment_recover_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static RecoverPasswordBinding bind(@NonNull View rootView) {
        // `id` holds the ID of the current lookup, so after a `break` it identifies the view that
        // was not found. If `tiEmail` is missing, the message names `tiEmail` even though
        // `tilEmail` was found.
        int id;
        missingId: {
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.mainContainer;
            LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
            if (mainContainer == null) {
                break missingId;
            }

            id = R.id.linkBack;
            TextView linkBack = ViewBindings.findChildViewById(rootView, id);
            if (linkBack == null) {
                break missingId;
            }

            id = R.id.tilEmail;
            TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
            if (tilEmail == null) {
                break missingId;
            }

            id = R.id.tiEmail;
            TextInputEditText tiEmail = ViewBindings.findChildViewById(rootView, id);
            if (tiEmail == null) {
                break missingId;
            }

            id = R.id.bottomInput;
            View bottomInput = ViewBindings.findChildViewById(rootView, id);
            if (bottomInput == null) {
                break missingId;
            }

            id = R.id.btnSend;
            MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.bottomView;
            View bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.stateView;
            StateView stateView = ViewBindings.findChildViewById(rootView, id);
            if (stateView == null) {
                break missingId;
            }

            // The cast requires a `ScrollView` root, and that same object then fills both
            // `rootView` and `scrollView`.
            return new RecoverPasswordBinding((ScrollView) rootView, container, mainContainer, linkBack, tilEmail, tiEmail, bottomInput, btnSend, bottomView, stateView);
        }
        // `getResourceName` yields the full `package:type/entry` name, which the exception message
        // appends.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
