/*
 * Gives typed access to one row of item_filter_bank. bind and inflate both end in the private
 * constructor, which uses findViewById under the given root to look up the header text and the
 * check box.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.dorvelor.mobile.comercios.R;

/**
 * Binding for item_filter_bank: one bank of the main filter (name and check box).
 */
public final class FilterBankBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView header;
    @NonNull
    public final CheckBox checkBox;

    /**
     * Each lookup searches the given root and its descendants for the id.
     */
    private FilterBankBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.header = rootView.findViewById(R.id.header);
        this.checkBox = rootView.findViewById(R.id.checkBox);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterBankBinding bind(@NonNull View rootView) {
        // bind wraps an already inflated view without inflating anything.
        return new FilterBankBinding(rootView);
    }

    @NonNull
    public static FilterBankBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the row root, not the parent, is bound; attaching needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_filter_bank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
