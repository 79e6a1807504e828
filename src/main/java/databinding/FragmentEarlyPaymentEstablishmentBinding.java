/*
 * Holds the views of the early payment establishment screen: toolbar, description group, search
 * input, select-all check box with its text, divider, list and state view. Its only inflate method
 * always inflates with no parent and never attaches, so the caller must add getRoot to a
 * container. The private constructor looks every field up by ID once, right after inflation, and
 * there is no separate bind entry point.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melvalor.core_app.viewcustom.stateview.StateView;

/**
 * Binding for the early-payment establishment selection (fragment_early_payment_establishment):
 * toolbar with the apply item, search field, description, select-all check, list and state view.
 */
public final class FragmentEarlyPaymentEstablishmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final MaterialToolbar tblEstablishments;
    /**
     * A ConstraintLayout Group: setting its visibility applies that visibility to every view it
     * references in one call.
     */
    @NonNull
    public final Group grpDescription;
    @NonNull
    public final TextInputLayout tilEstablishmentSearch;
    @NonNull
    public final TextInputEditText tiEstablishmentsSearch;
    @NonNull
    public final MaterialCheckBox cEstablishmentsSelected;
    @NonNull
    public final TextView tvEarlyEstablishmentsSelected;
    /**
     * Typed only as View, so just the base View API is available through this field.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final RecyclerView rvZenroVioEstablishments;
    @NonNull
    public final StateView itemState;

    /**
     * Reached only from inflate; the lookups use the IDs from
     * fragment_early_payment_establishment.
     */
    private FragmentEarlyPaymentEstablishmentBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.tblEstablishments = rootView.findViewById(R.id.tbl_establishments);
        this.grpDescription = rootView.findViewById(R.id.grp_description);
        this.tilEstablishmentSearch = rootView.findViewById(R.id.til_establishment_search);
        this.tiEstablishmentsSearch = rootView.findViewById(R.id.ti_establishments_search);
        this.cEstablishmentsSelected = rootView.findViewById(R.id.c_establishments_selected);
        this.tvEarlyEstablishmentsSelected = rootView.findViewById(R.id.tv_early_establishments_selected);
        this.divider = rootView.findViewById(R.id.divider);
        this.rvZenroVioEstablishments = rootView.findViewById(R.id.rv_zenro_vio_establishments);
        this.itemState = rootView.findViewById(R.id.item_state);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEarlyPaymentEstablishmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater has no container from which to build layout params for
        // the root.
        View root = inflater.inflate(R.layout.fragment_early_payment_establishment, null, false);
        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        return new FragmentEarlyPaymentEstablishmentBinding((ConstraintLayout) root);
    }
}
