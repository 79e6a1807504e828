/*
 * Binds the fragment_qr_refund layout under a LinearLayout root: a toolbar, two text views for
 * subtitle and amount, a RecyclerView, the refund and cancel buttons and a StateView. Callers get
 * an instance only through inflate or bind, because the constructor is private. inflate always
 * ends in bind, which looks up all seven views before building the binding. The fields are final,
 * so the binding keeps pointing at the same view objects for as long as it lives.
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
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.melvalor.core_app.viewcustom.stateview.StateView;

/**
 * Binding for the QR refund/cancellation screen (fragment_qr_refund): toolbar, subtitle, amount, the detail rows, both buttons and the result state.
 */
public final class FragmentRefundBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar tblTitle;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView amount;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final MaterialButton btnRefund;
    @NonNull
    public final MaterialButton btnCancel;
    @NonNull
    public final StateView qrState;

    /**
     * Only bind calls this, after it has checked that none of the seven views is null.
     */
    private FragmentRefundBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar tblTitle, @NonNull TextView subtitle, @NonNull TextView amount, @NonNull RecyclerView recycler, @NonNull MaterialButton btnRefund, @NonNull MaterialButton btnCancel, @NonNull StateView qrState) {
        this.rootView = rootView;
        this.tblTitle = tblTitle;
        this.subtitle = subtitle;
        this.amount = amount;
        this.recycler = recycler;
        this.btnRefund = btnRefund;
        this.btnCancel = btnCancel;
        this.qrState = qrState;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRefundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, which may be null, is passed for layout parameters only. Attaching is left
        // to the addView call so bind always receives the layout's own root.
        View root = inflater.inflate(R.layout.fragment_qr_refund, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRefundBinding bind(@NonNull View rootView) {
        // Lookups run top to bottom, so if both subtitle and amount were absent the exception
        // would name only subtitle.
        MaterialToolbar tblTitle = rootView.findViewById(R.id.tbl_title);
        if (tblTitle == null) throw missing(rootView, R.id.tbl_title);
        TextView subtitle = rootView.findViewById(R.id.subtitle);
        if (subtitle == null) throw missing(rootView, R.id.subtitle);
        TextView amount = rootView.findViewById(R.id.amount);
        if (amount == null) throw missing(rootView, R.id.amount);
        RecyclerView recycler = rootView.findViewById(R.id.recycler);
        if (recycler == null) throw missing(rootView, R.id.recycler);
        MaterialButton btnRefund = rootView.findViewById(R.id.btn_refund);
        if (btnRefund == null) throw missing(rootView, R.id.btn_refund);
        MaterialButton btnCancel = rootView.findViewById(R.id.btn_cancel);
        if (btnCancel == null) throw missing(rootView, R.id.btn_cancel);
        StateView qrState = rootView.findViewById(R.id.qr_state);
        if (qrState == null) throw missing(rootView, R.id.qr_state);
        return new FragmentRefundBinding((LinearLayout) rootView, tblTitle, subtitle, amount, recycler, btnRefund, btnCancel, qrState);
    }

    /**
     * Builds the message from the resource name, for example package:id/btn_refund, so a missing
     * view is identified by name instead of by its integer id.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
