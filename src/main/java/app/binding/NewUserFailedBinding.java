/*
 * Binds new_user_failed, filling its fields straight from the inflated root with findViewById.
 * There is no bind method: the only way in is inflate, which casts the root to LinearLayout and
 * passes it to the private constructor. The disclaimer's text view is wrapped in the nested
 * Disclaimer holder instead of being stored as a top-level field.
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
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for the sign-up failure screen (new_user_failed); the disclaimer's text is reached as
 * containerNewUserDisclaimer.warningText.
 */
public final class NewUserFailedBinding implements ViewBinding {
    /** The disclaimer block of the screen. */
    public static final class Disclaimer {
        @NonNull
        public final MaterialTextView warningText;

        /**
         * Package-private, so only code in app.binding can create a Disclaimer; within this class,
         * only the outer constructor does.
         */
        Disclaimer(@NonNull MaterialTextView warningText) {
            this.warningText = warningText;
        }
    }

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView iconError;
    @NonNull
    public final TextView tvNewUserErrorTitle;
    @NonNull
    public final TextView tvNewUserErrorSubtitle;
    @NonNull
    public final Disclaimer containerNewUserDisclaimer;
    @NonNull
    public final MaterialTextView tvNewUserLink;
    @NonNull
    public final MaterialButton btnRetry;

    /**
     * Unlike the other bindings here, the lookups happen in the constructor, with findViewById,
     * which matches the root itself as well as its descendants.
     */
    private NewUserFailedBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.iconError = rootView.findViewById(R.id.iconError);
        this.tvNewUserErrorTitle = rootView.findViewById(R.id.tvNewUserErrorTitle);
        this.tvNewUserErrorSubtitle = rootView.findViewById(R.id.tvNewUserErrorSubtitle);
        // warningText is searched from the screen root, not from a container view; Disclaimer only
        // groups the reference.
        this.containerNewUserDisclaimer = new Disclaimer(rootView.findViewById(R.id.warningText));
        this.tvNewUserLink = rootView.findViewById(R.id.tvNewUserLink);
        this.btnRetry = rootView.findViewById(R.id.btnRetry);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewUserFailedBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes have no container to build params from,
        // and the view is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewUserFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent must be non-null when attachToParent is true, since addView is called on it
        // below.
        View root = inflater.inflate(R.layout.new_user_failed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast requires the layout root to be a LinearLayout.
        return new NewUserFailedBinding((LinearLayout) root);
    }
}
