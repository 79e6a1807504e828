package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

/**
 * The Chip is both the only view and the root.
 */
public final class ChipBinding implements ViewBinding {
    public final Chip chip;

    public ChipBinding(final Chip chip) {
        this.chip = chip;
    }

    @Override
    @NonNull
    public View getRoot() {
        return chip;
    }
}
