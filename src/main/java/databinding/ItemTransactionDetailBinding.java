/*
 * Wraps one transaction line: a title, three text views and an image, all inside a
 * ConstraintLayout root. Instances come only through inflate or bind. inflate builds the view tree
 * and hands it to bind, which resolves the five views in a fixed order and stops at the first one
 * absent. Callers then fill the public fields directly.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.dorvelor.mobile.comercios.R;

/**
 * Binding for one transaction of the expandable transactions row (item_transaction_detail): card, holder, rejection, state label and state dot.
 */
public final class ItemTransactionDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView firstCard;

    @NonNull
    public final TextView secondCard;

    @NonNull
    public final TextView thirdCard;

    @NonNull
    public final ImageView image;

    /**
     * Private constructor, so callers cannot pass in views that skipped bind's null checks.
     */
    private ItemTransactionDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView, @NonNull TextView firstCard, @NonNull TextView secondCard, @NonNull TextView thirdCard, @NonNull ImageView image) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.image = image;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTransactionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and added by hand afterwards, so bind always receives
        // the row itself and not the parent that an attaching inflate would return.
        View root = inflater.inflate(R.layout.item_transaction_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTransactionDetailBinding bind(@NonNull View rootView) {
        // findViewById also matches the root itself and any depth below it, not just direct
        // children.
        TextView titleView = rootView.findViewById(R.id.title_view);
        // A missing view fails at once with its resource name, for example a message ending in
        // id/title_view, instead of leaving a null field to fail later.
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title_view));
        }
        TextView firstCard = rootView.findViewById(R.id.first_card);
        if (firstCard == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.first_card));
        }
        TextView secondCard = rootView.findViewById(R.id.second_card);
        if (secondCard == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.second_card));
        }
        TextView thirdCard = rootView.findViewById(R.id.third_card);
        if (thirdCard == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.third_card));
        }
        ImageView image = rootView.findViewById(R.id.image);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.image));
        }
        // Requires the root to be a ConstraintLayout; otherwise this cast throws
        // ClassCastException even though all five lookups succeeded.
        return new ItemTransactionDetailBinding((ConstraintLayout) rootView, titleView, firstCard, secondCard, thirdCard, image);
    }
}
