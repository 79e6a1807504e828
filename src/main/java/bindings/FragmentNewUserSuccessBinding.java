/*
 * Gives the end of the sign-up its content text, resend link and Continue button as fields. Both
 * inflate paths end in bind, which wraps a root it is given. The private constructor then looks up
 * each child by id, so bind also works on a view the fragment inflated on its own.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for the end of the sign-up (fragment_new_user_success): the e-mail sent, the resend link and Continue.
 */
public final class FragmentNewUserSuccessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final MaterialTextView tvNewUserContent;
    @NonNull
    public final MaterialTextView tvNewUserResendLink;
    @NonNull
    public final MaterialButton btnContinue;

    /**
     * Each lookup runs once here, and the fields keep those views for as long as the binding is
     * held.
     */
    private FragmentNewUserSuccessBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.tvNewUserContent = rootView.findViewById(R.id.tvNewUserContent);
        this.tvNewUserResendLink = rootView.findViewById(R.id.tvNewUserResendLink);
        this.btnContinue = rootView.findViewById(R.id.btnContinue);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewUserSuccessBinding bind(@NonNull View root) {
        // The root passed in must be the layout's LinearLayout, or the cast fails.
        return new FragmentNewUserSuccessBinding((LinearLayout) root);
    }

    @NonNull
    public static FragmentNewUserSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewUserSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so that a given parent still supplies layout params. The root
        // is added only when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_new_user_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
