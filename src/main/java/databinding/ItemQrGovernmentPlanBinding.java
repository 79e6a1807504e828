/*
 * Binds one plan logo of the QR charge: a FrameLayout root with a single image view. inflate
 * creates the view, adds it to parent when asked, and always finishes through bind. bind rejects a
 * layout lacking imv_plan with a NullPointerException naming that id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dorvelor.mobile.comercios.R;

/**
 * Binding for one plan logo of the QR charge (item_qr_government_plan).
 */
public final class ItemQrGovernmentPlanBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imvPlan;

    private ItemQrGovernmentPlanBinding(@NonNull FrameLayout rootView, @NonNull ImageView imvPlan) {
        this.rootView = rootView;
        this.imvPlan = imvPlan;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemQrGovernmentPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQrGovernmentPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached and then calling addView means bind receives the FrameLayout root.
        // Inflating attached would return parent and break the cast in bind.
        View root = inflater.inflate(R.layout.item_qr_government_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemQrGovernmentPlanBinding bind(@NonNull View rootView) {
        ImageView imvPlan = rootView.findViewById(R.id.imv_plan);
        if (imvPlan == null) throw missing(rootView, R.id.imv_plan);
        // Any root type other than FrameLayout makes this cast throw ClassCastException.
        return new ItemQrGovernmentPlanBinding((FrameLayout) rootView, imvPlan);
    }

    /**
     * Shared by the lookup, so the message format lives in one place.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
