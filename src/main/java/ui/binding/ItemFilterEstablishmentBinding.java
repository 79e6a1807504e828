/*
 * Wraps one establishment row of the filter list: a LinearLayout root with a brand icon, the
 * establishment number, the bank and a selection check box. The inflate methods inflate and
 * optionally attach the layout, then call bind, which resolves the four children in a fixed order
 * and fails fast on the first one absent. The resulting fields are final, so a binding always
 * refers to the same views.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;

/**
 * Binding for item_filter_establishment: one establishment row of the establishment filter (brand, number, bank and its selection checkbox).
 */
public final class ItemFilterEstablishmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imvEstablishmentBrandIcon;

    @NonNull
    public final TextView txvEstablishmentId;

    @NonNull
    public final TextView txvEstablishmentBank;

    @NonNull
    public final CheckBox cEstablishmentsSelected;

    /**
     * Takes the views as given and does not check them; values that come from bind are already
     * known to be present.
     */
    public ItemFilterEstablishmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvEstablishmentBrandIcon, @NonNull TextView txvEstablishmentId, @NonNull TextView txvEstablishmentBank, @NonNull CheckBox cEstablishmentsSelected) {
        this.rootView = rootView;
        this.imvEstablishmentBrandIcon = imvEstablishmentBrandIcon;
        this.txvEstablishmentId = txvEstablishmentId;
        this.txvEstablishmentBank = txvEstablishmentBank;
        this.cEstablishmentsSelected = cEstablishmentsSelected;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout root to be placed in the list.
        return rootView;
    }

    @NonNull
    public static ItemFilterEstablishmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so layout parameters are resolved only
        // when the root is later added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFilterEstablishmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false for attaching and adds the view manually afterwards, which is why
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_filter_establishment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static ItemFilterEstablishmentBinding bind(@NonNull View rootView) {
        // Each step sets id before its lookup, so after a break it identifies the missing view;
        // for example, a layout lacking cEstablishmentsSelected passes three lookups and reports
        // that fourth id.
        int id;
        // Breaking from this labeled block skips the constructor call and lands on the throw.
        missingId: {
            id = R.id.imvEstablishmentBrandIcon;
            ImageView imvEstablishmentBrandIcon = ViewBindings.findChildViewById(rootView, id);
            if (imvEstablishmentBrandIcon == null) {
                break missingId;
            }

            id = R.id.txvEstablishmentId;
            TextView txvEstablishmentId = ViewBindings.findChildViewById(rootView, id);
            if (txvEstablishmentId == null) {
                break missingId;
            }

            id = R.id.txvEstablishmentBank;
            TextView txvEstablishmentBank = ViewBindings.findChildViewById(rootView, id);
            if (txvEstablishmentBank == null) {
                break missingId;
            }

            id = R.id.cEstablishmentsSelected;
            CheckBox cEstablishmentsSelected = ViewBindings.findChildViewById(rootView, id);
            if (cEstablishmentsSelected == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast; any other type fails with
            // ClassCastException.
            return new ItemFilterEstablishmentBinding((LinearLayout) rootView, imvEstablishmentBrandIcon, txvEstablishmentId, txvEstablishmentBank, cEstablishmentsSelected);
        }
        // Resolves the id to its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
