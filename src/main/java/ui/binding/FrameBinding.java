/*
 * Wraps the FrameLayout inflated from frame_establishments; inflate creates it with no parent, and
 * getRoot returns that same frame for the caller to attach.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorvelor.mobile.comercios.R;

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

    /**
     * Inflates frame_establishments: the frame holding the establishment picker's navigation host
     * (nav_host_fragment).
     */
    @NonNull
    public static FrameBinding inflate(@NonNull LayoutInflater inflater) {
        // The cast fails if the layout's root is not a FrameLayout; no child views are looked up.
        return new FrameBinding((FrameLayout) inflater.inflate(R.layout.frame_establishments, null, false));
    }
}
