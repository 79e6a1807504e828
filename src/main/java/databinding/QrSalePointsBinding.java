/*
 * Links the inflated sale-points layout to typed fields. Both inflate overloads end in bind, which
 * finds each child by id and throws on the first one it cannot find. It then passes the found
 * views to the private constructor. Callers keep the binding and reach the views through its final
 * fields and getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dorvelor.mobile.comercios.R;
import com.melvalor.core_app.viewcustom.stateview.StateView;

/**
 * Binding for the lists of sale points and of a sale point's QR codes (fragment_qr_sale_points): the list and the empty/error state.
 */
public final class QrSalePointsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView rvwQr;
    @NonNull
    public final StateView stateView;

    private QrSalePointsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvwQr, @NonNull StateView stateView) {
        this.rootView = rootView;
        this.rvwQr = rvwQr;
        this.stateView = stateView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QrSalePointsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QrSalePointsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only lends its layout params here; attaching is a separate addView, so bind
        // always receives the layout's own root. When attachToParent is true, parent must not be
        // null, or addView throws.
        View root = inflater.inflate(R.layout.fragment_qr_sale_points, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QrSalePointsBinding bind(@NonNull View rootView) {
        RecyclerView rvwQr = rootView.findViewById(R.id.rvw_qr);
        if (rvwQr == null) throw missing(rootView, R.id.rvw_qr);
        StateView stateView = rootView.findViewById(R.id.state_view);
        if (stateView == null) throw missing(rootView, R.id.state_view);
        // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
        return new QrSalePointsBinding((FrameLayout) rootView, rvwQr, stateView);
    }

    /**
     * Returns the exception instead of throwing it, so each check reads throw missing(...);
     * getResourceName turns the int id into its full resource name for the message.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
