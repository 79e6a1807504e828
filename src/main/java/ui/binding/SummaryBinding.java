/*
 * Pairs a ConstraintLayout root with one MaterialTextView title. It has only a constructor, so
 * whoever creates it must find both views, and getRoot returns the root.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class SummaryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView title;

    /**
     * Stores the views as given, with no lookup or checks.
     */
    public SummaryBinding(@NonNull ConstraintLayout rootView,
            @NonNull com.google.android.material.textview.MaterialTextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
