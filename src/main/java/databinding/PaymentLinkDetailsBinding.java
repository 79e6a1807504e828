/*
 * Binds a view with a FrameLayout root holding six views: a close icon, a header container,
 * subtitle and amount texts, a chip and a RecyclerView for detail rows. inflate forwards the new
 * tree to bind, which resolves the six views in order and stops at the first gap, so a binding
 * always holds all six. Callers work with these views through the public fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.chip.Chip;

/**
 * Detalle de un link de pago del historial.
 */
public final class PaymentLinkDetailsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView closeIcon;

    /**
     * Typed as LinearLayout, so the layout must declare this id on a LinearLayout or a subclass.
     * Any other type fails in bind with ClassCastException.
     */
    @NonNull
    public final LinearLayout headerView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView amountView;

    /**
     * Must be a Material Chip or a subclass, for the same reason.
     */
    @NonNull
    public final Chip historyTypeChip;

    @NonNull
    public final RecyclerView detailsList;

    /**
     * Public and unchecked; bind is the path that verifies each view before calling it.
     */
    public PaymentLinkDetailsBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeIcon, @NonNull LinearLayout headerView, @NonNull TextView subtitleView, @NonNull TextView amountView, @NonNull Chip historyTypeChip, @NonNull RecyclerView detailsList) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.headerView = headerView;
        this.subtitleView = subtitleView;
        this.amountView = amountView;
        this.historyTypeChip = historyTypeChip;
        this.detailsList = detailsList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentLinkDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentLinkDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // inflate returns the layout root because attaching is refused here; the view is added to
        // parent afterwards only on request.
        View root = inflater.inflate(R.layout.payment_link_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static PaymentLinkDetailsBinding bind(@NonNull View rootView) {
        // Carries the id of the lookup in progress out of the labelled block, for the error
        // message.
        int id;
        missingId: {
            id = R.id.closeIcon;
            // Searches below rootView only, so an id placed on the root itself would not be found.
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.headerView;
            LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.subtitleView;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.amountView;
            TextView amountView = ViewBindings.findChildViewById(rootView, id);
            if (amountView == null) {
                break missingId;
            }

            id = R.id.historyTypeChip;
            Chip historyTypeChip = ViewBindings.findChildViewById(rootView, id);
            if (historyTypeChip == null) {
                break missingId;
            }

            id = R.id.detailsList;
            RecyclerView detailsList = ViewBindings.findChildViewById(rootView, id);
            if (detailsList == null) {
                break missingId;
            }

            // All six views are non-null here; the root must be a FrameLayout for this cast to
            // succeed.
            return new PaymentLinkDetailsBinding((FrameLayout) rootView, closeIcon, headerView, subtitleView, amountView, historyTypeChip, detailsList);
        }
        // Example: a layout lacking both historyTypeChip and detailsList reports only
        // historyTypeChip, the first in lookup order. Once that is added, the next bind reports
        // detailsList.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
