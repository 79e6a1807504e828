package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The FrameLayout is both the only view and the root.
 */
public final class FrameBinding implements ViewBinding {
    public final FrameLayout frame;

    public FrameBinding(final FrameLayout frame) {
        this.frame = frame;
    }

    @Override
    @NonNull
    public View getRoot() {
        return frame;
    }
}
