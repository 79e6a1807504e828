/*
 * Gives typed access to the views of fragment_list_establishments. inflate builds the layout and
 * hands its root to bind. bind finds the eleven required views by id in a fixed order, throws at
 * the first missing one, and otherwise passes them all to the public constructor. The constructor
 * only stores references. getEtEstablishmentSearch returns the stored search field and does not
 * look it up again.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melvalor.core_app.viewcustom.stateview.StateView;

/**
 * Binding for fragment_list_establishments: the establishment picker (search, select-all header, list, empty state).
 */
public final class FragmentListEstablishmentsBinding implements ViewBinding {
    /**
     * The layout root, returned by getRoot; bind needs it to be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialToolbar tblEstablishments;

    @NonNull
    public final TextInputLayout tilEstablishmentSearch;

    @NonNull
    public final TextInputEditText tiEstablishmentsSearch;

    /**
     * The select-all box and cEstablishmentsSelected come from different ids, so they are two
     * separate check boxes.
     */
    @NonNull
    public final CheckBox selectAllCheckbox;

    @NonNull
    public final CheckBox cEstablishmentsSelected;

    @NonNull
    public final TextView tvEarlyEstablishmentsSelected;

    @NonNull
    public final View divider;

    @NonNull
    public final RecyclerView rvEstablishments;

    /**
     * itemState and stateView come from different ids, so they are two distinct StateViews, each
     * shown or hidden on its own.
     */
    @NonNull
    public final StateView itemState;

    @NonNull
    public final StateView stateView;

    /**
     * A ConstraintLayout Group: setting its visibility changes every view it references.
     */
    @NonNull
    public final Group grpEstablishmentSelected;

    /**
     * Public, so a caller holding its own views can build a binding without bind's lookups.
     */
    public FragmentListEstablishmentsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar tblEstablishments, @NonNull TextInputLayout tilEstablishmentSearch, @NonNull TextInputEditText tiEstablishmentsSearch, @NonNull CheckBox selectAllCheckbox, @NonNull CheckBox cEstablishmentsSelected, @NonNull TextView tvEarlyEstablishmentsSelected, @NonNull View divider, @NonNull RecyclerView rvEstablishments, @NonNull StateView itemState, @NonNull StateView stateView, @NonNull Group grpEstablishmentSelected) {
        this.rootView = rootView;
        this.tblEstablishments = tblEstablishments;
        this.tilEstablishmentSearch = tilEstablishmentSearch;
        this.tiEstablishmentsSearch = tiEstablishmentsSearch;
        this.selectAllCheckbox = selectAllCheckbox;
        this.cEstablishmentsSelected = cEstablishmentsSelected;
        this.tvEarlyEstablishmentsSelected = tvEarlyEstablishmentsSelected;
        this.divider = divider;
        this.rvEstablishments = rvEstablishments;
        this.itemState = itemState;
        this.stateView = stateView;
        this.grpEstablishmentSelected = grpEstablishmentSelected;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentListEstablishmentsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent layout params and is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentListEstablishmentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false returns the layout root that bind needs; with true, the parent
        // would be returned instead.
        View root = inflater.inflate(R.layout.fragment_list_establishments, parent, false);
        // Attaching needs a non-null parent; the one-argument inflate always passes null with
        // false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static FragmentListEstablishmentsBinding bind(@NonNull View rootView) {
        // id holds the last id tried, so after a break it names the view that was missing.
        int id;
        // A failed lookup breaks out of this labelled block, skipping the return and reaching the
        // throw. Example: if rvEstablishments is missing, the seven lookups before it passed and
        // id equals R.id.rvEstablishments.
        missingId: {
            id = R.id.tblEstablishments;
            MaterialToolbar tblEstablishments = ViewBindings.findChildViewById(rootView, id);
            if (tblEstablishments == null) {
                break missingId;
            }

            id = R.id.tilEstablishmentSearch;
            TextInputLayout tilEstablishmentSearch = ViewBindings.findChildViewById(rootView, id);
            if (tilEstablishmentSearch == null) {
                break missingId;
            }

            id = R.id.tiEstablishmentsSearch;
            TextInputEditText tiEstablishmentsSearch = ViewBindings.findChildViewById(rootView, id);
            if (tiEstablishmentsSearch == null) {
                break missingId;
            }

            id = R.id.selectAllCheckbox;
            CheckBox selectAllCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (selectAllCheckbox == null) {
                break missingId;
            }

            id = R.id.cEstablishmentsSelected;
            CheckBox cEstablishmentsSelected = ViewBindings.findChildViewById(rootView, id);
            if (cEstablishmentsSelected == null) {
                break missingId;
            }

            id = R.id.tvEarlyEstablishmentsSelected;
            TextView tvEarlyEstablishmentsSelected = ViewBindings.findChildViewById(rootView, id);
            if (tvEarlyEstablishmentsSelected == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.rvEstablishments;
            RecyclerView rvEstablishments = ViewBindings.findChildViewById(rootView, id);
            if (rvEstablishments == null) {
                break missingId;
            }

            id = R.id.itemState;
            StateView itemState = ViewBindings.findChildViewById(rootView, id);
            if (itemState == null) {
                break missingId;
            }

            id = R.id.stateView;
            StateView stateView = ViewBindings.findChildViewById(rootView, id);
            if (stateView == null) {
                break missingId;
            }

            id = R.id.grpEstablishmentSelected;
            Group grpEstablishmentSelected = ViewBindings.findChildViewById(rootView, id);
            if (grpEstablishmentSelected == null) {
                break missingId;
            }

            // This is reached only when all eleven lookups succeed. The cast needs the root to be
            // a ConstraintLayout; any other root type throws ClassCastException here.
            return new FragmentListEstablishmentsBinding((ConstraintLayout) rootView, tblEstablishments, tilEstablishmentSearch, tiEstablishmentsSearch, selectAllCheckbox, cEstablishmentsSelected, tvEarlyEstablishmentsSelected, divider, rvEstablishments, itemState, stateView, grpEstablishmentSelected);
        }
        // getResourceName gives the full package:id/entry name, so the message ends in, for
        // example, :id/rvEstablishments.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** The search field under the name the list's clear-search click uses. */
    @NonNull
    public TextInputEditText getEtEstablishmentSearch() {
        // This returns the same object as tiEstablishmentsSearch, so text cleared through either
        // name clears the one field.
        return tiEstablishmentsSearch;
    }
}
