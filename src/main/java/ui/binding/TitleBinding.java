/*
 * Pairs a ConstraintLayout root with the title text view inside it; callers pass both views to the
 * constructor, and getRoot returns the layout for attaching to a parent.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class TitleBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final MaterialTextView titleText;

    public TitleBinding(final ConstraintLayout rootLayout, final MaterialTextView titleText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
