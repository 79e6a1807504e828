/*
 * Wraps the item_qr_filter_radio layout as a typed holder for its root LinearLayout and five child
 * views. Callers get an instance in one of two ways: from inflate, which builds the view tree and
 * then passes its root to bind, or from bind directly on a view that already exists. bind resolves
 * each child by id once, so later access is a plain field read, and the holder keeps no other
 * state.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;

/**
 * QR single-choice filter row: radio button, brand logo, id, text and hint.
 */
public final class FilterItemBinding implements ViewBinding {
    /**
     * Always the view given to bind, cast to LinearLayout; getRoot returns it unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final ImageView imvBrandIcon;

    @NonNull
    public final TextView txvId;

    @NonNull
    public final TextView txvText;

    @NonNull
    public final TextView txvTextHint;

    /**
     * Stores the views exactly as given and checks nothing, so callers that skip bind must supply
     * views from the same tree themselves.
     */
    public FilterItemBinding(@NonNull LinearLayout rootView, @NonNull RadioButton radioButton, @NonNull ImageView imvBrandIcon, @NonNull TextView txvId, @NonNull TextView txvText, @NonNull TextView txvTextHint) {
        this.rootView = rootView;
        this.radioButton = radioButton;
        this.imvBrandIcon = imvBrandIcon;
        this.txvId = txvId;
        this.txvText = txvText;
        this.txvTextHint = txvTextHint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static FilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // while still returning the layout's own root. Attaching in the same call would return
        // parent instead, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.item_qr_filter_radio, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static FilterItemBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up. When a lookup fails, the break leaves it at that
        // id, which the message below then names. For example, if radioButton and imvBrandIcon are
        // found but txvId is not, id still equals R.id.txvId.
        int id;
        missingId: {
            id = R.id.radioButton;
            RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }

            id = R.id.imvBrandIcon;
            ImageView imvBrandIcon = ViewBindings.findChildViewById(rootView, id);
            if (imvBrandIcon == null) {
                break missingId;
            }

            id = R.id.txvId;
            TextView txvId = ViewBindings.findChildViewById(rootView, id);
            if (txvId == null) {
                break missingId;
            }

            id = R.id.txvText;
            TextView txvText = ViewBindings.findChildViewById(rootView, id);
            if (txvText == null) {
                break missingId;
            }

            id = R.id.txvTextHint;
            TextView txvTextHint = ViewBindings.findChildViewById(rootView, id);
            if (txvTextHint == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new FilterItemBinding((LinearLayout) rootView, radioButton, imvBrandIcon, txvId, txvText, txvTextHint);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
