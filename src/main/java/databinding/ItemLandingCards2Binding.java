/*
 * Inflates the landing discount row and exposes its root LinearLayout, the discount image and the
 * title text, all found by id in the private constructor. The three-argument inflate is the only
 * entry point.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dorvelor.mobile.comercios.R;

/**
 * Binding for the landing discount row (item_landing_discount): remote image and text.
 */
public final class ItemLandingCards2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView imgLandingDiscount;
    @NonNull
    public final TextView tvTitle;

    private ItemLandingCards2Binding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.imgLandingDiscount = rootView.findViewById(R.id.imgLandingDiscount);
        this.tvTitle = rootView.findViewById(R.id.tvTitle);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLandingCards2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attaching off, so parent only supplies layout params. The root is added
        // below when attachToParent is true and parent is non-null, so a null parent just leaves
        // it detached.
        View root = inflater.inflate(R.layout.item_landing_discount, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ItemLandingCards2Binding((LinearLayout) root);
    }
}
