package com.dorvelor.mobile.comercios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dorvelor.mobile.comercios.R;

/**
 * Binding for the sale point warning dialog (dialog_qr_warning): its accept action.
 */
public final class DialogQrWarningBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView txtWarningAction;

    private DialogQrWarningBinding(@NonNull LinearLayout rootView, @NonNull TextView txtWarningAction) {
        this.rootView = rootView;
        this.txtWarningAction = txtWarningAction;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogQrWarningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogQrWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_qr_warning, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogQrWarningBinding bind(@NonNull View rootView) {
        TextView txtWarningAction = rootView.findViewById(R.id.txt_warning_action);
        if (txtWarningAction == null) throw missing(rootView, R.id.txt_warning_action);
        return new DialogQrWarningBinding((LinearLayout) rootView, txtWarningAction);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
