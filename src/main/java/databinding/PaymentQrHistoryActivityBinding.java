/*
 * Binds a FrameLayout holding a FragmentContainerView and a ViewPager2, which callers reach
 * through fields. inflate builds the tree and forwards it to bind. bind resolves both views with
 * findViewById and uses the missing helper to build the error for the first one absent.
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
import androidx.viewpager2.widget.ViewPager2;
import com.dorvelor.mobile.comercios.R;

/**
 * Binding for the QR payment history activity: its nav host and the tutorial pager shown over it.
 */
public final class PaymentQrHistoryActivityBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FragmentContainerView nvfQrPayment;
    @NonNull
    public final ViewPager2 vpTutors;

    /**
     * Private, so bind is the only way to create one and both views are always checked.
     */
    private PaymentQrHistoryActivityBinding(@NonNull FrameLayout rootView, @NonNull FragmentContainerView nvfQrPayment, @NonNull ViewPager2 vpTutors) {
        this.rootView = rootView;
        this.nvfQrPayment = nvfQrPayment;
        this.vpTutors = vpTutors;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentQrHistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentQrHistoryActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached from parent; with attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_payment_qr_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentQrHistoryActivityBinding bind(@NonNull View rootView) {
        // Unlike findChildViewById, findViewById also checks the root itself as well as its
        // descendants.
        FragmentContainerView nvfQrPayment = rootView.findViewById(R.id.nvf_qr_payment);
        if (nvfQrPayment == null) throw missing(rootView, R.id.nvf_qr_payment);
        ViewPager2 vpTutors = rootView.findViewById(R.id.vp_tutors);
        if (vpTutors == null) throw missing(rootView, R.id.vp_tutors);
        return new PaymentQrHistoryActivityBinding((FrameLayout) rootView, nvfQrPayment, vpTutors);
    }

    /**
     * Returns the exception instead of throwing it, so call sites write throw missing(...) and the
     * branch visibly ends there. The message has the same form as in the other bindings.
     */
    private static NullPointerException missing(View rootView, int id) {
        // getResourceName throws Resources.NotFoundException for an id with no resource entry.
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
