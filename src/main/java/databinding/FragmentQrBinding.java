/*
 * Gives typed access to the generated payment QR screen inside a scroll view. It holds a toolbar,
 * the txtSucursalSelected text, the QR image, amount and status texts, a plans label and list, and
 * the check-status, sell, history and cancel buttons. inflate loads the fragment_qr_generated
 * layout and passes it to bind. bind resolves eleven ids in field order and throws on the first
 * missing one, so a returned binding has every reference set. The class holds no state beyond
 * those references.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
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
 * Generated payment QR: branch and QR, the QR image, amount, the payment's state, government plans, and the check-state,
 * sell-again, history and cancel buttons.
 */
public final class FragmentQrBinding implements ViewBinding {
    /**
     * bind casts the given root to ScrollView. Another root type raises a ClassCastException after
     * all children were found.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final MaterialToolbar tlbShowQr;

    @NonNull
    public final TextView txtSucursalSelected;

    @NonNull
    public final ImageView imgQr;

    /**
     * The field and R.id.cpAmmount share this spelling. bind looks the view up by that id, so
     * renaming the id in the layout requires updating the lookup too.
     */
    @NonNull
    public final TextView cpAmmount;

    @NonNull
    public final TextView txtQrStatus;

    @NonNull
    public final TextView txtPlanLabel;

    /**
     * Only the view is bound; this class sets no adapter on it.
     */
    @NonNull
    public final RecyclerView rvPlans;

    @NonNull
    public final MaterialButton btnCheckStatus;

    @NonNull
    public final MaterialButton btnSell;

    @NonNull
    public final MaterialButton btnGoToHistory;

    @NonNull
    public final MaterialButton btnTxtCancelIntention;

    /**
     * Public and unchecked: a binding built here skips the id lookups of bind.
     */
    public FragmentQrBinding(@NonNull ScrollView rootView, @NonNull MaterialToolbar tlbShowQr, @NonNull TextView txtSucursalSelected, @NonNull ImageView imgQr, @NonNull TextView cpAmmount, @NonNull TextView txtQrStatus, @NonNull TextView txtPlanLabel, @NonNull RecyclerView rvPlans, @NonNull MaterialButton btnCheckStatus, @NonNull MaterialButton btnSell, @NonNull MaterialButton btnGoToHistory, @NonNull MaterialButton btnTxtCancelIntention) {
        this.rootView = rootView;
        this.tlbShowQr = tlbShowQr;
        this.txtSucursalSelected = txtSucursalSelected;
        this.imgQr = imgQr;
        this.cpAmmount = cpAmmount;
        this.txtQrStatus = txtQrStatus;
        this.txtPlanLabel = txtPlanLabel;
        this.rvPlans = rvPlans;
        this.btnCheckStatus = btnCheckStatus;
        this.btnSell = btnSell;
        this.btnGoToHistory = btnGoToHistory;
        this.btnTxtCancelIntention = btnTxtCancelIntention;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentQrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only provides layout params during inflation. With attachToParent true the root
     * is added afterwards, which requires a non-null parent.
     */
    @NonNull
    public static FragmentQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout bound here is fragment_qr_generated, so edits to these views belong in that
        // layout file.
        View root = inflater.inflate(R.layout.fragment_qr_generated, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static FragmentQrBinding bind(@NonNull View rootView) {
        int id;
        // A break from any check leaves this block and reaches the throw below, with id still set
        // to the view that could not be found.
        missingId: {
            id = R.id.tlbShowQr;
            // A null result means no matching view exists. A view with this id but of another
            // class gives a ClassCastException at this assignment instead.
            MaterialToolbar tlbShowQr = ViewBindings.findChildViewById(rootView, id);
            if (tlbShowQr == null) {
                break missingId;
            }

            id = R.id.txtSucursalSelected;
            TextView txtSucursalSelected = ViewBindings.findChildViewById(rootView, id);
            if (txtSucursalSelected == null) {
                break missingId;
            }

            id = R.id.imgQr;
            ImageView imgQr = ViewBindings.findChildViewById(rootView, id);
            if (imgQr == null) {
                break missingId;
            }

            id = R.id.cpAmmount;
            TextView cpAmmount = ViewBindings.findChildViewById(rootView, id);
            if (cpAmmount == null) {
                break missingId;
            }

            id = R.id.txtQrStatus;
            TextView txtQrStatus = ViewBindings.findChildViewById(rootView, id);
            if (txtQrStatus == null) {
                break missingId;
            }

            id = R.id.txtPlanLabel;
            TextView txtPlanLabel = ViewBindings.findChildViewById(rootView, id);
            if (txtPlanLabel == null) {
                break missingId;
            }

            id = R.id.rvPlans;
            RecyclerView rvPlans = ViewBindings.findChildViewById(rootView, id);
            if (rvPlans == null) {
                break missingId;
            }

            id = R.id.btnCheckStatus;
            MaterialButton btnCheckStatus = ViewBindings.findChildViewById(rootView, id);
            if (btnCheckStatus == null) {
                break missingId;
            }

            id = R.id.btnSell;
            MaterialButton btnSell = ViewBindings.findChildViewById(rootView, id);
            if (btnSell == null) {
                break missingId;
            }

            id = R.id.btnGoToHistory;
            MaterialButton btnGoToHistory = ViewBindings.findChildViewById(rootView, id);
            if (btnGoToHistory == null) {
                break missingId;
            }

            // Example: if only btnTxtCancelIntention is absent, ten lookups pass, id holds
            // R.id.btnTxtCancelIntention, and the exception names it.
            id = R.id.btnTxtCancelIntention;
            MaterialButton btnTxtCancelIntention = ViewBindings.findChildViewById(rootView, id);
            if (btnTxtCancelIntention == null) {
                break missingId;
            }

            return new FragmentQrBinding((ScrollView) rootView, tlbShowQr, txtSucursalSelected, imgQr, cpAmmount, txtQrStatus, txtPlanLabel, rvPlans, btnCheckStatus, btnSell, btnGoToHistory, btnTxtCancelIntention);
        }
        // The numeric id is turned into its package-qualified resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
