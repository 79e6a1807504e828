/*
 * View binding for the QR filter's date row: it inflates item_filter_datepciker_qr and holds the
 * label TextView, the TextInputLayout and the TextInputEditText inside it as final fields. Both
 * inflate overloads converge on bind, which is also the entry point for a view inflated elsewhere.
 * bind resolves the three children in order and either returns a complete binding or throws.
 */
package qr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * QR filter row: a date range field that opens the range picker.
 */
public final class ItemFilterDatePickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDatePicker;

    @NonNull
    public final TextInputLayout tilDatePicker;

    /**
     * Exposed separately from tilDatePicker so callers reach the text field directly, without
     * going through the layout's getEditText.
     */
    @NonNull
    public final TextInputEditText tiDatePicker;

    public ItemFilterDatePickerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDatePicker, @NonNull TextInputLayout tilDatePicker, @NonNull TextInputEditText tiDatePicker) {
        this.rootView = rootView;
        this.tvDatePicker = tvDatePicker;
        this.tilDatePicker = tilDatePicker;
        this.tiDatePicker = tiDatePicker;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFilterDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are dropped, so whoever adds the view
        // must supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFilterDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false even when there is a parent, so the inflater returns the row
        // itself, which bind needs; the parent only contributes layout params.
        View root = inflater.inflate(R.layout.item_filter_datepciker_qr, parent, false);
        // attachToParent true requires a non-null parent; with a null parent, addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static ItemFilterDatePickerBinding bind(@NonNull View rootView) {
        int id;
        // With all three views absent, id ends as R.id.tvDatePicker, because the block breaks at
        // the first failed lookup.
        missingId: {
            id = R.id.tvDatePicker;
            TextView tvDatePicker = ViewBindings.findChildViewById(rootView, id);
            if (tvDatePicker == null) {
                break missingId;
            }

            id = R.id.tilDatePicker;
            TextInputLayout tilDatePicker = ViewBindings.findChildViewById(rootView, id);
            if (tilDatePicker == null) {
                break missingId;
            }

            id = R.id.tiDatePicker;
            TextInputEditText tiDatePicker = ViewBindings.findChildViewById(rootView, id);
            if (tiDatePicker == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout.
            return new ItemFilterDatePickerBinding((LinearLayout) rootView, tvDatePicker, tilDatePicker, tiDatePicker);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
