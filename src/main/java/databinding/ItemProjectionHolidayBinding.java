/*
 * Wraps a holiday row of the projection that is already inflated and caches its date text view.
 * There is no inflate method, so the caller must supply the root, which may be any View type.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.widget.TextView;

/**
 * Binding for item_projection_holiday: the row's texts.
 */
public final class ItemProjectionHolidayBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView tvProjectionDate;

    private ItemProjectionHolidayBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.tvProjectionDate = rootView.findViewById(com.dorvelor.mobile.comercios.R.id.tv_projection_date);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProjectionHolidayBinding bind(@NonNull View rootView) {
        // Each call builds a new holder, and nothing is cached across calls.
        return new ItemProjectionHolidayBinding(rootView);
    }
}
