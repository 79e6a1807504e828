/*
 * Holds typed references to the views of one upload-option row, so callers do not repeat view
 * lookups. `inflate` builds the row from `item_document_option`, attaches it to a parent if asked,
 * and hands the row's root to `bind`. `bind` finds the icon and the text view beneath that root
 * and throws at once if either is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;

/**
 * Binding of item_document_option: one upload source, its icon and text.
 */
public final class OptionItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imIcon;

    @NonNull
    public final TextView tvText;

    /**
     * Private, so every instance comes through `bind` after both views have been found.
     */
    private OptionItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imIcon, @NonNull TextView tvText) {
        this.rootView = rootView;
        this.imIcon = imIcon;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OptionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches here, so the parent only supplies layout params and `bind`
        // always receives the row rather than the parent. When `attachToParent` is true, the
        // parent must be non-null or `addView` fails.
        View root = inflater.inflate(R.layout.item_document_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static OptionItemBinding bind(@NonNull View rootView) {
        // `id` keeps the last ID tried, so on `break` it names the missing view. If `imIcon` is
        // found but `tvText` is not, the message names `tvText`'s resource.
        int id;
        missingId: {
            id = R.id.imIcon;
            ImageView imIcon = ViewBindings.findChildViewById(rootView, id);
            if (imIcon == null) {
                break missingId;
            }

            id = R.id.tvText;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            // The cast throws `ClassCastException` if the layout's root is not a `LinearLayout`.
            return new OptionItemBinding((LinearLayout) rootView, imIcon, tvText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
