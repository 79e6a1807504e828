/*
 * One binding class shared by three card layouts, told apart by the variant field each constructor
 * sets to 0, 1 or 2. The constructors store views of different types in the same View-typed
 * fields, so what a field holds depends on the variant: firstCard is a text view in variant 0 and
 * a card in variant 2, while image is a card in variant 1. getRoot and getCard read variant to
 * choose the right field and cast it back to its concrete type.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class CardVariantBinding implements ViewBinding {
    // Identifies the layout this binding was created for
    public final int variant;

    public final ConstraintLayout layout;

    public final View firstCard;

    public final View image;

    public final View secondCard;

    public final View thirdCard;

    public final MaterialTextView titleView;

    /**
     * Variant 0: the ConstraintLayout is the root and the three card fields hold text views.
     */
    public CardVariantBinding(final ConstraintLayout layout, final ImageView image,
                              final MaterialTextView titleView, final MaterialTextView firstCard,
                              final MaterialTextView secondCard, final MaterialTextView thirdCard) {
        this.variant = 0;
        this.layout = layout;
        this.firstCard = firstCard;
        this.image = image;
        this.titleView = titleView;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
    }

    /**
     * Variant 2: firstCard is the card root and secondCard holds an image view.
     */
    public CardVariantBinding(final MaterialCardView firstCard, final ImageView image,
                              final ImageView secondCard, final ConstraintLayout layout,
                              final MaterialCardView thirdCard, final MaterialTextView titleView) {
        this.variant = 2;
        this.firstCard = firstCard;
        this.image = image;
        this.secondCard = secondCard;
        this.layout = layout;
        this.thirdCard = thirdCard;
        this.titleView = titleView;
    }

    /**
     * Variant 1: the card root sits in the image field, and thirdCard holds a RecyclerView.
     */
    public CardVariantBinding(final MaterialCardView image, final MaterialTextView titleView,
                              final ConstraintLayout layout, final MaterialCardView secondCard,
                              final RecyclerView thirdCard, final MaterialTextView firstCard) {
        this.variant = 1;
        this.image = image;
        this.titleView = titleView;
        this.layout = layout;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.firstCard = firstCard;
    }

    @NonNull
    public MaterialCardView getCard() {
        // Variant 1 keeps its card in image; every other value returns firstCard, which holds a
        // card in variant 2.
        switch (variant) {
            case 1:
                return (MaterialCardView) image;
            default:
                return (MaterialCardView) firstCard;
        }
    }

    @Override
    @NonNull
    public View getRoot() {
        // Variant 0 is rooted at the ConstraintLayout; variants 1 and 2 are rooted at the card
        // that getCard picks.
        switch (variant) {
            case 0:
                return layout;
            default:
                return getCard();
        }
    }
}
