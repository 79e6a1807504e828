/*
 * Holds the disclaimer row's root and its three child views, so a caller finds them once. inflate
 * always inflates unattached, adds the root to the parent only on request, and then calls bind.
 * bind looks up each required id in turn. It builds the binding only if all three are found;
 * otherwise it throws, naming the first id it could not find.
 */
package yi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.google.android.material.textview.MaterialTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;

/**
 * Binding for the movements disclaimer row: more-info icon, text and close icon (item_movements_disclaimer).
 */
public final class ItemMovementsDisclaimerBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, as ViewBinding requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivMoreInfo;

    @NonNull
    public final MaterialTextView tvDisclaimer;

    @NonNull
    public final ImageView ivClose;

    /**
     * Takes views already found; bind is the path that checks them.
     */
    public ItemMovementsDisclaimerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMoreInfo, @NonNull MaterialTextView tvDisclaimer, @NonNull ImageView ivClose) {
        this.rootView = rootView;
        this.ivMoreInfo = ivMoreInfo;
        this.tvDisclaimer = tvDisclaimer;
        this.ivClose = ivClose;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMovementsDisclaimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with the parent but without attaching still gives the row the parent's layout
        // params. It also returns the row itself, not the parent.
        View root = inflater.inflate(R.layout.item_movements_disclaimer, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static ItemMovementsDisclaimerBinding bind(@NonNull View rootView) {
        int id;
        // After a break, id still holds the id of the lookup that failed, and the code after the
        // block reports it.
        missingId: {
            id = R.id.iv_more_info;
            // findChildViewById searches below the root, not the root itself, so every lookup
            // fails if rootView is not a ViewGroup.
            ImageView ivMoreInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivMoreInfo == null) {
                break missingId;
            }

            id = R.id.tv_disclaimer;
            MaterialTextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
            if (tvDisclaimer == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            // Cast on the assumption that the layout root is a ConstraintLayout; any other root
            // throws ClassCastException.
            return new ItemMovementsDisclaimerBinding((ConstraintLayout) rootView, ivMoreInfo, tvDisclaimer, ivClose);
        }
        // getResourceName gives package:type/entry, so a row without its close icon gives a
        // message ending in id/iv_close.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
