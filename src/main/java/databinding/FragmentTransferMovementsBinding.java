/*
 * Binds the fragment_transfer_movements layout under a LinearLayout root. It holds an included
 * header exposed as its own ItemBalanceHeaderBinding, a RadioGroup with two MaterialRadioButtons,
 * a filter button with a count text, two RecyclerViews, a StateView and a ProgressBar. inflate
 * always passes the root to bind, which finds the ten views in a fixed order and builds the
 * binding only when all are present. The header differs from the other fields: it is a nested
 * binding object rather than a view, so its inner views are reached through it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import com.melvalor.core_app.viewcustom.stateview.StateView;

/**
 * Binding for the balance tab (fragment_transfer_movements): filter header, movement-type buttons, filter button, filter chips, state view, list and progress.
 */
public final class FragmentTransferMovementsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding built in bind from the view found under R.id.headerEstablishment, not that
     * view itself.
     */
    @NonNull
    public final ItemBalanceHeaderBinding headerEstablishment;

    /**
     * btnPresent and btnOnline are looked up from the root like every other view, not through this
     * group.
     */
    @NonNull
    public final RadioGroup toggleButton;

    @NonNull
    public final MaterialRadioButton btnPresent;

    @NonNull
    public final MaterialRadioButton btnOnline;

    @NonNull
    public final MaterialButton btnFilter;

    @NonNull
    public final MaterialTextView txtFilterCount;

    @NonNull
    public final RecyclerView rvFilter;

    @NonNull
    public final StateView itemState;

    @NonNull
    public final RecyclerView rvMovements;

    @NonNull
    public final ProgressBar loginProgress;

    /**
     * Takes the header as a binding, not a view, because bind has already converted it. The
     * remaining arguments are plain views.
     */
    public FragmentTransferMovementsBinding(@NonNull LinearLayout rootView, @NonNull ItemBalanceHeaderBinding headerEstablishment, @NonNull RadioGroup toggleButton, @NonNull MaterialRadioButton btnPresent, @NonNull MaterialRadioButton btnOnline, @NonNull MaterialButton btnFilter, @NonNull MaterialTextView txtFilterCount, @NonNull RecyclerView rvFilter, @NonNull StateView itemState, @NonNull RecyclerView rvMovements, @NonNull ProgressBar loginProgress) {
        this.rootView = rootView;
        this.headerEstablishment = headerEstablishment;
        this.toggleButton = toggleButton;
        this.btnPresent = btnPresent;
        this.btnOnline = btnOnline;
        this.btnFilter = btnFilter;
        this.txtFilterCount = txtFilterCount;
        this.rvFilter = rvFilter;
        this.itemState = itemState;
        this.rvMovements = rvMovements;
        this.loginProgress = loginProgress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTransferMovementsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTransferMovementsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so the returned view is the layout's root, which is what bind
        // needs; addView attaches it afterwards when asked.
        View root = inflater.inflate(R.layout.fragment_transfer_movements, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static FragmentTransferMovementsBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves the labelled block with id set to the view that failed, and the code
        // after the block turns that id into the exception message.
        missingId: {
            id = R.id.headerEstablishment;
            View headerEstablishmentView = ViewBindings.findChildViewById(rootView, id);
            if (headerEstablishmentView == null) {
                break missingId;
            }
            // The header is converted to its nested binding here, before the remaining views are
            // looked up. This way the header binding is created only once its view has been found.
            ItemBalanceHeaderBinding headerEstablishment = ItemBalanceHeaderBinding.bind(headerEstablishmentView);

            id = R.id.toggleButton;
            RadioGroup toggleButton = ViewBindings.findChildViewById(rootView, id);
            if (toggleButton == null) {
                break missingId;
            }

            id = R.id.btn_present;
            MaterialRadioButton btnPresent = ViewBindings.findChildViewById(rootView, id);
            if (btnPresent == null) {
                break missingId;
            }

            id = R.id.btn_online;
            MaterialRadioButton btnOnline = ViewBindings.findChildViewById(rootView, id);
            if (btnOnline == null) {
                break missingId;
            }

            id = R.id.btnFilter;
            MaterialButton btnFilter = ViewBindings.findChildViewById(rootView, id);
            if (btnFilter == null) {
                break missingId;
            }

            id = R.id.txtFilterCount;
            MaterialTextView txtFilterCount = ViewBindings.findChildViewById(rootView, id);
            if (txtFilterCount == null) {
                break missingId;
            }

            id = R.id.rvFilter;
            RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
            if (rvFilter == null) {
                break missingId;
            }

            id = R.id.itemState;
            StateView itemState = ViewBindings.findChildViewById(rootView, id);
            if (itemState == null) {
                break missingId;
            }

            id = R.id.rvMovements;
            RecyclerView rvMovements = ViewBindings.findChildViewById(rootView, id);
            if (rvMovements == null) {
                break missingId;
            }

            id = R.id.loginProgress;
            ProgressBar loginProgress = ViewBindings.findChildViewById(rootView, id);
            if (loginProgress == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded. The root cast fails with
            // ClassCastException if the root is not a LinearLayout.
            return new FragmentTransferMovementsBinding((LinearLayout) rootView, headerEstablishment, toggleButton, btnPresent, btnOnline, btnFilter, txtFilterCount, rvFilter, itemState, rvMovements, loginProgress);
        }
        // For a missing rvFilter, for example, id still holds R.id.rvFilter here, and
        // getResourceName turns it into its package:id/rvFilter name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
