package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

/**
 * Binding whose whole layout is a single Chip, which is also the root.
 */
public final class ChipBinding2 implements ViewBinding {
    @NonNull
    public final Chip rootView;

    public ChipBinding2(@NonNull Chip rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
