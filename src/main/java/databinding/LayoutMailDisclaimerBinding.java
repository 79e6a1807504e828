/*
 * Holds the two text views of a notice with a LinearLayout root so callers can reach them without
 * lookups. The one-argument inflate delegates with no parent. The three-argument inflate builds
 * the tree and hands it to bind, which resolves both views or throws.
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

/**
 * Binding for the pending collaborator's mail notice (layout_mail_disclaimer): the resend link and the wait text shown while the resend countdown runs.
 */
public final class LayoutMailDisclaimerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvResendMail;

    @NonNull
    public final TextView tvResendMailWait;

    /**
     * Public, so code that already holds the three views can build a binding directly, with no
     * null checks.
     */
    public LayoutMailDisclaimerBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvResendMail,
            @NonNull TextView tvResendMailWait) {
        this.rootView = rootView;
        this.tvResendMail = tvResendMail;
        this.tvResendMailWait = tvResendMailWait;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMailDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater cannot derive layout params, so the root's own layout
        // attributes are not applied until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMailDisclaimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_mail_disclaimer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static LayoutMailDisclaimerBinding bind(@NonNull View rootView) {
        // Holds the id being tried. When the labelled block is left by break, it still names the
        // view that was not found.
        int id;
        missingId: {
            id = R.id.tvResendMail;
            TextView tvResendMail = ViewBindings.findChildViewById(rootView, id);
            if (tvResendMail == null) {
                break missingId;
            }

            id = R.id.tvResendMailWait;
            TextView tvResendMailWait = ViewBindings.findChildViewById(rootView, id);
            if (tvResendMailWait == null) {
                break missingId;
            }

            // Reached only when both lookups succeed; the cast requires a LinearLayout root.
            return new LayoutMailDisclaimerBinding((LinearLayout) rootView, tvResendMail, tvResendMailWait);
        }
        // Example: if tvResendMail is found but tvResendMailWait is not, id is
        // R.id.tvResendMailWait here and the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
