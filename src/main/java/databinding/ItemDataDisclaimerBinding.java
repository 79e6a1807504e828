/*
 * Holds typed references to the icon and text of a disclaimer card, and exposes the card itself as
 * cardView. inflate inflates the layout unattached, attaches it only on request, and passes the
 * root to bind. bind looks up both children before calling the private constructor, so a binding
 * exists only when the layout has both views.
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
 * Binding for a disclaimer card (item_data_disclaimer): icon and text.
 */
public final class ItemDataDisclaimerBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    /** The root view itself. */
    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView textView;

    /**
     * Private, so instances come only from bind.
     */
    private ItemDataDisclaimerBinding(@NonNull MaterialCardView rootView, @NonNull ImageView iconView, @NonNull TextView textView) {
        this.rootView = rootView;
        // cardView is the same object as rootView, so styling the card through it changes the root
        // that getRoot returns.
        this.cardView = rootView;
        this.iconView = iconView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDataDisclaimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Forcing attach to false keeps the parent's layout params while the attach decision is
        // made below; a true flag requires a non-null parent.
        View root = inflater.inflate(R.layout.item_data_disclaimer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDataDisclaimerBinding bind(@NonNull View rootView) {
        // The icon is checked before the text, so when both are missing only icon_view is
        // reported.
        ImageView iconView = rootView.findViewById(R.id.icon_view);
        if (iconView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.icon_view));
        }
        TextView textView = rootView.findViewById(R.id.text_view);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text_view));
        }
        // The cast requires a MaterialCardView root and throws ClassCastException otherwise.
        return new ItemDataDisclaimerBinding((MaterialCardView) rootView, iconView, textView);
    }
}
