/*
 * Binds the item_qr_selector_filter row, a LinearLayout holding the filter container and its name
 * text, to typed fields. inflate creates the row detached and passes it to bind, which checks both
 * ids and throws before constructing anything. The constructor is private, so bind is the only way
 * to obtain an instance.
 */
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
 * Binding for one choice of the QR selector (item_qr_selector_filter): the row and its name.
 */
public final class ItemQrSelectorFilterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout containerFilter;
    @NonNull
    public final TextView txtName;

    private ItemQrSelectorFilterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout containerFilter, @NonNull TextView txtName) {
        this.rootView = rootView;
        this.containerFilter = containerFilter;
        this.txtName = txtName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemQrSelectorFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQrSelectorFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A null parent combined with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.item_qr_selector_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemQrSelectorFilterBinding bind(@NonNull View rootView) {
        // View.findViewById also matches the root itself, so container_filter may be the row's own
        // id; the cast below still requires the root to be a LinearLayout.
        LinearLayout containerFilter = rootView.findViewById(R.id.container_filter);
        if (containerFilter == null) throw missing(rootView, R.id.container_filter);
        TextView txtName = rootView.findViewById(R.id.txt_name);
        if (txtName == null) throw missing(rootView, R.id.txt_name);
        return new ItemQrSelectorFilterBinding((LinearLayout) rootView, containerFilter, txtName);
    }

    /**
     * Returns the exception rather than throwing it, so each check reads as a single throw
     * statement, and the message names the id, for example id/txt_name.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
