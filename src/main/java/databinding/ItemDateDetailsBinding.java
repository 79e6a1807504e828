/*
 * Holds typed references to the two text views of a date cell. inflate inflates the layout
 * unattached, attaches it on request, and passes it to bind, which resolves both views by ID. The
 * public constructor also accepts views a caller already holds, with no checks.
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
 * Binding for a date cell (item_date_details): its title and date.
 */
public final class ItemDateDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    /**
     * Public, so the arguments are stored as given without any lookup or null check.
     */
    public ItemDateDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView subtitleView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDateDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_date_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDateDetailsBinding bind(@NonNull View rootView) {
        // subtitleView is bound to tvTitleDatePay, so a caller setting subtitleView writes into
        // that view.
        TextView subtitleView = rootView.findViewById(R.id.tvTitleDatePay);
        if (subtitleView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvTitleDatePay));
        }
        // titleView is bound to tvDatePay, the reverse of what the field names suggest, so any
        // rename must keep these pairings.
        TextView titleView = rootView.findViewById(R.id.tvDatePay);
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvDatePay));
        }
        // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
        return new ItemDateDetailsBinding((ConstraintLayout) rootView, subtitleView, titleView);
    }
}
