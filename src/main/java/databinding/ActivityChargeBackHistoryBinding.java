/*
 * The layout's root is itself the fragment container, so the binding has no child fields and
 * getRoot returns that container. Both inflate overloads end in bind, which only casts the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import com.dorvelor.mobile.comercios.R;

/**
 * Binding for the chargebacks host (activity_charge_back_history): the navigation host nvf_charge_back.
 */
public final class ActivityChargeBackHistoryBinding implements ViewBinding {
    @NonNull
    private final FragmentContainerView rootView;

    private ActivityChargeBackHistoryBinding(@NonNull FragmentContainerView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChargeBackHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChargeBackHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets it supply layout params without adding the
        // view. The view is added below only when asked, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_charge_back_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChargeBackHistoryBinding bind(@NonNull View rootView) {
        return new ActivityChargeBackHistoryBinding((FragmentContainerView) rootView);
    }
}
