/*
 * Holds typed references to the brand image, the type chip and the detail text of the header row.
 * inflate inflates the layout unattached, attaches it if asked, and passes it to bind. bind checks
 * the three children in a fixed order and throws on the first one missing. Because the constructor
 * is private, every binding comes from a view tree that contains all three.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.chip.Chip;

/**
 * Binding for the header row of the detail rows (item_data_header_liquidation_detail): brand logo, detail line and type chip.
 */
public final class ItemDataHeaderLiquidationDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imvBrand;

    @NonNull
    public final Chip cpType;

    @NonNull
    public final TextView tvDetail;

    /**
     * Private, so the only way in is through bind's checks.
     */
    private ItemDataHeaderLiquidationDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imvBrand, @NonNull Chip cpType, @NonNull TextView tvDetail) {
        this.rootView = rootView;
        this.imvBrand = imvBrand;
        this.cpType = cpType;
        this.tvDetail = tvDetail;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDataHeaderLiquidationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent's layout params apply to the root even though attaching is decided
        // separately.
        View root = inflater.inflate(R.layout.item_data_header_liquidation_detail, parent, false);
        // parent must be non-null when this is true, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDataHeaderLiquidationDetailBinding bind(@NonNull View rootView) {
        // The checks run in order: imv_brand, then cp_type, then tv_detail. The first one missing
        // ends the method with its own resource name.
        ImageView imvBrand = rootView.findViewById(R.id.imv_brand);
        if (imvBrand == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.imv_brand));
        }
        // The assignment to Chip requires the view under cp_type to be a Chip; any other widget
        // type fails with ClassCastException.
        Chip cpType = rootView.findViewById(R.id.cp_type);
        if (cpType == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cp_type));
        }
        TextView tvDetail = rootView.findViewById(R.id.tv_detail);
        if (tvDetail == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_detail));
        }
        // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
        return new ItemDataHeaderLiquidationDetailBinding((ConstraintLayout) rootView, imvBrand, cpType, tvDetail);
    }
}
