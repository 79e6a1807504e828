/*
 * Wraps the liquidation layout of a balance, exposing a collapsing toolbar holding a
 * MaterialToolbar, the date and total net texts, the state view, the balance RecyclerView and a
 * progress bar. inflate inflates detached, attaches by hand when asked and passes the root to
 * bind. bind resolves all seven children below the root in a fixed order and throws a
 * NullPointerException naming the first missing ID. The constructor is public, so the binding can
 * also be built from views a caller already holds.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.melvalor.core_app.viewcustom.stateview.StateView;

/**
 * Binding for the liquidation list of a balance (fragment_liquidation): header texts, state view, list and progress.
 */
public final class FragmentLiquidationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as CollapsingToolbarLayout, not a toolbar, although the field is named toolbar; the
     * MaterialToolbar is tblLiquidation.
     */
    @NonNull
    public final CollapsingToolbarLayout toolbar;

    @NonNull
    public final MaterialToolbar tblLiquidation;

    @NonNull
    public final MaterialTextView date;

    @NonNull
    public final MaterialTextView totalNet;

    @NonNull
    public final StateView itemState;

    @NonNull
    public final RecyclerView rvBalance;

    /**
     * The progress indicator of this screen, bound from R.id.loginProgress.
     */
    @NonNull
    public final ProgressBar loginProgress;

    /**
     * Stores the views as given and does no lookup, so only bind guarantees that they came from
     * one inflated tree.
     */
    public FragmentLiquidationBinding(@NonNull LinearLayout rootView, @NonNull CollapsingToolbarLayout toolbar, @NonNull MaterialToolbar tblLiquidation, @NonNull MaterialTextView date, @NonNull MaterialTextView totalNet, @NonNull StateView itemState, @NonNull RecyclerView rvBalance, @NonNull ProgressBar loginProgress) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tblLiquidation = tblLiquidation;
        this.date = date;
        this.totalNet = totalNet;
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
    public static FragmentLiquidationBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form passes no parent and never attaches.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLiquidationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach false keeps root as the layout's LinearLayout; with attach true the inflater
        // would return the parent, and bind's cast and search would target the wrong view.
        View root = inflater.inflate(R.layout.fragment_liquidation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static FragmentLiquidationBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first sets id and then breaks out of the block on a miss, so id always names
        // the view that failed. For example, if date and rvBalance are both absent, the break
        // happens at date, because it is looked up earlier.
        missingId: {
            id = R.id.toolbar;
            // ViewBindings.findChildViewById searches only below rootView, so the root's own ID is
            // never matched.
            CollapsingToolbarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tblLiquidation;
            MaterialToolbar tblLiquidation = ViewBindings.findChildViewById(rootView, id);
            if (tblLiquidation == null) {
                break missingId;
            }

            id = R.id.date;
            MaterialTextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.totalNet;
            MaterialTextView totalNet = ViewBindings.findChildViewById(rootView, id);
            if (totalNet == null) {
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

            // Reached only when all seven lookups succeed. The cast still requires the root to be
            // a LinearLayout.
            return new FragmentLiquidationBinding((LinearLayout) rootView, toolbar, tblLiquidation, date, totalNet, itemState, rvBalance, loginProgress);
        }
        // getResourceName yields the full package:type/name form of the ID that failed, which the
        // message appends after its fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
