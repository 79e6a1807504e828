/*
 * View binding for the QR filter's single-choice row: it inflates item_filter_uni_selector_qr and
 * exposes the title TextView, the TextInputLayout and the nested TextInputEditText. bind is the
 * only path that creates a binding from a view. It resolves the three children in a fixed order
 * and throws if any is absent, so callers can use the fields without null checks.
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
 * QR filter row: a single-choice field that opens its selector.
 */
public final class ItemFilterUniSelectorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextInputLayout tilUniSelector;

    @NonNull
    public final TextInputEditText tiUniSelector;

    public ItemFilterUniSelectorBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextInputLayout tilUniSelector, @NonNull TextInputEditText tiUniSelector) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tilUniSelector = tilUniSelector;
        this.tiUniSelector = tiUniSelector;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFilterUniSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the inflated root loses its layout_ attributes, so the container must
        // give it layout params when adding it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFilterUniSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches, so the returned view is always the row itself, which bind
        // needs; the parent is used only for layout params.
        View root = inflater.inflate(R.layout.item_filter_uni_selector_qr, parent, false);
        // A true attachToParent with a null parent fails here at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static ItemFilterUniSelectorBinding bind(@NonNull View rootView) {
        int id;
        // If both tilUniSelector and tiUniSelector are missing, the thrown message names
        // tilUniSelector, because it is the earlier lookup.
        missingId: {
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tilUniSelector;
            TextInputLayout tilUniSelector = ViewBindings.findChildViewById(rootView, id);
            if (tilUniSelector == null) {
                break missingId;
            }

            id = R.id.tiUniSelector;
            TextInputEditText tiUniSelector = ViewBindings.findChildViewById(rootView, id);
            if (tiUniSelector == null) {
                break missingId;
            }

            // Runs only after all three lookups succeed; the LinearLayout cast fails for any other
            // root type.
            return new ItemFilterUniSelectorBinding((LinearLayout) rootView, tvTitle, tilUniSelector, tiUniSelector);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
