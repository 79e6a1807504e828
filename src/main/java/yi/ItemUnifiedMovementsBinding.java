/*
 * Holds a unified movement row's root and five child views so that adapters avoid repeated
 * lookups. inflate never attaches during inflation, adds the row to the parent when asked, then
 * binds it. bind resolves the ids one after another and builds the binding only if all of them
 * resolve. Otherwise it throws a NullPointerException naming the first missing id.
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
 * Binding for a presented (unified) movement row: brand, card number, date and method, amount and state (item_unified_movements).
 */
public final class ItemUnifiedMovementsBinding implements ViewBinding {
    /**
     * Kept private; getRoot is the only access, per ViewBinding.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgBrand;

    @NonNull
    public final TextView tvCardNumber;

    @NonNull
    public final TextView tvDateMethod;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvState;

    /**
     * No checks are made here; bind is what ensures the views exist.
     */
    public ItemUnifiedMovementsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBrand, @NonNull TextView tvCardNumber, @NonNull TextView tvDateMethod, @NonNull TextView tvAmount, @NonNull TextView tvState) {
        this.rootView = rootView;
        this.imgBrand = imgBrand;
        this.tvCardNumber = tvCardNumber;
        this.tvDateMethod = tvDateMethod;
        this.tvAmount = tvAmount;
        this.tvState = tvState;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUnifiedMovementsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; attaching during inflation would make
        // inflate return the parent instead of the row.
        View root = inflater.inflate(R.layout.item_unified_movements, parent, false);
        // Needs a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static ItemUnifiedMovementsBinding bind(@NonNull View rootView) {
        int id;
        // A break skips the return below, leaving id as the id of the lookup that failed, for the
        // message.
        missingId: {
            id = R.id.img_brand;
            ImageView imgBrand = ViewBindings.findChildViewById(rootView, id);
            if (imgBrand == null) {
                break missingId;
            }

            id = R.id.tv_card_number;
            TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvCardNumber == null) {
                break missingId;
            }

            id = R.id.tv_date_method;
            TextView tvDateMethod = ViewBindings.findChildViewById(rootView, id);
            if (tvDateMethod == null) {
                break missingId;
            }

            id = R.id.tv_amount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            // The state text is checked last, so with tv_amount and tv_state both missing, the
            // message names tv_amount.
            id = R.id.tv_state;
            TextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            // Requires the layout's root to be a ConstraintLayout, or the cast throws.
            return new ItemUnifiedMovementsBinding((ConstraintLayout) rootView, imgBrand, tvCardNumber, tvDateMethod, tvAmount, tvState);
        }
        // getResourceName yields package:id/entry, so the message names the id in full.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
