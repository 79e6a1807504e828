/*
 * Binds a filter card whose root is a MaterialCardView and exposes the dataFilter group, the
 * goToFilter image, the clear and count labels and the shapeCountFilter card. bind looks up seven
 * ids in a fixed order and stops at the first one not found, throwing a NullPointerException that
 * names it. Only when all are present does it build the binding, and getRoot then returns the
 * card.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.dorvelor.mobile.comercios.R;

import androidx.viewbinding.ViewBindings;

public final class FilterBinding2 implements ViewBinding {
    @NonNull
    public final com.google.android.material.card.MaterialCardView rootView;

    /**
     * A ConstraintLayout Group, which sets visibility for the views it references all together.
     */
    @NonNull
    public final Group dataFilter;

    @NonNull
    public final ImageView goToFilter;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView labelClear;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView labelCountFilter;

    /**
     * A second MaterialCardView inside the root, separate from rootView.
     */
    @NonNull
    public final com.google.android.material.card.MaterialCardView shapeCountFilter;

    /**
     * Stores the views it is given without any checks, so callers outside bind must supply the
     * right ones.
     */
    public FilterBinding2(@NonNull com.google.android.material.card.MaterialCardView rootView,
            @NonNull Group dataFilter, @NonNull ImageView goToFilter,
            @NonNull com.google.android.material.textview.MaterialTextView labelClear,
            @NonNull com.google.android.material.textview.MaterialTextView labelCountFilter,
            @NonNull com.google.android.material.card.MaterialCardView shapeCountFilter) {
        this.rootView = rootView;
        this.dataFilter = dataFilter;
        this.goToFilter = goToFilter;
        this.labelClear = labelClear;
        this.labelCountFilter = labelCountFilter;
        this.shapeCountFilter = shapeCountFilter;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterBinding2 bind(@NonNull View rootView) {
        int id;
        // The order of these lookups decides which id the message names when more than one is
        // absent: with goToFilter and labelClear both missing, only goToFilter is reported.
        missingId: {
            id = R.id.dataFilter;
            Group dataFilter = (Group) ViewBindings.findChildViewById(rootView, id);
            if (dataFilter == null) {
                break missingId;
            }

            id = R.id.goToFilter;
            ImageView goToFilter = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (goToFilter == null) {
                break missingId;
            }

            // imgFilter must exist for bind to succeed even though no field keeps it; the same
            // holds for labelTitle below.
            id = R.id.imgFilter;
            ImageView imgFilter = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgFilter == null) {
                break missingId;
            }

            id = R.id.labelClear;
            com.google.android.material.textview.MaterialTextView labelClear = (com.google.android.material.textview.MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelClear == null) {
                break missingId;
            }

            id = R.id.labelCountFilter;
            com.google.android.material.textview.MaterialTextView labelCountFilter = (com.google.android.material.textview.MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelCountFilter == null) {
                break missingId;
            }

            id = R.id.labelTitle;
            com.google.android.material.textview.MaterialTextView labelTitle = (com.google.android.material.textview.MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelTitle == null) {
                break missingId;
            }

            id = R.id.shapeCountFilter;
            com.google.android.material.card.MaterialCardView shapeCountFilter = (com.google.android.material.card.MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (shapeCountFilter == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root is not a
            // MaterialCardView. It comes after all lookups, so a missing id is reported first.
            return new FilterBinding2((com.google.android.material.card.MaterialCardView) rootView, dataFilter,
                    goToFilter, labelClear, labelCountFilter, shapeCountFilter);
        }
        // getResourceName turns the numeric id into its package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
