/*
 * Gives typed access to the views of fragment_filter. bind casts the root to LinearLayout, and the
 * constructor fills every field through the private find, in field order. The first missing id
 * therefore aborts construction and is named in the exception. Alias fields are not looked up:
 * each one copies the reference of a field set just before it, so all names for a view point to
 * one object.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for the movements/liquidations filter screen (fragment_filter): the toolbar with the
 * apply action, the clear link and the date, amount, establishment and movements-type groups.
 * The et* fields (read by the dispatcher) and tiList are the same views as their ti* fields.
 */
public final class FilterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull public final MaterialToolbar tblLiquidation;
    @NonNull public final TextView tvFilterClear;
    /**
     * These groups are typed as plain View, so only View operations such as visibility are
     * available on them.
     */
    @NonNull public final View groupFilterDate;
    @NonNull public final View groupFilterDateByMonth;
    @NonNull public final TextView tvFilterDate;
    @NonNull public final TextInputEditText tiFilterDate;
    @NonNull public final TextView tvFilterAmountTotal;
    @NonNull public final View grpAmount;
    @NonNull public final CheckBox cbFilterRange;
    @NonNull public final SwitchMaterial swAmountRange;
    @NonNull public final TextInputLayout tilFilterAmount;
    @NonNull public final TextInputEditText tiFilterAmount;
    @NonNull public final TextInputEditText etFilterAmount;
    @NonNull public final View grpAmountRange;
    @NonNull public final TextInputLayout tilFilterAmountStart;
    @NonNull public final TextInputEditText tiFilterAmountStart;
    @NonNull public final TextInputEditText etFilterAmountStart;
    @NonNull public final TextInputLayout tilFilterAmountEnd;
    @NonNull public final TextInputEditText tiFilterAmountEnd;
    @NonNull public final TextInputEditText etFilterAmountEnd;
    @NonNull public final View grpEstablishment;
    @NonNull public final TextView tvFilterEstablishment;
    @NonNull public final TextInputLayout tilSelectedList;
    @NonNull public final TextInputEditText tiSelectedList;
    @NonNull public final TextInputEditText etFilterEstablishment;
    @NonNull public final View grpList;
    @NonNull public final TextView tvFilterList;
    @NonNull public final TextInputLayout tilFilterList;
    @NonNull public final TextInputEditText tiFilterList;
    @NonNull public final TextInputEditText tiList;
    @NonNull public final TextInputEditText etFilterMovements;

    /**
     * The order matters for the aliases: each alias line reads a final field that must already be
     * assigned.
     */
    private FilterBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.tblLiquidation = find(rootView, R.id.tblLiquidation);
        this.tvFilterClear = find(rootView, R.id.tvFilterClear);
        this.groupFilterDate = find(rootView, R.id.groupFilterDate);
        this.groupFilterDateByMonth = find(rootView, R.id.groupFilterDateByMonth);
        this.tvFilterDate = find(rootView, R.id.tvFilterDate);
        this.tiFilterDate = find(rootView, R.id.tiFilterDate);
        this.tvFilterAmountTotal = find(rootView, R.id.tvFilterAmountTotal);
        this.grpAmount = find(rootView, R.id.grpAmount);
        this.cbFilterRange = find(rootView, R.id.cbFilterRange);
        this.swAmountRange = find(rootView, R.id.swAmountRange);
        this.tilFilterAmount = find(rootView, R.id.tilFilterAmount);
        this.tiFilterAmount = find(rootView, R.id.tiFilterAmount);
        // This must follow the tiFilterAmount lookup. The right side reads a blank final field,
        // and Java rejects reading one before it is definitely assigned.
        this.etFilterAmount = tiFilterAmount;
        this.grpAmountRange = find(rootView, R.id.grpAmountRange);
        this.tilFilterAmountStart = find(rootView, R.id.tilFilterAmountStart);
        this.tiFilterAmountStart = find(rootView, R.id.tiFilterAmountStart);
        this.etFilterAmountStart = tiFilterAmountStart;
        this.tilFilterAmountEnd = find(rootView, R.id.tilFilterAmountEnd);
        this.tiFilterAmountEnd = find(rootView, R.id.tiFilterAmountEnd);
        this.etFilterAmountEnd = tiFilterAmountEnd;
        this.grpEstablishment = find(rootView, R.id.grpEstablishment);
        this.tvFilterEstablishment = find(rootView, R.id.tvFilterEstablishment);
        this.tilSelectedList = find(rootView, R.id.tilSelectedList);
        this.tiSelectedList = find(rootView, R.id.tiSelectedList);
        // etFilterEstablishment points to the tiSelectedList view; it has no lookup of its own.
        this.etFilterEstablishment = tiSelectedList;
        this.grpList = find(rootView, R.id.grpList);
        this.tvFilterList = find(rootView, R.id.tvFilterList);
        this.tilFilterList = find(rootView, R.id.tilFilterList);
        this.tiFilterList = find(rootView, R.id.tiFilterList);
        // tiList and etFilterMovements both point to tiFilterList, so three fields share one view,
        // and text set through any of them shows in all three.
        this.tiList = tiFilterList;
        this.etFilterMovements = tiFilterList;
    }

    /** Looks a view up; a missing one is named in the exception. */
    @NonNull
    private static <T extends View> T find(@NonNull View rootView, int id) {
        // T is inferred from the field being assigned. The erased cast is checked at that
        // assignment, so a view of another type throws ClassCastException in the constructor.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // The full package:id/entry name goes into the message, so the failing view can be
            // identified.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is left unattached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false returns the layout root that bind needs; the parent only supplies
        // layout params.
        View root = inflater.inflate(R.layout.fragment_filter, parent, false);
        // Attaching needs a non-null parent; the one-argument inflate always passes null with
        // false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilterBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout; otherwise the cast throws ClassCastException before any
        // lookup runs.
        return new FilterBinding((LinearLayout) rootView);
    }
}
