/*
 * Holds the views of fragment_balance, including the nested binding of an included header layout,
 * so the balance screen can reach them as fields. inflate builds the tree and delegates to bind.
 * bind finds nine children in a fixed order, wraps the header's view with
 * ItemBalanceHeaderBinding.bind before moving on, and throws for the first child it cannot find.
 * The holder keeps these references unchanged for as long as it exists.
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
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import com.melvalor.core_app.viewcustom.stateview.StateView;

/**
 * Binding for the balance tab (fragment_balance): filter header, period buttons, filter chips, state view, list and progress.
 */
public final class FragmentBalanceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is a binding rather than a view: its root is the view found under
     * R.id.headerEstablishment, and the header's own children are reached through it.
     */
    @NonNull
    public final ItemBalanceHeaderBinding headerEstablishment;

    @NonNull
    public final RadioGroup rgPeriod;

    @NonNull
    public final MaterialRadioButton btnDaily;

    @NonNull
    public final MaterialRadioButton btnMonths;

    @NonNull
    public final MaterialTextView txtFilterCount;

    @NonNull
    public final RecyclerView rvFilterLiquidation;

    @NonNull
    public final StateView itemState;

    @NonNull
    public final RecyclerView rvBalance;

    @NonNull
    public final ProgressBar loginProgress;

    /**
     * Fields are assigned in the same order bind finds them. Nothing here checks that they come
     * from one tree.
     */
    public FragmentBalanceBinding(@NonNull LinearLayout rootView, @NonNull ItemBalanceHeaderBinding headerEstablishment, @NonNull RadioGroup rgPeriod, @NonNull MaterialRadioButton btnDaily, @NonNull MaterialRadioButton btnMonths, @NonNull MaterialTextView txtFilterCount, @NonNull RecyclerView rvFilterLiquidation, @NonNull StateView itemState, @NonNull RecyclerView rvBalance, @NonNull ProgressBar loginProgress) {
        this.rootView = rootView;
        this.headerEstablishment = headerEstablishment;
        this.rgPeriod = rgPeriod;
        this.btnDaily = btnDaily;
        this.btnMonths = btnMonths;
        this.txtFilterCount = txtFilterCount;
        this.rvFilterLiquidation = rvFilterLiquidation;
        this.itemState = itemState;
        this.rvBalance = rvBalance;
        this.loginProgress = loginProgress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can create layout params. With attachToRoot
        // false, the layout root is returned and bound, and an attachToParent of true then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_balance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static FragmentBalanceBinding bind(@NonNull View rootView) {
        // Records the id in progress. For example, a layout with every view except loginProgress
        // fails after eight successful lookups, and the message names R.id.loginProgress.
        int id;
        missingId: {
            id = R.id.headerEstablishment;
            View headerEstablishmentView = ViewBindings.findChildViewById(rootView, id);
            if (headerEstablishmentView == null) {
                break missingId;
            }
            // The header view goes to the nested bind only after the null check, so a missing
            // header is reported here under R.id.headerEstablishment rather than from inside the
            // nested binding.
            ItemBalanceHeaderBinding headerEstablishment = ItemBalanceHeaderBinding.bind(headerEstablishmentView);

            id = R.id.rgPeriod;
            RadioGroup rgPeriod = ViewBindings.findChildViewById(rootView, id);
            if (rgPeriod == null) {
                break missingId;
            }

            // The layout ids are btn_daily and btn_months while the fields are btnDaily and
            // btnMonths, so searching the layout by field name will not find these two.
            id = R.id.btn_daily;
            MaterialRadioButton btnDaily = ViewBindings.findChildViewById(rootView, id);
            if (btnDaily == null) {
                break missingId;
            }

            id = R.id.btn_months;
            MaterialRadioButton btnMonths = ViewBindings.findChildViewById(rootView, id);
            if (btnMonths == null) {
                break missingId;
            }

            id = R.id.txtFilterCount;
            MaterialTextView txtFilterCount = ViewBindings.findChildViewById(rootView, id);
            if (txtFilterCount == null) {
                break missingId;
            }

            id = R.id.rvFilterLiquidation;
            RecyclerView rvFilterLiquidation = ViewBindings.findChildViewById(rootView, id);
            if (rvFilterLiquidation == null) {
                break missingId;
            }

            id = R.id.itemState;
            StateView itemState = ViewBindings.findChildViewById(rootView, id);
            if (itemState == null) {
                break missingId;
            }

            id = R.id.rvBalance;
            RecyclerView rvBalance = ViewBindings.findChildViewById(rootView, id);
            if (rvBalance == null) {
                break missingId;
            }

            id = R.id.loginProgress;
            ProgressBar loginProgress = ViewBindings.findChildViewById(rootView, id);
            if (loginProgress == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout, or a ClassCastException is
            // thrown.
            return new FragmentBalanceBinding((LinearLayout) rootView, headerEstablishment, rgPeriod, btnDaily, btnMonths, txtFilterCount, rvFilterLiquidation, itemState, rvBalance, loginProgress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
