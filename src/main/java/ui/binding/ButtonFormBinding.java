package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for a title, a message and two buttons. The outer ConstraintLayout is the root and the
 * footer layout is a separate child.
 */
public final class ButtonFormBinding implements ViewBinding {
    public final MaterialButton primaryButton;

    public final MaterialButton secondaryButton;

    public final ConstraintLayout rootLayout;
    public final ConstraintLayout footerLayout;
    public final MaterialTextView messageView;
    public final MaterialTextView titleView;

    public ButtonFormBinding(final ConstraintLayout rootLayout, final MaterialButton primaryButton,
                             final MaterialButton secondaryButton, final MaterialTextView titleView,
                             final MaterialTextView messageView, final ConstraintLayout footerLayout) {
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleView = titleView;
        this.messageView = messageView;
        this.footerLayout = footerLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
