/*
 * The binding covers one brand row: a LinearLayout root with a logo image and a text input.
 * inflate leads to bind, which requires both views and throws naming the first one missing,
 * checking item_label before ti_filter. The constructor is private, so a binding only ever comes
 * from bind.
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
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for one card brand of the QR form (item_qr_brand): the brand logo and the establishment field.
 */
public final class BrandItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView itemLabel;
    @NonNull
    public final TextInputEditText tiFilter;

    private BrandItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemLabel, @NonNull TextInputEditText tiFilter) {
        this.rootView = rootView;
        this.itemLabel = itemLabel;
        this.tiFilter = tiFilter;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BrandItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BrandItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent gives the row matching layout params without attaching it. The row is
        // added by addView only when attachToParent is true, which then needs a parent.
        View root = inflater.inflate(R.layout.item_qr_brand, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BrandItemBinding bind(@NonNull View rootView) {
        // If both views are missing, only item_label appears in the message, because its check
        // comes first.
        ImageView itemLabel = rootView.findViewById(R.id.item_label);
        if (itemLabel == null) throw missing(rootView, R.id.item_label);
        TextInputEditText tiFilter = rootView.findViewById(R.id.ti_filter);
        if (tiFilter == null) throw missing(rootView, R.id.ti_filter);
        return new BrandItemBinding((LinearLayout) rootView, itemLabel, tiFilter);
    }

    /**
     * The caller throws the returned exception. Its message ends with the full resource name of
     * the missing id.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
