/*
 * The binding holds the header's root view and its net amount text view. bind looks that text view
 * up under the root and fails at once with the resource name when the layout lacks it.
 */
package corebinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dorvelor.mobile.comercios.R;

/**
 * The header of the last liquidation's details: the net amount.
 */
public final class LiquidationHeaderBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final MaterialTextView netAmount;

    public LiquidationHeaderBinding(@NonNull View rootView, @NonNull MaterialTextView netAmount) {
        this.rootView = rootView;
        this.netAmount = netAmount;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LiquidationHeaderBinding bind(@NonNull View rootView) {
        MaterialTextView netAmount = rootView.findViewById(R.id.net_amount);
        // A missing net_amount view throws here, with the id's name from getResourceName, so no
        // binding is ever returned with a null field.
        if (netAmount == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.net_amount)));
        }
        return new LiquidationHeaderBinding(rootView, netAmount);
    }
}
