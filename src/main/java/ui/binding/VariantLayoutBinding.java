/*
 * Holds a ConstraintLayout root with a title and a subtitle text view and a caller-chosen variant.
 * getRoot and getLayout both return the same layout whatever the variant, so the number matters
 * only to code that reads the field.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class VariantLayoutBinding implements ViewBinding {
    // Identifies the layout this binding was created for
    public final int variant;

    public final ConstraintLayout layout;

    public final MaterialTextView subtitleView;

    public final MaterialTextView titleView;

    /**
     * Stores the references as given, with no lookups or checks.
     */
    public VariantLayoutBinding(final ConstraintLayout layout, final MaterialTextView subtitleView,
                                final MaterialTextView titleView, final int variant) {
        this.variant = variant;
        this.layout = layout;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    @NonNull
    public ConstraintLayout getLayout() {
        return layout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return layout;
    }
}
