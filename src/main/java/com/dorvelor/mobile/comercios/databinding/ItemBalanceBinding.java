/*
 * Holds typed references to the views of the item_balance row so callers can fill the brand image,
 * count, date and amount without looking them up again. inflate creates the row detached,
 * optionally adds it to the parent, and hands the root to bind; callers holding an already
 * inflated row call bind directly. bind resolves every required child before building the
 * instance, so a binding never holds a null view.
 */
package com.dorvelor.mobile.comercios.databinding;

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
 * Binding for a balance or liquidation row (item_balance): brand logo, liquidation count, date and net amount.
 */
public final class ItemBalanceBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, the view a caller adds to a list or
     * container.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView tvBrand;

    @NonNull
    public final MaterialTextView tvCountBalance;

    @NonNull
    public final MaterialTextView tvData;

    @NonNull
    public final MaterialTextView tvAmountBalance;

    public ItemBalanceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView tvBrand, @NonNull MaterialTextView tvCountBalance, @NonNull MaterialTextView tvData, @NonNull MaterialTextView tvAmountBalance) {
        this.rootView = rootView;
        this.tvBrand = tvBrand;
        this.tvCountBalance = tvCountBalance;
        this.tvData = tvData;
        this.tvAmountBalance = tvAmountBalance;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the row comes back detached, and the caller adds it wherever it belongs.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed but attaching is left to the binding; attachToParent true with a
        // null parent throws at addView.
        View root = inflater.inflate(R.layout.item_balance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static ItemBalanceBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so after a break it still holds the id of the view that
        // was absent.
        int id;
        missingId: {
            id = R.id.tvBrand;
            ImageView tvBrand = ViewBindings.findChildViewById(rootView, id);
            if (tvBrand == null) {
                break missingId;
            }

            id = R.id.tvCountBalance;
            MaterialTextView tvCountBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvCountBalance == null) {
                break missingId;
            }

            id = R.id.tvData;
            MaterialTextView tvData = ViewBindings.findChildViewById(rootView, id);
            if (tvData == null) {
                break missingId;
            }

            id = R.id.tvAmountBalance;
            MaterialTextView tvAmountBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountBalance == null) {
                break missingId;
            }

            // Requires the layout's root to be a ConstraintLayout; any other root type fails here
            // with ClassCastException.
            return new ItemBalanceBinding((ConstraintLayout) rootView, tvBrand, tvCountBalance, tvData, tvAmountBalance);
        }
        // getResourceName turns the numeric id into its full resource name, so the message ends in
        // id/tvData rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
