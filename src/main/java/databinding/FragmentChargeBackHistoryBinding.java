/*
 * Binds fragment_charge_back_history, rooted at a ConstraintLayout, into a toolbar, a list, a
 * state view and a progress bar. Each view is checked with its own throw instead of a labelled
 * block, but the order of checks still decides which id a failure names. The constructor is
 * private, so bind, called directly or through inflate, is the only way to get an instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.melvalor.core_app.viewcustom.stateview.StateView;

/**
 * Binding for the chargeback history (fragment_charge_back_history): toolbar, list, error state and page loader.
 */
public final class FragmentChargeBackHistoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialToolbar tblChargeBackHistory;

    @NonNull
    public final RecyclerView rvwChargeBack;

    @NonNull
    public final StateView chargeBackErrorState;

    @NonNull
    public final ProgressBar loadingProgress;

    /**
     * Private so that only bind, which has checked every view, can create this holder.
     */
    private FragmentChargeBackHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar tblChargeBackHistory, @NonNull RecyclerView rvwChargeBack, @NonNull StateView chargeBackErrorState, @NonNull ProgressBar loadingProgress) {
        this.rootView = rootView;
        this.tblChargeBackHistory = tblChargeBackHistory;
        this.rvwChargeBack = rvwChargeBack;
        this.chargeBackErrorState = chargeBackErrorState;
        this.loadingProgress = loadingProgress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChargeBackHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChargeBackHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the inflated root rather than parent, because attachToRoot is false. Attaching
        // is a separate addView that needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_charge_back_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChargeBackHistoryBinding bind(@NonNull View rootView) {
        // rootView.findViewById searches the whole tree and also matches the root itself, not only
        // the root's children.
        MaterialToolbar tblChargeBackHistory = rootView.findViewById(R.id.tbl_charge_back_history);
        if (tblChargeBackHistory == null) {
            // The first missing view throws at once, so the later checks never run. Each message
            // is built from the same id that was just looked up.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tbl_charge_back_history));
        }
        RecyclerView rvwChargeBack = rootView.findViewById(R.id.rvw_charge_back);
        if (rvwChargeBack == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rvw_charge_back));
        }
        StateView chargeBackErrorState = rootView.findViewById(R.id.charge_back_error_state);
        if (chargeBackErrorState == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.charge_back_error_state));
        }
        ProgressBar loadingProgress = rootView.findViewById(R.id.loading_progress);
        if (loadingProgress == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.loading_progress));
        }
        // The cast requires the root to be a ConstraintLayout.
        return new FragmentChargeBackHistoryBinding((ConstraintLayout) rootView, tblChargeBackHistory, rvwChargeBack, chargeBackErrorState, loadingProgress);
    }
}
