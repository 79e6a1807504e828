/*
 * View binding for the QR filter's multi-choice row: it inflates item_filter_multi_selector_qr and
 * keeps its two TextViews, its TextInputLayout and the TextInputEditText inside it in final
 * fields. Either inflate overload ends in bind. bind looks the four children up, title first, and
 * builds the binding only when all of them exist, so a binding never holds a null view.
 */
package qr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * QR filter row: a multi-choice field that opens its selector.
 */
public final class ItemFilterMultiSelectorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    /**
     * bind requires this second TextView just as strictly as the others, so the layout must keep a
     * view with this id even if that view is hidden.
     */
    @NonNull
    public final TextView tvOverHint;

    @NonNull
    public final TextInputLayout tilMultiSelector;

    @NonNull
    public final TextInputEditText tiMultiSelector;

    public ItemFilterMultiSelectorBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvOverHint, @NonNull TextInputLayout tilMultiSelector, @NonNull TextInputEditText tiMultiSelector) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvOverHint = tvOverHint;
        this.tilMultiSelector = tilMultiSelector;
        this.tiMultiSelector = tiMultiSelector;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFilterMultiSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout_ attributes are not applied until a
        // container adds the view with its own params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFilterMultiSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot true would return the parent instead of the row; passing
        // false keeps root as the row, and the addView below does the attaching.
        View root = inflater.inflate(R.layout.item_filter_multi_selector_qr, parent, false);
        // A non-null parent is required whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static ItemFilterMultiSelectorBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block is a single failure exit: each null result breaks to the throw below
        // with id naming that lookup, for example tilMultiSelector when the title and hint were
        // found but the input layout was not.
        missingId: {
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvOverHint;
            TextView tvOverHint = ViewBindings.findChildViewById(rootView, id);
            if (tvOverHint == null) {
                break missingId;
            }

            id = R.id.tilMultiSelector;
            TextInputLayout tilMultiSelector = ViewBindings.findChildViewById(rootView, id);
            if (tilMultiSelector == null) {
                break missingId;
            }

            id = R.id.tiMultiSelector;
            TextInputEditText tiMultiSelector = ViewBindings.findChildViewById(rootView, id);
            if (tiMultiSelector == null) {
                break missingId;
            }

            // The cast assumes the root view is a LinearLayout.
            return new ItemFilterMultiSelectorBinding((LinearLayout) rootView, tvTitle, tvOverHint, tilMultiSelector, tiMultiSelector);
        }
        // getResourceName gives the id's package:type/entry name, so the message names the missing
        // view instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
