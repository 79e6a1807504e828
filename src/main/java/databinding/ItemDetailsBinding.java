/*
 * Holds typed references to the key and value text views of one detail row. inflate inflates the
 * layout unattached, attaches it if asked, and passes it to bind. bind checks both IDs before
 * calling the private constructor, so a binding always has both views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.dorvelor.mobile.comercios.R;

/**
 * Binding for a key and text row (item_details).
 */
public final class ItemDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView keyView;

    @NonNull
    public final TextView valueView;

    /**
     * Private, so instances come only from bind.
     */
    private ItemDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView keyView, @NonNull TextView valueView) {
        this.rootView = rootView;
        this.keyView = keyView;
        this.valueView = valueView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params and, when attachToParent is true, must be non-null for the
        // addView call.
        View root = inflater.inflate(R.layout.item_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDetailsBinding bind(@NonNull View rootView) {
        // key_view is checked first, so when both views are missing the exception names key_view.
        TextView keyView = rootView.findViewById(R.id.key_view);
        if (keyView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.key_view));
        }
        TextView valueView = rootView.findViewById(R.id.value_view);
        if (valueView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.value_view));
        }
        // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
        return new ItemDetailsBinding((ConstraintLayout) rootView, keyView, valueView);
    }
}
