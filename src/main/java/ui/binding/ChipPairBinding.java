package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

/**
 * Binding of item_chip_survey_tag: the root is the Chip chip_root, held under both names as view
 * binding does for a root with an id.
 */
public final class ChipPairBinding implements ViewBinding {
    @NonNull
    public final Chip rootView;

    @NonNull
    public final Chip chipRoot;

    public ChipPairBinding(@NonNull Chip rootView, @NonNull Chip chipRoot) {
        this.rootView = rootView;
        this.chipRoot = chipRoot;
    }

    @NonNull
    public static ChipPairBinding bind(@NonNull View rootView) {
        Chip chip = (Chip) rootView;
        return new ChipPairBinding(chip, chip);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
