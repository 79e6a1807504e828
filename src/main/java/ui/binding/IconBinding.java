/*
 * Wraps a ConstraintLayout root and its single ImageView child, and bind fails fast when the icon
 * id is absent.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvelor.mobile.comercios.R;

public final class IconBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    public IconBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon) {
        this.rootView = rootView;
        this.icon = icon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Binds a layout whose root is a ConstraintLayout holding an ImageView with id icon, such as
     * the keypad's symbol key.
     */
    @NonNull
    public static IconBinding bind(@NonNull View rootView) {
        // findChildViewById searches the root's descendants, so the icon may sit at any depth
        // under the root.
        ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
        if (icon == null) {
            // Thrown before the root cast, so a missing icon is reported even when the root has
            // the wrong type.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.icon)));
        }
        return new IconBinding((ConstraintLayout) rootView, icon);
    }
}
