/*
 * Holds typed references to the image, the warning title and the subtitle of a message card, and
 * exposes the card itself as footer. inflate inflates the layout unattached, attaches it if asked,
 * and passes it to bind. bind checks all three children in order before calling the private
 * constructor, so a binding always has every view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for a message card (item_data_message): icon, title and description.
 */
public final class ItemDataMessageBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    /** The root view itself. */
    @NonNull
    public final MaterialCardView footer;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView tvEstimatedTitleWarning;

    @NonNull
    public final TextView subtitleView;

    /**
     * Private, so instances exist only after bind has found all three children.
     */
    private ItemDataMessageBinding(@NonNull MaterialCardView rootView, @NonNull ImageView image, @NonNull TextView tvEstimatedTitleWarning, @NonNull TextView subtitleView) {
        this.rootView = rootView;
        // footer is not a separate child; it is the card root, the same object getRoot returns.
        this.footer = rootView;
        this.image = image;
        this.tvEstimatedTitleWarning = tvEstimatedTitleWarning;
        this.subtitleView = subtitleView;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDataMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null because addView is called on it;
        // the parent's layout params apply in both cases.
        View root = inflater.inflate(R.layout.item_data_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDataMessageBinding bind(@NonNull View rootView) {
        // Lookups go image, then tv_estimated_title_warning, then subtitle_view. The first one
        // absent throws, and the rest are skipped.
        ImageView image = rootView.findViewById(R.id.image);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.image));
        }
        // The field keeps the layout ID's name, while the next view is exposed under a generic
        // name, so the field names do not follow one pattern.
        TextView tvEstimatedTitleWarning = rootView.findViewById(R.id.tv_estimated_title_warning);
        if (tvEstimatedTitleWarning == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_estimated_title_warning));
        }
        TextView subtitleView = rootView.findViewById(R.id.subtitle_view);
        if (subtitleView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.subtitle_view));
        }
        // The cast requires a MaterialCardView root and throws ClassCastException otherwise.
        return new ItemDataMessageBinding((MaterialCardView) rootView, image, tvEstimatedTitleWarning, subtitleView);
    }
}
