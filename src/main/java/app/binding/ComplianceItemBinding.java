/*
 * Wraps one row of the compliance data list: a header text, a detail text and an icon. A list
 * adapter can inflate a row with inflate and keep the binding, so later rebinds reach the three
 * views directly. bind requires all three ids in the row layout and stops at the first missing
 * one.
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
 * Binding for one compliance data row: the field name, its value and the pending icon.
 */
public final class ComplianceItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemComplianceHeader;

    @NonNull
    public final TextView itemComplianceDetail;

    /**
     * Only the reference is held here; whether the icon is shown or what it displays is left to
     * the code that uses this binding.
     */
    @NonNull
    public final ImageView itemComplianceIcon;

    public ComplianceItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemComplianceHeader, @NonNull TextView itemComplianceDetail, @NonNull ImageView itemComplianceIcon) {
        this.rootView = rootView;
        this.itemComplianceHeader = itemComplianceHeader;
        this.itemComplianceDetail = itemComplianceDetail;
        this.itemComplianceIcon = itemComplianceIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComplianceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComplianceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // For rows inside a RecyclerView, pass attachToParent false, because RecyclerView adds
        // item views itself and an early addView would give the view two parents.
        View root = inflater.inflate(R.layout.compliance_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static ComplianceItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run header, detail, then icon; an id missing earlier is reported even if later
        // ones are missing too.
        missingId: {
            id = R.id.itemComplianceHeader;
            TextView itemComplianceHeader = ViewBindings.findChildViewById(rootView, id);
            if (itemComplianceHeader == null) {
                break missingId;
            }

            id = R.id.itemComplianceDetail;
            TextView itemComplianceDetail = ViewBindings.findChildViewById(rootView, id);
            if (itemComplianceDetail == null) {
                break missingId;
            }

            id = R.id.itemComplianceIcon;
            ImageView itemComplianceIcon = ViewBindings.findChildViewById(rootView, id);
            if (itemComplianceIcon == null) {
                break missingId;
            }

            // Throws ClassCastException if the row root is not a LinearLayout.
            return new ComplianceItemBinding((LinearLayout) rootView, itemComplianceHeader, itemComplianceDetail, itemComplianceIcon);
        }
        // For example, a row layout without itemComplianceIcon gets this far with id set to
        // R.id.itemComplianceIcon, and that name is put in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
