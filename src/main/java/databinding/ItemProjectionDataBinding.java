/*
 * Wraps a projection data row that is already inflated and looks up its date and amount text views
 * once, in the constructor, so callers read them as fields instead of searching each time.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.widget.TextView;

/**
 * Binding for item_projection_data: the row's texts.
 */
public final class ItemProjectionDataBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView tvProjectionDate;
    @NonNull
    public final TextView tvProjectionAmount;

    private ItemProjectionDataBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // Both lookups use View.findViewById, which also matches rootView itself if its id is the
        // one asked for.
        this.tvProjectionDate = rootView.findViewById(com.dorvelor.mobile.comercios.R.id.tv_projection_date);
        this.tvProjectionAmount = rootView.findViewById(com.dorvelor.mobile.comercios.R.id.tv_projection_amount);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProjectionDataBinding bind(@NonNull View rootView) {
        return new ItemProjectionDataBinding(rootView);
    }
}
