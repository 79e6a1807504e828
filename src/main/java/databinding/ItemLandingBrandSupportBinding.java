/*
 * Inflates one brand logo item and exposes its root ConstraintLayout and the logo image view,
 * found by id in the private constructor. The three-argument inflate is the only entry point and
 * passes the inflated view straight to that constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dorvelor.mobile.comercios.R;

/**
 * Binding for one brand logo of the supported-brands list (item_landing_brand_logo).
 */
public final class ItemLandingBrandSupportBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView imgLandingBrand;

    private ItemLandingBrandSupportBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.imgLandingBrand = rootView.findViewById(R.id.imgLandingBrand);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLandingBrandSupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent goes straight to the inflater, which adds the view to parent itself when
        // it is true; the result must be a ConstraintLayout for the cast below.
        View root = inflater.inflate(R.layout.item_landing_brand_logo, parent, attachToParent);
        return new ItemLandingBrandSupportBinding((ConstraintLayout) root);
    }
}
