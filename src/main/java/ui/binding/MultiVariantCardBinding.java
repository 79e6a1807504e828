/*
 * Binding shared by several card and list layouts, with the root class chosen by variant: 0 and 3
 * are rooted at a MaterialCardView, 1 at a MotionLayout, and 2 or any other value at a
 * ConstraintLayout. The fields are typed as View, ViewGroup or Object so each constructor can
 * store its own classes in them; tag, for example, holds a text view, an image view or any object.
 * Only the third constructor fixes the variant; the other two take it from the caller, who must
 * pass a value whose root cast in getRoot matches the container.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class MultiVariantCardBinding implements ViewBinding {
    // Identifies the layout this binding was created for
    public final int variant;
    public final View content;
    public final ViewGroup container;

    public final View footer;

    public final Object tag;

    /**
     * Used with a RecyclerView as content. The caller's variant decides the root cast: a card
     * container needs 0, a MotionLayout needs 1, and a plain ConstraintLayout needs 2.
     */
    public MultiVariantCardBinding(final ViewGroup container, final View footer, final RecyclerView content,
                                   final MaterialTextView tag, final int variant) {
        this.variant = variant;
        this.container = container;
        this.footer = footer;
        this.content = content;
        this.tag = tag;
    }

    /**
     * The container is a ConstraintLayout, so variant must not be 0 or 3, which getRoot casts to a
     * card; 1 also requires the container to be a MotionLayout.
     */
    public MultiVariantCardBinding(final ConstraintLayout container, final ConstraintLayout footer,
                                   final Object tag, final View content, final int variant) {
        this.variant = variant;
        this.container = container;
        this.footer = footer;
        this.tag = tag;
        this.content = content;
    }

    /**
     * Card layout with an ImageView in tag; variant is fixed at 3 so getRoot returns the card.
     */
    public MultiVariantCardBinding(final MaterialCardView container, final ConstraintLayout content,
                                   final MaterialCardView footer, final ImageView tag) {
        this.variant = 3;
        this.container = container;
        this.content = content;
        this.footer = footer;
        this.tag = tag;
    }

    @NonNull
    public ConstraintLayout getContainer() {
        return (ConstraintLayout) container;
    }

    @NonNull
    public MaterialCardView getCardContainer() {
        return (MaterialCardView) container;
    }

    @Override
    @NonNull
    public View getRoot() {
        switch (variant) {
            case 0:
                return getCardContainer();
            case 1:
                // MotionLayout extends ConstraintLayout, so getContainer also works for this
                // variant.
                return (MotionLayout) container;
            case 2:
                return getContainer();
            case 3:
                return getCardContainer();
            default:
                return getContainer();
        }
    }
}
