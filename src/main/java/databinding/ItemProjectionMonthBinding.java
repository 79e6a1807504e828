/*
 * Wraps a month header of the projection that is already inflated and caches its month text view,
 * found once in the private constructor that bind calls.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.widget.TextView;

/**
 * Binding for item_projection_month: the row's texts.
 */
public final class ItemProjectionMonthBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView tvProjectionMonth;

    private ItemProjectionMonthBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // The lookup runs only at construction, so if this child view is replaced later the field
        // still points at the old one.
        this.tvProjectionMonth = rootView.findViewById(com.dorvelor.mobile.comercios.R.id.tv_projection_month);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProjectionMonthBinding bind(@NonNull View rootView) {
        return new ItemProjectionMonthBinding(rootView);
    }
}
