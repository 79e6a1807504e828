/*
 * Binds a row whose root is a ConstraintLayout holding two text views, a title and a value, so
 * callers set text through fields instead of repeated lookups. A row can be inflated fresh or
 * bound when it already exists in the tree. Both paths end in bind, which checks each view and
 * casts the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.dorvelor.mobile.comercios.R;

/**
 * Binding for a total row (item_total_liquidation_detail): its title and amount.
 */
public final class ItemTotalLiquidationDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView valueView;

    /**
     * Private, so every instance comes from bind with both views already verified non-null.
     */
    private ItemTotalLiquidationDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView, @NonNull TextView valueView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.valueView = valueView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTotalLiquidationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while refusing to attach lets the inflater build layout params suited to
        // that parent. With attachToParent true, parent must not be null, since addView is called
        // on it.
        View root = inflater.inflate(R.layout.item_total_liquidation_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTotalLiquidationDetailBinding bind(@NonNull View rootView) {
        TextView titleView = rootView.findViewById(R.id.title_view);
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title_view));
        }
        TextView valueView = rootView.findViewById(R.id.value_view);
        if (valueView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.value_view));
        }
        // The cast needs the layout's top view to be a ConstraintLayout; any other root type
        // throws ClassCastException here.
        return new ItemTotalLiquidationDetailBinding((ConstraintLayout) rootView, titleView, valueView);
    }
}
