/*
 * Binding for two image-and-text layouts told apart by variant: in variant 0 the root is a
 * MaterialCardView whose footer is itself a card, and in variant 1 it is a ConstraintLayout whose
 * footer is a text view. Both keep an image, a title and a subtitle in the same fields. container
 * and footer are typed broadly so each constructor can store its own classes, and getRoot casts
 * container back according to variant.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ImageCardBinding implements ViewBinding {
    // Identifies the layout this binding was created for
    public final int variant;
    public final ViewGroup container;
    public final View footer;
    public final ImageView image;
    public final MaterialTextView subtitleView;
    public final MaterialTextView titleView;

    /**
     * Variant 1; its parameter order differs from variant 0's, with image first, so the two
     * constructors can't be swapped by argument position.
     */
    public ImageCardBinding(final ImageView image, final ConstraintLayout container,
                            final MaterialTextView subtitleView, final MaterialTextView titleView,
                            final MaterialTextView footer) {
        this.variant = 1;
        this.container = container;
        this.image = image;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.footer = footer;
    }

    public ImageCardBinding(final MaterialCardView container, final MaterialCardView footer,
                            final ImageView image, final MaterialTextView subtitleView,
                            final MaterialTextView titleView) {
        this.variant = 0;
        this.container = container;
        this.footer = footer;
        this.image = image;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        switch (variant) {
            case 0:
                return (MaterialCardView) container;
            default:
                // Only variant 1 reaches here, and its constructor requires a ConstraintLayout
                // container.
                return (ConstraintLayout) container;
        }
    }
}
