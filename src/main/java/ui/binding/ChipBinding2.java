/*
 * Inflates item_choice_chip and wraps its root, which is itself the Chip, so the binding needs no
 * child lookups and cannot fail on a missing id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.dorvelor.mobile.comercios.R;

public final class ChipBinding2 implements ViewBinding {
    @NonNull
    public final Chip rootView;

    public ChipBinding2(@NonNull Chip rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public Chip getRoot() {
        return rootView;
    }

    /**
     * Inflates the chip layout; the inflated root is the chip itself.
     */
    @NonNull
    public static ChipBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_choice_chip, parent, false);
        // A null parent is tolerated here: attachToParent true with no parent simply returns the
        // detached chip.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ChipBinding2((Chip) root);
    }
}
