/*
 * Binds the payment-link activity layout, whose one required child is the fragment container.
 * inflate creates the layout and passes it to bind. bind checks that the container exists before
 * the private constructor stores it. A missing container ends in a NullPointerException that names
 * its id.
 */
package cg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import com.dorvelor.mobile.comercios.R;

/**
 * Binding for the payment-link activity (activity_payment_link): the host of the link creation graph (navigation/payment_link.xml).
 */
public final class ActivityPaymentLinkBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FragmentContainerView fcvPayment;

    private ActivityPaymentLinkBinding(@NonNull FrameLayout rootView, @NonNull FragmentContainerView fcvPayment) {
        this.rootView = rootView;
        this.fcvPayment = fcvPayment;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPaymentLinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPaymentLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so that a given parent only contributes layout params. The
        // root is added only when asked, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_payment_link, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPaymentLinkBinding bind(@NonNull View rootView) {
        FragmentContainerView fcvPayment = rootView.findViewById(R.id.fcv_payment);
        // Failing here keeps a null container from ever reaching the constructor.
        if (fcvPayment == null) throw missing(rootView, R.id.fcv_payment);
        // The layout's root must be a FrameLayout for this cast.
        return new ActivityPaymentLinkBinding((FrameLayout) rootView, fcvPayment);
    }

    private static NullPointerException missing(View rootView, int id) {
        // The message carries the resource name rather than the number, so the missing view can be
        // traced to its entry in the layout.
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
