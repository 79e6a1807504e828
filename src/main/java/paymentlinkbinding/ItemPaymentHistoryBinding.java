/*
 * View binding for item_payment_history: inflate builds the row, and bind resolves its two
 * ImageViews and five MaterialTextViews into public final fields. Nothing is cached, so every bind
 * call repeats the lookups. A binding is constructed only after every child has been found, which
 * means no field ever holds null.
 */
package paymentlinkbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for item_payment_history: one payment link of the history (brand, status, amount, date,
 * instalments, establishment and status text).
 */
public final class ItemPaymentHistoryBinding implements ViewBinding {
    /**
     * Typed as the layout's actual root class and kept private; getRoot exposes it as the
     * ViewBinding root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imvPaymentHistoryBrandIcon;

    @NonNull
    public final ImageView ivwState;

    @NonNull
    public final MaterialTextView txvPaymentHistoryAmount;

    @NonNull
    public final MaterialTextView txvPaymentHistoryCreateAt;

    @NonNull
    public final MaterialTextView txvPaymentHistoryInstallments;

    @NonNull
    public final MaterialTextView txvPaymentHistoryItemName;

    @NonNull
    public final MaterialTextView txvPaymentHistoryPaymentMethod;

    /**
     * Stores the views exactly as given; the lookups and null checks happen in bind, not in the
     * constructor.
     */
    public ItemPaymentHistoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imvPaymentHistoryBrandIcon, @NonNull ImageView ivwState,
            @NonNull MaterialTextView txvPaymentHistoryAmount,
            @NonNull MaterialTextView txvPaymentHistoryCreateAt,
            @NonNull MaterialTextView txvPaymentHistoryInstallments,
            @NonNull MaterialTextView txvPaymentHistoryItemName,
            @NonNull MaterialTextView txvPaymentHistoryPaymentMethod) {
        this.rootView = rootView;
        this.imvPaymentHistoryBrandIcon = imvPaymentHistoryBrandIcon;
        this.ivwState = ivwState;
        this.txvPaymentHistoryAmount = txvPaymentHistoryAmount;
        this.txvPaymentHistoryCreateAt = txvPaymentHistoryCreateAt;
        this.txvPaymentHistoryInstallments = txvPaymentHistoryInstallments;
        this.txvPaymentHistoryItemName = txvPaymentHistoryItemName;
        this.txvPaymentHistoryPaymentMethod = txvPaymentHistoryPaymentMethod;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates against parent only to obtain layout params and never lets the inflater attach;
     * when attachToParent is true the view is added afterwards, which requires a non-null parent.
     */
    @NonNull
    public static ItemPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_payment_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the freshly inflated view, so a layout that lacks any of the seven ids
        // fails here with a NullPointerException naming that id.
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static ItemPaymentHistoryBinding bind(@NonNull View rootView) {
        // id is declared outside the labelled block so that, after a break, it still names the
        // view whose lookup failed.
        int id;
        // Each lookup assigns id before searching, so the order of the checks decides which view
        // is reported when several are absent: with both image views missing, the brand icon's id
        // is named.
        missingId: {
            id = R.id.imv_payment_history_brand_icon;
            // findChildViewById searches the views beneath rootView rather than rootView itself.
            ImageView imvPaymentHistoryBrandIcon = ViewBindings.findChildViewById(rootView, id);
            if (imvPaymentHistoryBrandIcon == null) {
                break missingId;
            }
            id = R.id.ivw_state;
            ImageView ivwState = ViewBindings.findChildViewById(rootView, id);
            if (ivwState == null) {
                break missingId;
            }
            id = R.id.txv_payment_history_amount;
            MaterialTextView txvPaymentHistoryAmount = ViewBindings.findChildViewById(rootView, id);
            if (txvPaymentHistoryAmount == null) {
                break missingId;
            }
            id = R.id.txv_payment_history_create_at;
            MaterialTextView txvPaymentHistoryCreateAt = ViewBindings.findChildViewById(rootView, id);
            if (txvPaymentHistoryCreateAt == null) {
                break missingId;
            }
            id = R.id.txv_payment_history_installments;
            MaterialTextView txvPaymentHistoryInstallments = ViewBindings.findChildViewById(rootView, id);
            if (txvPaymentHistoryInstallments == null) {
                break missingId;
            }
            id = R.id.txv_payment_history_item_name;
            MaterialTextView txvPaymentHistoryItemName = ViewBindings.findChildViewById(rootView, id);
            if (txvPaymentHistoryItemName == null) {
                break missingId;
            }
            id = R.id.txv_payment_history_payment_method;
            MaterialTextView txvPaymentHistoryPaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (txvPaymentHistoryPaymentMethod == null) {
                break missingId;
            }
            // Reached only when all seven lookups succeed; the cast expects the layout's root to
            // be a ConstraintLayout and throws ClassCastException otherwise.
            return new ItemPaymentHistoryBinding((ConstraintLayout) rootView, imvPaymentHistoryBrandIcon,
                    ivwState, txvPaymentHistoryAmount, txvPaymentHistoryCreateAt,
                    txvPaymentHistoryInstallments, txvPaymentHistoryItemName,
                    txvPaymentHistoryPaymentMethod);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the message
        // ends in id/ivw_state when only the status icon is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
