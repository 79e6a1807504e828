/*
 * Inflates the supported-brands row and exposes its root ConstraintLayout and the RecyclerView
 * rvBrands that holds the brand list. The RecyclerView is found once by id in the private
 * constructor, and inflate is the only way to get an instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dorvelor.mobile.comercios.R;

/**
 * Binding for the supported-brands row (item_landing_brand_support): the brand list.
 */
public final class ItemLandingBrandsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView rvBrands;

    private ItemLandingBrandsBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.rvBrands = rootView.findViewById(R.id.rvBrands);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLandingBrandsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handed to the inflater directly rather than followed by addView, so
        // any attaching happens inside the inflater.
        View root = inflater.inflate(R.layout.item_landing_brand_support, parent, attachToParent);
        return new ItemLandingBrandsBinding((ConstraintLayout) root);
    }
}
