/*
 * Binds the QR row layout, whose root must be a ConstraintLayout, to ten child views: the QR name
 * and bank texts, the delete text, the item frame, and the payment history brand and status icons
 * with the sale point, date, amount and instalment texts. inflate creates the row and hands it to
 * bind. bind resolves each id in a fixed order, stops at the first one absent and throws via
 * missing, so a binding is only built with every field set. All view fields are final and public,
 * and the root is reached through getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.dorvelor.mobile.comercios.R;

/**
 * Binding for one QR row (item_qr), also used by the QR payment history rows: the QR's name and bank, the delete action, and the payment's brand, status, sale point, date, amount and instalments.
 */
public final class ItemQrBinding implements ViewBinding {
    /**
     * Kept private and typed as ConstraintLayout, so getRoot can return the narrower type and
     * callers need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView txtDelete;
    @NonNull
    public final LinearLayout frameItem;
    @NonNull
    public final TextView txtNameQr;
    @NonNull
    public final TextView txtNameBrand;
    @NonNull
    public final ImageView imvPaymentHistoryBrandIcon;
    @NonNull
    public final ImageView imvPaymentHistoryStatusIcon;
    @NonNull
    public final TextView tvPaymentHistorySellPoint;
    @NonNull
    public final TextView tvPaymentHistoryDate;
    @NonNull
    public final TextView tvPaymentHistoryAmount;
    @NonNull
    public final TextView tvPaymentHistoryInstallments;

    private ItemQrBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtDelete, @NonNull LinearLayout frameItem, @NonNull TextView txtNameQr, @NonNull TextView txtNameBrand, @NonNull ImageView imvPaymentHistoryBrandIcon, @NonNull ImageView imvPaymentHistoryStatusIcon, @NonNull TextView tvPaymentHistorySellPoint, @NonNull TextView tvPaymentHistoryDate, @NonNull TextView tvPaymentHistoryAmount, @NonNull TextView tvPaymentHistoryInstallments) {
        this.rootView = rootView;
        this.txtDelete = txtDelete;
        this.frameItem = frameItem;
        this.txtNameQr = txtNameQr;
        this.txtNameBrand = txtNameBrand;
        this.imvPaymentHistoryBrandIcon = imvPaymentHistoryBrandIcon;
        this.imvPaymentHistoryStatusIcon = imvPaymentHistoryStatusIcon;
        this.tvPaymentHistorySellPoint = tvPaymentHistorySellPoint;
        this.tvPaymentHistoryDate = tvPaymentHistoryDate;
        this.tvPaymentHistoryAmount = tvPaymentHistoryAmount;
        this.tvPaymentHistoryInstallments = tvPaymentHistoryInstallments;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemQrBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, no parent generates layout params for the root during inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is never passed to inflate. Adding the view afterwards keeps the return
        // value as the row root, which bind needs to cast to ConstraintLayout.
        View root = inflater.inflate(R.layout.item_qr, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemQrBinding bind(@NonNull View rootView) {
        // Each lookup is checked before the next, so if several ids are absent only the first in
        // this order appears in the message. For example, a layout lacking both txt_name_qr and
        // tv_payment_history_date reports txt_name_qr.
        TextView txtDelete = rootView.findViewById(R.id.txt_delete);
        if (txtDelete == null) throw missing(rootView, R.id.txt_delete);
        LinearLayout frameItem = rootView.findViewById(R.id.frame_item);
        if (frameItem == null) throw missing(rootView, R.id.frame_item);
        TextView txtNameQr = rootView.findViewById(R.id.txt_name_qr);
        if (txtNameQr == null) throw missing(rootView, R.id.txt_name_qr);
        TextView txtNameBrand = rootView.findViewById(R.id.txt_name_brand);
        if (txtNameBrand == null) throw missing(rootView, R.id.txt_name_brand);
        ImageView imvPaymentHistoryBrandIcon = rootView.findViewById(R.id.imv_payment_history_brand_icon);
        if (imvPaymentHistoryBrandIcon == null) throw missing(rootView, R.id.imv_payment_history_brand_icon);
        ImageView imvPaymentHistoryStatusIcon = rootView.findViewById(R.id.imv_payment_history_status_icon);
        if (imvPaymentHistoryStatusIcon == null) throw missing(rootView, R.id.imv_payment_history_status_icon);
        TextView tvPaymentHistorySellPoint = rootView.findViewById(R.id.tv_payment_history_sell_point);
        if (tvPaymentHistorySellPoint == null) throw missing(rootView, R.id.tv_payment_history_sell_point);
        TextView tvPaymentHistoryDate = rootView.findViewById(R.id.tv_payment_history_date);
        if (tvPaymentHistoryDate == null) throw missing(rootView, R.id.tv_payment_history_date);
        TextView tvPaymentHistoryAmount = rootView.findViewById(R.id.tv_payment_history_amount);
        if (tvPaymentHistoryAmount == null) throw missing(rootView, R.id.tv_payment_history_amount);
        TextView tvPaymentHistoryInstallments = rootView.findViewById(R.id.tv_payment_history_installments);
        if (tvPaymentHistoryInstallments == null) throw missing(rootView, R.id.tv_payment_history_installments);
        // The cast fails with ClassCastException when the root is not a ConstraintLayout, even if
        // every child was found.
        return new ItemQrBinding((ConstraintLayout) rootView, txtDelete, frameItem, txtNameQr, txtNameBrand, imvPaymentHistoryBrandIcon, imvPaymentHistoryStatusIcon, tvPaymentHistorySellPoint, tvPaymentHistoryDate, tvPaymentHistoryAmount, tvPaymentHistoryInstallments);
    }

    /**
     * Returns the exception rather than throwing it, so each call site can write throw
     * missing(...) and the compiler knows that branch ends there. The message carries the full
     * resource name from getResourceName.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
