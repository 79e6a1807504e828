/*
 * Holds two views and a caller-chosen variant, returning the first view as the root: as a plain
 * View for variant 0, and cast to ConstraintLayout for any other variant, which fails if that view
 * has another class.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DualViewBinding implements ViewBinding {
    // Identifies the layout this binding was created for
    public final int variant;
    public final View firstView;
    public final View secondView;

    /**
     * Nothing here checks variant against firstView's class; the caller must pair them.
     */
    public DualViewBinding(final View firstView, final View secondView, final int variant) {
        this.variant = variant;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    @NonNull
    public View getRoot() {
        switch (variant) {
            case 0:
                return firstView;
            default:
                return (ConstraintLayout) firstView;
        }
    }
}
