/*
 * View binding for item_payment_brand_type: it inflates that layout and resolves its TextView and
 * Space children into final fields, so callers reach them without lookups. Both inflate overloads
 * finish in bind, which checks every required child and fails fast if one is absent.
 */
package paymentlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;

/**
 * Medio de pago (débito / crédito) del link de pago.
 */
public final class ItemPaymentBrandTypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvPaymentType;

    @NonNull
    public final Space space;

    public ItemPaymentBrandTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPaymentType, @NonNull Space space) {
        this.rootView = rootView;
        this.tvPaymentType = tvPaymentType;
        this.space = space;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPaymentBrandTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are not turned into layout params, so
        // the container that later adds the view supplies its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPaymentBrandTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches, because attaching would make it return the parent instead
        // of the row; the parent only contributes layout params, and the addView below does the
        // attaching.
        View root = inflater.inflate(R.layout.item_payment_brand_type, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, otherwise addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static ItemPaymentBrandTypeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tvPaymentType;
            TextView tvPaymentType = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentType == null) {
                break missingId;
            }

            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException.
            return new ItemPaymentBrandTypeBinding((LinearLayout) rootView, tvPaymentType, space);
        }
        // Reached only through a break, with id still holding the failed lookup: for example
        // R.id.space when tvPaymentType was found but space was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
