/*
 * The binding covers a FrameLayout root with one required fragment container. inflate hands the
 * inflated root to bind, which finds fcv_qr_payment and throws through missing when it is absent,
 * so a built binding always holds the container.
 */
package databinding;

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
 * Binding for the QR charge activity (activity_payment_qr): the nav host whose graph the activity sets.
 */
public final class ActivityPaymentQrBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FragmentContainerView fcvQrPayment;

    private ActivityPaymentQrBinding(@NonNull FrameLayout rootView, @NonNull FragmentContainerView fcvQrPayment) {
        this.rootView = rootView;
        this.fcvQrPayment = fcvQrPayment;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPaymentQrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPaymentQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only provides layout params here. The view is attached by addView below, and
        // only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_payment_qr, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPaymentQrBinding bind(@NonNull View rootView) {
        FragmentContainerView fcvQrPayment = rootView.findViewById(R.id.fcv_qr_payment);
        // A layout without fcv_qr_payment fails here, when the binding is made, rather than later
        // when the container is first used.
        if (fcvQrPayment == null) throw missing(rootView, R.id.fcv_qr_payment);
        return new ActivityPaymentQrBinding((FrameLayout) rootView, fcvQrPayment);
    }

    /**
     * This method builds the exception but does not throw it; the caller throws the returned
     * value. The message ends with the id's full resource name.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
