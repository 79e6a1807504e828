/*
 * Groups a ConstraintLayout root with its title and subtitle text views and a variant number
 * supplied by the caller; getLayout and getRoot return the same root for every variant.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class VariantTextBinding implements ViewBinding {
    // Identifies the layout this binding was created for
    public final int variant;

    public final ConstraintLayout layout;

    public final MaterialTextView subtitleView;

    public final MaterialTextView titleView;

    /**
     * There is no inflate or bind here, so the caller must already hold all three views; nothing
     * checks them for null.
     */
    public VariantTextBinding(final ConstraintLayout layout, final MaterialTextView subtitleView,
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
