package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for a toolbar inside a ConstraintLayout. The ConstraintLayout is the root, not the
 * toolbar.
 */
public final class ToolbarLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final MaterialToolbar toolbar;

    public ToolbarLayoutBinding(final ConstraintLayout rootLayout, final MaterialToolbar toolbar) {
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
