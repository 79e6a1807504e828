/*
 * Wraps the item_filter_chip layout; getRoot returns the view typed as Chip so callers need no
 * cast.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.dorvelor.mobile.comercios.R;

public final class ChipBinding implements ViewBinding {
    public final Chip chip;

    public ChipBinding(final Chip chip) {
        this.chip = chip;
    }

    @Override
    @NonNull
    public Chip getRoot() {
        return chip;
    }

    /**
     * Inflates the chip layout; the inflated root is the chip itself.
     */
    @NonNull
    public static ChipBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params but not attached; the view is added below only
        // when attachToParent is true and a parent exists, so a null parent with true simply skips
        // attaching.
        View root = inflater.inflate(R.layout.item_filter_chip, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The cast fails if the layout's root is not a Chip.
        return new ChipBinding((Chip) root);
    }
}
