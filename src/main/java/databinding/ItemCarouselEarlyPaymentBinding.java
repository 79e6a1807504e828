/*
 * Holds typed references to the image and three text views of one early-payment carousel card.
 * Only the three-argument inflate exists, so callers must always supply a parent, or null, and an
 * attach flag. inflate inflates without attaching, attaches only on request, and passes the root
 * to bind. bind looks up the four children in a fixed order and fails on the first one absent. The
 * public constructor also lets a caller wrap views it already holds, with no lookup at all.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for one carousel card (item_carousel_early_payment).
 */
public final class ItemCarouselEarlyPaymentBinding implements ViewBinding {
    /**
     * The card that is the layout's root, which getRoot returns.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final ImageView imgCarousel;

    @NonNull
    public final MaterialTextView titleCard;

    @NonNull
    public final MaterialTextView tvSubtitleCarousel;

    @NonNull
    public final MaterialTextView tvTitleCarousel;

    public ItemCarouselEarlyPaymentBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imgCarousel, @NonNull MaterialTextView titleCard, @NonNull MaterialTextView tvSubtitleCarousel, @NonNull MaterialTextView tvTitleCarousel) {
        this.rootView = rootView;
        this.imgCarousel = imgCarousel;
        this.titleCard = titleCard;
        this.tvSubtitleCarousel = tvSubtitleCarousel;
        this.tvTitleCarousel = tvTitleCarousel;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCarouselEarlyPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent with attach forced to false still applies the parent's layout
        // params to the card.
        View root = inflater.inflate(R.layout.item_carousel_early_payment, parent, false);
        // parent must be non-null on this path because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static ItemCarouselEarlyPaymentBinding bind(@NonNull View rootView) {
        int id;
        // Each missing view breaks out with id still set to the ID just tried. For example, if
        // img_carousel and title_card resolve but tv_subtitle_carousel does not, the message names
        // tv_subtitle_carousel and tv_title_carousel is never looked up.
        missingId: {
            id = R.id.img_carousel;
            ImageView imgCarousel = ViewBindings.findChildViewById(rootView, id);
            if (imgCarousel == null) {
                break missingId;
            }
            id = R.id.title_card;
            MaterialTextView titleCard = ViewBindings.findChildViewById(rootView, id);
            if (titleCard == null) {
                break missingId;
            }
            id = R.id.tv_subtitle_carousel;
            MaterialTextView tvSubtitleCarousel = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitleCarousel == null) {
                break missingId;
            }
            id = R.id.tv_title_carousel;
            MaterialTextView tvTitleCarousel = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleCarousel == null) {
                break missingId;
            }
            // The cast requires the root to be a MaterialCardView; any other root type throws
            // ClassCastException instead of the missing-view error.
            return new ItemCarouselEarlyPaymentBinding((MaterialCardView) rootView, imgCarousel, titleCard, tvSubtitleCarousel, tvTitleCarousel);
        }
        // Reached only through a break, so id names the first view that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
