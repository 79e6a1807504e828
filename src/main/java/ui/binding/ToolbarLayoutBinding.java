/*
 * Binds toolbar_layout, a ConstraintLayout holding a MaterialToolbar. The one-argument inflate
 * delegates to the three-argument one with no parent; that one inflates, attaches if asked, and
 * passes the root to bind, which resolves the toolbar. The constructor only stores the two views.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvelor.mobile.comercios.R;

import com.google.android.material.appbar.MaterialToolbar;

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

    @NonNull
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are not resolved, and attachToParent
        // stays false so addView is never reached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params while attachment is deferred to addView below;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.toolbar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be the ConstraintLayout of toolbar_layout; a missing toolbar is named in the
     * exception.
     */
    @NonNull
    public static ToolbarLayoutBinding bind(@NonNull View rootView) {
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) {
            String missingId = rootView.getResources().getResourceName(R.id.toolbar);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root cast runs after the toolbar lookup, so a missing toolbar is reported before a
        // root of the wrong class.
        return new ToolbarLayoutBinding((ConstraintLayout) rootView, toolbar);
    }
}
