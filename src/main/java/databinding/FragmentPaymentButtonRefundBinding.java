/*
 * Gives typed access to the payment-link refund confirmation layout: a toolbar, the amount text, a
 * details list, and the refund and cancel buttons. The flow is inflate then bind, or bind alone on
 * a tree inflated elsewhere. bind checks the five ids one by one and throws on the first absent
 * one, so it never returns a half-filled binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Confirmación de devolución de un link de pago.
 */
public final class FragmentPaymentButtonRefundBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout; any other root type raises a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar tblCreateButton;

    @NonNull
    public final TextView tvwAmount;

    /**
     * Only the view itself is bound; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rvDetails;

    @NonNull
    public final MaterialButton btnRefund;

    @NonNull
    public final MaterialButton btnCancel;

    /**
     * Public and unchecked, unlike bind, so null or unrelated views passed here are not caught at
     * runtime.
     */
    public FragmentPaymentButtonRefundBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar tblCreateButton, @NonNull TextView tvwAmount, @NonNull RecyclerView rvDetails, @NonNull MaterialButton btnRefund, @NonNull MaterialButton btnCancel) {
        this.rootView = rootView;
        this.tblCreateButton = tblCreateButton;
        this.tvwAmount = tvwAmount;
        this.rvDetails = rvDetails;
        this.btnRefund = btnRefund;
        this.btnCancel = btnCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaymentButtonRefundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated with attachToRoot false so that attaching stays under the caller's
     * flag. A true flag with a null parent fails at addView.
     */
    @NonNull
    public static FragmentPaymentButtonRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_payment_button_refund, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static FragmentPaymentButtonRefundBinding bind(@NonNull View rootView) {
        int id;
        // Example: when rvDetails is absent, tblCreateButton and tvwAmount resolve and id becomes
        // R.id.rvDetails. The block is then left, so btnRefund and btnCancel are never looked up.
        missingId: {
            id = R.id.tblCreateButton;
            MaterialToolbar tblCreateButton = ViewBindings.findChildViewById(rootView, id);
            if (tblCreateButton == null) {
                break missingId;
            }

            id = R.id.tvwAmount;
            TextView tvwAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvwAmount == null) {
                break missingId;
            }

            id = R.id.rvDetails;
            RecyclerView rvDetails = ViewBindings.findChildViewById(rootView, id);
            if (rvDetails == null) {
                break missingId;
            }

            id = R.id.btnRefund;
            MaterialButton btnRefund = ViewBindings.findChildViewById(rootView, id);
            if (btnRefund == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            return new FragmentPaymentButtonRefundBinding((LinearLayout) rootView, tblCreateButton, tvwAmount, rvDetails, btnRefund, btnCancel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
