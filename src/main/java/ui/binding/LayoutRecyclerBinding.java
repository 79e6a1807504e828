/*
 * Holds a ConstraintLayout root, the RecyclerView inside it and a caller-chosen variant number;
 * getLayout and getRoot both return the same root whatever the variant is.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LayoutRecyclerBinding implements ViewBinding {
    // Identifies the layout this binding was created for
    public final int variant;
    public final ConstraintLayout layout;
    public final RecyclerView recyclerView;

    /**
     * Stores the references as given, with no lookups or checks; the variant does not change which
     * view getRoot returns.
     */
    public LayoutRecyclerBinding(final ConstraintLayout layout, final RecyclerView recyclerView,
                                 final int variant) {
        this.variant = variant;
        this.layout = layout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public ConstraintLayout getLayout() {
        return layout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return layout;
    }
}
