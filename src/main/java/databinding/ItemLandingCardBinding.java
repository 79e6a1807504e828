/*
 * Inflates one card page of the landing cards list and exposes its root ConstraintLayout, card
 * image, title and subtitle. The private constructor finds the three children by id once; inflate
 * is the only entry point and hands the inflated root straight to it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dorvelor.mobile.comercios.R;

/**
 * Binding for one card of the landing cards list (item_landing_card_page): image, title and subtitle.
 */
public final class ItemLandingCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView imgLandingCard;
    @NonNull
    public final TextView tvLandingCardTitle;
    @NonNull
    public final TextView tvLandingCardSubtitle;

    /**
     * Lookups search under the given root only, so ids shared with other layouts resolve to this
     * card's own views.
     */
    private ItemLandingCardBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.imgLandingCard = rootView.findViewById(R.id.imgLandingCard);
        this.tvLandingCardTitle = rootView.findViewById(R.id.tvLandingCardTitle);
        this.tvLandingCardSubtitle = rootView.findViewById(R.id.tvLandingCardSubtitle);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLandingCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives attachToParent directly and does any attaching itself.
        View root = inflater.inflate(R.layout.item_landing_card_page, parent, attachToParent);
        return new ItemLandingCardBinding((ConstraintLayout) root);
    }
}
