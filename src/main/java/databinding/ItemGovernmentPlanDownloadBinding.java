/*
 * Inflates the downloadable-plan row and exposes its root LinearLayout, plan icon and plan title,
 * each looked up by id when the binding is built. The only entry point is the three-argument
 * inflate, which creates the view and hands it to the private constructor; there is no bind for a
 * view that already exists.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;
import com.dorvelor.mobile.comercios.R;

/**
 * Binding for a downloadable plan row of the government plan state (item_government_plan_download):
 * the plan's icon and its title.
 */
public final class ItemGovernmentPlanDownloadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView imvPlan;
    @NonNull
    public final MaterialTextView tvPlan;

    private ItemGovernmentPlanDownloadBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.imvPlan = rootView.findViewById(R.id.imvPlan);
        this.tvPlan = rootView.findViewById(R.id.tvPlan);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGovernmentPlanDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent is used here only for layout params, and the root is added to it by hand when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_government_plan_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemGovernmentPlanDownloadBinding((LinearLayout) root);
    }
}
