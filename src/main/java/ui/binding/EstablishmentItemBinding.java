/*
 * Gives typed access to one row of item_establishment_filter. bind and inflate both end in the
 * private constructor, which uses findViewById under the given root to look up the establishment
 * number label, the name label and the check box.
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
 * Binding for item_establishment_filter: one establishment of the main filter (number, name and check box).
 */
public final class EstablishmentItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView labelIdEstablishment;
    @NonNull
    public final TextView labelFantasyName;
    @NonNull
    public final CheckBox selectionCheck;

    /**
     * Each lookup searches the given root and its descendants for the id.
     */
    private EstablishmentItemBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.labelIdEstablishment = rootView.findViewById(R.id.labelIdEstablishment);
        this.labelFantasyName = rootView.findViewById(R.id.labelFantasyName);
        this.selectionCheck = rootView.findViewById(R.id.selectionCheck);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static EstablishmentItemBinding bind(@NonNull View rootView) {
        // bind wraps an already inflated view without inflating anything.
        return new EstablishmentItemBinding(rootView);
    }

    @NonNull
    public static EstablishmentItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The row is inflated unattached, so the row root rather than the parent is bound;
        // attaching needs a non-null parent.
        View root = inflater.inflate(R.layout.item_establishment_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
