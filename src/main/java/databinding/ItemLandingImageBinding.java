/*
 * Inflates a landing image row and exposes its root LinearLayout, image, title and description,
 * each found by id once when the binding is built. The three-argument inflate creates the view,
 * attaches it if asked and builds the binding.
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
 * Binding for a landing image row (item_landing_image): image, title and description.
 */
public final class ItemLandingImageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView imgLanding;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvDescription;

    /**
     * tvTitle and tvDescription are looked up under this root only, so the same ids in other
     * landing layouts do not interfere.
     */
    private ItemLandingImageBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.imgLanding = rootView.findViewById(R.id.imgLanding);
        this.tvTitle = rootView.findViewById(R.id.tvTitle);
        this.tvDescription = rootView.findViewById(R.id.tvDescription);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLandingImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is off here and is done with addView below, which is skipped when parent is
        // null.
        View root = inflater.inflate(R.layout.item_landing_image, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ItemLandingImageBinding((LinearLayout) root);
    }
}
