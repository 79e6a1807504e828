/*
 * Turns the activity_early_payment layout into typed references. inflate builds the view tree and
 * passes it to bind, which finds the single FragmentContainerView and wraps it together with the
 * FrameLayout root. getRoot gives the top of the tree and fcvEarlyPayment gives the container.
 */
package activitybinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;

/**
 * Binding for the early-payment host (activity_early_payment): the navigation host of the
 * early_payment graph.
 */
public final class ActivityEarlyPaymentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FragmentContainerView fcvEarlyPayment;

    /**
     * Private, so an instance comes only from bind, after the container has been found.
     */
    private ActivityEarlyPaymentBinding(@NonNull FrameLayout rootView,
            @NonNull FragmentContainerView fcvEarlyPayment) {
        this.rootView = rootView;
        this.fcvEarlyPayment = fcvEarlyPayment;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEarlyPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEarlyPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Here parent only supplies layout parameters to the root. Attaching is done by hand
        // below, and that needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_early_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEarlyPaymentBinding bind(@NonNull View rootView) {
        int id = R.id.fcv_early_payment;
        FragmentContainerView fcvEarlyPayment = ViewBindings.findChildViewById(rootView, id);
        if (fcvEarlyPayment == null) {
            String missingId = rootView.getResources().getResourceName(id);
            // If the container is missing, binding fails at once with the full resource name of
            // fcv_early_payment rather than leaving a null field to fail later.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast needs the inflated root to be a FrameLayout; any other root type throws
        // ClassCastException.
        return new ActivityEarlyPaymentBinding((FrameLayout) rootView, fcvEarlyPayment);
    }
}
