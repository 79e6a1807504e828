/*
 * Holds an online movement row's root and six child views for an adapter. inflate always inflates
 * with the parent only for layout params, adds the row to the parent if asked, then hands it to
 * bind. bind checks the required ids in a fixed order and creates the binding only when every view
 * is there. A missing view ends the search and raises a NullPointerException that names its id.
 */
package yi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;

/**
 * Binding for an online movement row: brand, type, date, establishment id, amount and state icon (item_online_movements).
 */
public final class ItemOnlineMovementsBinding implements ViewBinding {
    /**
     * Only getRoot exposes this, as the ViewBinding contract requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgBrand;

    @NonNull
    public final TextView tVMovementsType;

    @NonNull
    public final TextView tVMovementsDate;

    @NonNull
    public final TextView tvMovementsId;

    @NonNull
    public final TextView tvMovementsAmount;

    @NonNull
    public final ImageView ivwState;

    /**
     * Stores views that the caller has already resolved; use bind to get the missing-view check.
     */
    public ItemOnlineMovementsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBrand, @NonNull TextView tVMovementsType, @NonNull TextView tVMovementsDate, @NonNull TextView tvMovementsId, @NonNull TextView tvMovementsAmount, @NonNull ImageView ivwState) {
        this.rootView = rootView;
        this.imgBrand = imgBrand;
        this.tVMovementsType = tVMovementsType;
        this.tVMovementsDate = tVMovementsDate;
        this.tvMovementsId = tvMovementsId;
        this.tvMovementsAmount = tvMovementsAmount;
        this.ivwState = ivwState;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOnlineMovementsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the row view and not the parent.
        View root = inflater.inflate(R.layout.item_online_movements, parent, false);
        // Adding by hand keeps the returned view as the row. If parent is null, asking to attach
        // throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static ItemOnlineMovementsBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup jump past the constructor to the error path,
        // with id set to the view that failed.
        missingId: {
            id = R.id.img_brand;
            ImageView imgBrand = ViewBindings.findChildViewById(rootView, id);
            if (imgBrand == null) {
                break missingId;
            }

            // Lookups stop at the first miss: a row missing both tV_movements_date and
            // tv_movements_amount reports only the date id.
            id = R.id.tV_movements_type;
            TextView tVMovementsType = ViewBindings.findChildViewById(rootView, id);
            if (tVMovementsType == null) {
                break missingId;
            }

            id = R.id.tV_movements_date;
            TextView tVMovementsDate = ViewBindings.findChildViewById(rootView, id);
            if (tVMovementsDate == null) {
                break missingId;
            }

            id = R.id.tv_movements_id;
            TextView tvMovementsId = ViewBindings.findChildViewById(rootView, id);
            if (tvMovementsId == null) {
                break missingId;
            }

            id = R.id.tv_movements_amount;
            TextView tvMovementsAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvMovementsAmount == null) {
                break missingId;
            }

            // The state icon comes last, so its id is reported only when all five views before it
            // were found.
            id = R.id.ivw_state;
            ImageView ivwState = ViewBindings.findChildViewById(rootView, id);
            if (ivwState == null) {
                break missingId;
            }

            // The cast needs a ConstraintLayout root; any other root type throws
            // ClassCastException.
            return new ItemOnlineMovementsBinding((ConstraintLayout) rootView, imgBrand, tVMovementsType, tVMovementsDate, tvMovementsId, tvMovementsAmount, ivwState);
        }
        // The resource name is the full package:id/entry form, for example one ending in
        // id/ivw_state.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
