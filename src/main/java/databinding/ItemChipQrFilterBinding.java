/*
 * Wraps the item_chip_qr_filter layout, whose single Chip is the whole row, so the binding holds
 * nothing but that root. Both inflate overloads inflate unattached, attach on request and pass the
 * view to bind, which only casts it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.chip.Chip;

/**
 * Binding for one applied-filter chip of the QR history (item_chip_qr_filter): the chip is the whole row.
 */
public final class ItemChipQrFilterBinding implements ViewBinding {
    @NonNull
    private final Chip rootView;


    /**
     * Private, so bind is the only way to create an instance.
     */
    private ItemChipQrFilterBinding(@NonNull Chip rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public Chip getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChipQrFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChipQrFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is deferred to the next step so the chip still gets the parent's layout params.
        View root = inflater.inflate(R.layout.item_chip_qr_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChipQrFilterBinding bind(@NonNull View rootView) {
        // No child lookups are needed, so this never throws a missing-view exception; a root that
        // is not a Chip throws ClassCastException.
        return new ItemChipQrFilterBinding((Chip) rootView);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
