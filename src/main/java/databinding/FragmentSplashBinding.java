/*
 * Binds the fragment_splash layout and exposes only its ConstraintLayout root, because no child
 * view is bound; inflate and bind both lead to the public constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.dorvelor.mobile.comercios.R;

/**
 * Binding for the splash screen (fragment_splash): the logo and name shown while the session is
 * checked.
 */
public final class FragmentSplashBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    public FragmentSplashBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so bind receives the layout's own root; addView attaches it
        // afterwards when asked.
        View root = inflater.inflate(R.layout.fragment_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSplashBinding bind(@NonNull View rootView) {
        // With no child lookups that could fail, this explicit check is the only guard. It throws
        // a NullPointerException with the message rootView instead of returning a binding with a
        // null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new FragmentSplashBinding((ConstraintLayout) rootView);
    }
}
