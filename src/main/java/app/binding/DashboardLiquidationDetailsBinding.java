/*
 * Binds the liquidation details layout from a root that the caller has already inflated; there is
 * no inflate method. bind finds the rv_items container itself and gives the header part to
 * LiquidationHeaderBinding, using the same root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorvelor.mobile.comercios.R;

import corebinding.LiquidationHeaderBinding;

/**
 * Binding for fragment_dashboard_liquidation_details: the net amount header and the container of
 * the detail rows.
 */
public final class DashboardLiquidationDetailsBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final LiquidationHeaderBinding header;

    /**
     * Typed only as View, so any container type with id rv_items is accepted; a caller that needs
     * list methods must cast it.
     */
    @NonNull
    public final View rvItems;

    public DashboardLiquidationDetailsBinding(@NonNull View rootView, @NonNull LiquidationHeaderBinding header,
            @NonNull View rvItems) {
        this.rootView = rootView;
        this.header = header;
        this.rvItems = rvItems;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DashboardLiquidationDetailsBinding bind(@NonNull View rootView) {
        // View.findViewById also checks the root itself, not only its descendants.
        View rvItems = rootView.findViewById(R.id.rv_items);
        if (rvItems == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.rv_items)));
        }
        // The header is bound only after rv_items has been found, so a layout missing both reports
        // rv_items first.
        return new DashboardLiquidationDetailsBinding(rootView, LiquidationHeaderBinding.bind(rootView), rvItems);
    }
}
