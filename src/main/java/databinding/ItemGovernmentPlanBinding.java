/*
 * Holds a government plan item's root LinearLayout and its fee and title text views, each found by
 * id once so callers reach them as plain fields. An instance comes from one of the inflate
 * overloads or from bind on a view that is already inflated, and every path ends in the private
 * constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dorvelor.mobile.comercios.R;

/**
 * Binding for a plan's fee in a government plan card (item_government_plan).
 */
public final class ItemGovernmentPlanBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvPlanFee;
    @NonNull
    public final TextView tvPlanTitle;

    /**
     * Both lookups run once, under this root only, so later reads of the fields never search the
     * view tree again.
     */
    private ItemGovernmentPlanBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.tvPlanFee = rootView.findViewById(R.id.tvPlanFee);
        this.tvPlanTitle = rootView.findViewById(R.id.tvPlanTitle);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGovernmentPlanBinding bind(@NonNull View root) {
        // The cast requires the layout's root to be a LinearLayout; any other view type throws
        // ClassCastException.
        return new ItemGovernmentPlanBinding((LinearLayout) root);
    }

    @NonNull
    public static ItemGovernmentPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGovernmentPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching lets parent supply the root's layout params,
        // and the root is added separately below only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_government_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
