/*
 * Wraps one inflated, read-only establishment row (a LinearLayout root) with its brand icon and
 * five text fields. The row has the same view ids as the selectable row but no check box. The two
 * inflate methods inflate the layout, optionally add it to a parent, and then call bind. bind can
 * also wrap a view inflated elsewhere, and it only builds the binding once every id resolves.
 */
package ui.binding;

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
 * Binding for item_establishments_shown: one establishment of a collaborator (brand, sale method, id, names, bank).
 */
public final class ItemEstablishmentsShownBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imvEstablishmentBrandIcon;

    @NonNull
    public final TextView txvEstablishmentSaleMethod;

    @NonNull
    public final TextView txvEstablishmentId;

    @NonNull
    public final TextView txvEstablishmentFantasyName;

    @NonNull
    public final TextView txvEstablishmentBusinessArea;

    @NonNull
    public final TextView txvEstablishmentBank;

    /**
     * Assigns the views as given and checks nothing; bind is the path that guarantees each one
     * exists under rootView.
     */
    public ItemEstablishmentsShownBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvEstablishmentBrandIcon, @NonNull TextView txvEstablishmentSaleMethod, @NonNull TextView txvEstablishmentId, @NonNull TextView txvEstablishmentFantasyName, @NonNull TextView txvEstablishmentBusinessArea, @NonNull TextView txvEstablishmentBank) {
        this.rootView = rootView;
        this.imvEstablishmentBrandIcon = imvEstablishmentBrandIcon;
        this.txvEstablishmentSaleMethod = txvEstablishmentSaleMethod;
        this.txvEstablishmentId = txvEstablishmentId;
        this.txvEstablishmentFantasyName = txvEstablishmentFantasyName;
        this.txvEstablishmentBusinessArea = txvEstablishmentBusinessArea;
        this.txvEstablishmentBank = txvEstablishmentBank;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout root that a holder or container displays.
        return rootView;
    }

    @NonNull
    public static ItemEstablishmentsShownBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attach, so the root's layout
        // parameters stay unresolved until it is placed in a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEstablishmentsShownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false here and the add is done by hand, so the view is added only once;
        // a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_establishments_shown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static ItemEstablishmentsShownBinding bind(@NonNull View rootView) {
        // After a break, id is the lookup that failed, because each step overwrites it before
        // searching; if txvEstablishmentBank alone is missing, the first five lookups succeed and
        // the message names that last id.
        int id;
        // A failed lookup jumps out of this labeled block, past the return, straight to the
        // exception built below it.
        missingId: {
            id = R.id.imvEstablishmentBrandIcon;
            ImageView imvEstablishmentBrandIcon = ViewBindings.findChildViewById(rootView, id);
            if (imvEstablishmentBrandIcon == null) {
                break missingId;
            }

            id = R.id.txvEstablishmentSaleMethod;
            TextView txvEstablishmentSaleMethod = ViewBindings.findChildViewById(rootView, id);
            if (txvEstablishmentSaleMethod == null) {
                break missingId;
            }

            id = R.id.txvEstablishmentId;
            TextView txvEstablishmentId = ViewBindings.findChildViewById(rootView, id);
            if (txvEstablishmentId == null) {
                break missingId;
            }

            id = R.id.txvEstablishmentFantasyName;
            TextView txvEstablishmentFantasyName = ViewBindings.findChildViewById(rootView, id);
            if (txvEstablishmentFantasyName == null) {
                break missingId;
            }

            id = R.id.txvEstablishmentBusinessArea;
            TextView txvEstablishmentBusinessArea = ViewBindings.findChildViewById(rootView, id);
            if (txvEstablishmentBusinessArea == null) {
                break missingId;
            }

            id = R.id.txvEstablishmentBank;
            TextView txvEstablishmentBank = ViewBindings.findChildViewById(rootView, id);
            if (txvEstablishmentBank == null) {
                break missingId;
            }

            // Casting the root to LinearLayout requires that type at the top of the layout;
            // another type throws ClassCastException.
            return new ItemEstablishmentsShownBinding((LinearLayout) rootView, imvEstablishmentBrandIcon, txvEstablishmentSaleMethod, txvEstablishmentId, txvEstablishmentFantasyName, txvEstablishmentBusinessArea, txvEstablishmentBank);
        }
        // Turns the integer id into a readable resource name before throwing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
