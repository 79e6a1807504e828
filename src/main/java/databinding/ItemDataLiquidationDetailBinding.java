/*
 * Holds typed references to a name and an amount text view in one detail row. inflate inflates the
 * layout unattached, attaches it on request, and passes it to bind, which resolves both views. The
 * constructor is public, so callers may also wrap views they already have and skip the checks.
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
 * Binding for a title and value row (item_data_liquidation_detail).
 */
public final class ItemDataLiquidationDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView valueView;

    /**
     * Public, unlike most bindings here, so the arguments are stored as given with no lookup or
     * null check.
     */
    public ItemDataLiquidationDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView, @NonNull TextView valueView) {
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
    public static ItemDataLiquidationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_data_liquidation_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDataLiquidationDetailBinding bind(@NonNull View rootView) {
        // titleView is read from the tv_name_amount ID, so code that changes the field name or the
        // layout ID must keep this pairing.
        TextView titleView = rootView.findViewById(R.id.tv_name_amount);
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_name_amount));
        }
        // valueView comes from tv_amount. It is checked second, so it is reported only when
        // tv_name_amount was found.
        TextView valueView = rootView.findViewById(R.id.tv_amount);
        if (valueView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_amount));
        }
        // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
        return new ItemDataLiquidationDetailBinding((ConstraintLayout) rootView, titleView, valueView);
    }
}
