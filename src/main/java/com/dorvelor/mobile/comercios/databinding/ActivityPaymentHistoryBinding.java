package com.dorvelor.mobile.comercios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import com.dorvelor.mobile.comercios.R;

/**
 * Binding for the payment-link history activity (activity_payment_history): the host of navigation/payment_link_history.xml.
 */
public final class ActivityPaymentHistoryBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FragmentContainerView nvfPaymentHistory;

    private ActivityPaymentHistoryBinding(@NonNull FrameLayout rootView, @NonNull FragmentContainerView nvfPaymentHistory) {
        this.rootView = rootView;
        this.nvfPaymentHistory = nvfPaymentHistory;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_payment_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPaymentHistoryBinding bind(@NonNull View rootView) {
        FragmentContainerView nvfPaymentHistory = rootView.findViewById(R.id.nvf_payment_history);
        if (nvfPaymentHistory == null) throw missing(rootView, R.id.nvf_payment_history);
        return new ActivityPaymentHistoryBinding((FrameLayout) rootView, nvfPaymentHistory);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
