/*
 * Binds the sign-up steps screen by looking up each view with findViewById in the constructor,
 * rather than through the checked search the other bindings here use. bind only casts the root to
 * ConstraintLayout and constructs the instance, and both inflate overloads end in bind. No
 * missing-view exception is raised here, so each field holds whatever findViewById returned for
 * its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.melvalor.core_app.viewcustom.stateview.StateView;

/**
 * Binding for the sign-up steps (fragment_new_user): progress, step pager, their group and the state view.
 */
public final class FragmentNewUserBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LinearProgressIndicator lpiStep;
    @NonNull
    public final ViewPager2 vpStep;
    @NonNull
    public final Group grpStep;
    @NonNull
    public final StateView stateView;

    /**
     * findViewById also matches the root itself, and returns null when no view has the id.
     */
    private FragmentNewUserBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.lpiStep = rootView.findViewById(R.id.lpiStep);
        this.vpStep = rootView.findViewById(R.id.vpStep);
        this.grpStep = rootView.findViewById(R.id.grpStep);
        this.stateView = rootView.findViewById(R.id.stateView);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewUserBinding bind(@NonNull View root) {
        // The cast fails with a ClassCastException if the root is not a ConstraintLayout.
        return new FragmentNewUserBinding((ConstraintLayout) root);
    }

    @NonNull
    public static FragmentNewUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params. Attaching is done separately and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_new_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
