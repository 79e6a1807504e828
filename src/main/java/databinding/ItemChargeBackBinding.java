/*
 * Holds typed references to the four text views of one chargeback row. The inflate overloads
 * inflate the layout unattached, attach it if asked, and pass it to bind, which looks up each view
 * in turn. Because the constructor is private, bind is the only way to build a binding, so every
 * instance has passed all four checks.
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
 * Binding for one chargeback row (item_charge_back).
 */
public final class ItemChargeBackBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvwId;

    @NonNull
    public final TextView tvwAmount;

    @NonNull
    public final TextView tvwDate;

    @NonNull
    public final TextView tvwLabel;

    /**
     * Private, so instances come only from bind after every lookup has succeeded.
     */
    private ItemChargeBackBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvwId, @NonNull TextView tvwAmount, @NonNull TextView tvwDate, @NonNull TextView tvwLabel) {
        this.rootView = rootView;
        this.tvwId = tvwId;
        this.tvwAmount = tvwAmount;
        this.tvwDate = tvwDate;
        this.tvwLabel = tvwLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChargeBackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChargeBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled by the next step, not by the inflater, so the parent's layout
        // params apply either way.
        View root = inflater.inflate(R.layout.item_charge_back, parent, false);
        // parent must be non-null here because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChargeBackBinding bind(@NonNull View rootView) {
        // Each view is checked right after its lookup, and the throw names that view's own
        // resource. The checks run in order, so only the first missing view is reported.
        TextView tvwId = rootView.findViewById(R.id.tvw_id);
        if (tvwId == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvw_id));
        }
        TextView tvwAmount = rootView.findViewById(R.id.tvw_amount);
        if (tvwAmount == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvw_amount));
        }
        TextView tvwDate = rootView.findViewById(R.id.tvw_date);
        if (tvwDate == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvw_date));
        }
        TextView tvwLabel = rootView.findViewById(R.id.tvw_label);
        if (tvwLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvw_label));
        }
        // The cast requires a ConstraintLayout root and throws ClassCastException for any other
        // type.
        return new ItemChargeBackBinding((ConstraintLayout) rootView, tvwId, tvwAmount, tvwDate, tvwLabel);
    }
}
