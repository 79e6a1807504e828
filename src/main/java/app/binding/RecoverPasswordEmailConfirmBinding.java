/*
 * Binds the recovery e-mail confirmation screen: a description, a disclaimer, a retry link and a
 * confirm button under a `ScrollView` root. `inflate` creates
 * `fragment_recover_password_email_confirm` and hands the root to `bind`. `bind` finds the four
 * views in order and throws naming the first one it cannot find.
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

/**
 * Binding for the recovery e-mail confirmation (fragment_recover_password_email_confirm): the masked address, the disclaimer, resend and confirm.
 */
public final class RecoverPasswordEmailConfirmBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView tvDescription;

    /**
     * The field name `tvdisclaimer`, with a lower-case d, matches its `R.id` entry, so the two
     * names change together.
     */
    @NonNull
    public final TextView tvdisclaimer;

    @NonNull
    public final TextView linkTry;

    @NonNull
    public final MaterialButton btnConfirm;

    /**
     * Stores the references without checks. Only `bind` guarantees that each one was actually
     * found in the layout.
     */
    public RecoverPasswordEmailConfirmBinding(@NonNull ScrollView rootView, @NonNull TextView tvDescription, @NonNull TextView tvdisclaimer, @NonNull TextView linkTry, @NonNull MaterialButton btnConfirm) {
        this.rootView = rootView;
        this.tvDescription = tvDescription;
        this.tvdisclaimer = tvdisclaimer;
        this.linkTry = linkTry;
        this.btnConfirm = btnConfirm;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static RecoverPasswordEmailConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecoverPasswordEmailConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if given, only supplies layout params. Attaching happens afterwards, and
        // only when `attachToParent` is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_recover_password_email_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static RecoverPasswordEmailConfirmBinding bind(@NonNull View rootView) {
        // `id` tracks the lookup in progress. If `linkTry` is absent, the first two lookups
        // succeed, the third breaks, and the message names `linkTry`.
        int id;
        missingId: {
            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvdisclaimer;
            TextView tvdisclaimer = ViewBindings.findChildViewById(rootView, id);
            if (tvdisclaimer == null) {
                break missingId;
            }

            id = R.id.linkTry;
            TextView linkTry = ViewBindings.findChildViewById(rootView, id);
            if (linkTry == null) {
                break missingId;
            }

            id = R.id.btnConfirm;
            MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            // Throws `ClassCastException` if the layout's root is not a `ScrollView`.
            return new RecoverPasswordEmailConfirmBinding((ScrollView) rootView, tvDescription, tvdisclaimer, linkTry, btnConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
