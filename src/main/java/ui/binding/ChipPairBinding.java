package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

/**
 * Binding whose root is a Chip, holding a second Chip as well.
 */
public final class ChipPairBinding implements ViewBinding {
    @NonNull
    public final Chip rootView;

    @NonNull
    public final Chip secondChip;

    public ChipPairBinding(@NonNull Chip rootView, @NonNull Chip secondChip) {
        this.rootView = rootView;
        this.secondChip = secondChip;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
