/*
 * Binds one action of a floating menu: a ConstraintLayout root holding a FloatingActionButton and
 * its MaterialTextView title. The private constructor leaves inflate as the only way to create a
 * binding, and inflate looks the two children up directly.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.dorvelor.mobile.comercios.R;

/**
 * One action of the home's "+" menu (item_fab_action): its button (fab_qr) and title (tv_qr).
 */
public final class ItemFabActionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FloatingActionButton fabQr;
    @NonNull
    public final MaterialTextView tvQr;

    /**
     * Private, so every instance comes from inflate and always wraps a freshly inflated
     * item_fab_action view.
     */
    private ItemFabActionBinding(@NonNull ConstraintLayout rootView, @NonNull FloatingActionButton fabQr,
            @NonNull MaterialTextView tvQr) {
        this.rootView = rootView;
        this.fabQr = fabQr;
        this.tvQr = tvQr;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFabActionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only to resolve layout parameters; attaching happens by hand below,
        // so a true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.item_fab_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both children come from plain findViewById and are passed on without a check, so the
        // fields hold whatever those lookups return.
        return new ItemFabActionBinding((ConstraintLayout) root, root.findViewById(R.id.fab_qr), root.findViewById(R.id.tv_qr));
    }
}
