package com.dorvelor.mobile.comercios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.melvalor.core_app.viewcustom.stateview.StateView;

/**
 * Historial de links de pago con filtros.
 */
public final class FragmentPaymentHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar tblPaymentHistory;

    @NonNull
    public final MaterialButton btnFilter;

    @NonNull
    public final TextView txtFilterCount;

    @NonNull
    public final RecyclerView rvFilter;

    @NonNull
    public final RecyclerView rvPaymentHistory;

    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final StateView paymentHistoryErrorState;

    public FragmentPaymentHistoryBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar tblPaymentHistory, @NonNull MaterialButton btnFilter, @NonNull TextView txtFilterCount, @NonNull RecyclerView rvFilter, @NonNull RecyclerView rvPaymentHistory, @NonNull ProgressBar loadingProgress, @NonNull StateView paymentHistoryErrorState) {
        this.rootView = rootView;
        this.tblPaymentHistory = tblPaymentHistory;
        this.btnFilter = btnFilter;
        this.txtFilterCount = txtFilterCount;
        this.rvFilter = rvFilter;
        this.rvPaymentHistory = rvPaymentHistory;
        this.loadingProgress = loadingProgress;
        this.paymentHistoryErrorState = paymentHistoryErrorState;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_payment_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static FragmentPaymentHistoryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tblPaymentHistory;
            MaterialToolbar tblPaymentHistory = ViewBindings.findChildViewById(rootView, id);
            if (tblPaymentHistory == null) {
                break missingId;
            }

            id = R.id.btnFilter;
            MaterialButton btnFilter = ViewBindings.findChildViewById(rootView, id);
            if (btnFilter == null) {
                break missingId;
            }

            id = R.id.txtFilterCount;
            TextView txtFilterCount = ViewBindings.findChildViewById(rootView, id);
            if (txtFilterCount == null) {
                break missingId;
            }

            id = R.id.rvFilter;
            RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
            if (rvFilter == null) {
                break missingId;
            }

            id = R.id.rvPaymentHistory;
            RecyclerView rvPaymentHistory = ViewBindings.findChildViewById(rootView, id);
            if (rvPaymentHistory == null) {
                break missingId;
            }

            id = R.id.loadingProgress;
            ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgress == null) {
                break missingId;
            }

            id = R.id.paymentHistoryErrorState;
            StateView paymentHistoryErrorState = ViewBindings.findChildViewById(rootView, id);
            if (paymentHistoryErrorState == null) {
                break missingId;
            }

            return new FragmentPaymentHistoryBinding((LinearLayout) rootView, tblPaymentHistory, btnFilter, txtFilterCount, rvFilter, rvPaymentHistory, loadingProgress, paymentHistoryErrorState);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
