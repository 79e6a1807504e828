/*
 * Binds one option row of a filter list: a text header and a RadioButton. inflate inflates the
 * row, optionally adds it to a parent, then calls bind. bind wraps any given root, and the private
 * constructor fills both fields with findViewById without checking them.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.dorvelor.mobile.comercios.R;

/**
 * Binding for item_sale_method: one sale method of the main filter (name and radio button).
 */
public final class SaleMethodItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView filterEstablishmentHeader;
    @NonNull
    public final RadioButton itemSelection;

    /**
     * Both fields come from plain findViewById on the root, so each holds whatever that lookup
     * returns for the given view.
     */
    private SaleMethodItemBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.filterEstablishmentHeader = rootView.findViewById(R.id.filterEstablishmentHeader);
        this.itemSelection = rootView.findViewById(R.id.itemSelection);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SaleMethodItemBinding bind(@NonNull View rootView) {
        // Wraps the given view; each call creates a new binding and repeats both lookups.
        return new SaleMethodItemBinding(rootView);
    }

    @NonNull
    public static SaleMethodItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is always false here and the add is done by hand, so a true attachToParent
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.item_sale_method, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
