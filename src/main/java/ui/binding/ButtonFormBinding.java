/*
 * Binds the button_form layout: a ConstraintLayout root with a title, a message, a footer layout
 * and primary and secondary buttons. inflate creates the tree, optionally adds it to a parent, and
 * delegates to bind, which resolves each child id in turn. Code that already holds the inflated
 * view can call bind directly; the constructor only stores the references.
 */
package ui.binding;

import android.view.View;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ButtonFormBinding implements ViewBinding {
    public final MaterialButton primaryButton;

    public final MaterialButton secondaryButton;

    /**
     * The root view passed to bind, cast rather than looked up.
     */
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

    /**
     * Inflates button_form; the root is attached to [parent] only when [attachToParent].
     */
    @NonNull
    public static ButtonFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the inflater build layout params suited
        // to the parent's type without attaching; attachment is done separately so that inflate
        // and bind share one path. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.button_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static ButtonFormBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is left with break as soon as one lookup returns null, skipping the
        // return; id still holds that view's id when the exception is built. The order checked is
        // primary, secondary, title, message, footer.
        missingId: {
            id = R.id.btn_primary;
            MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }
            id = R.id.btn_secondary;
            MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }
            id = R.id.tv_title;
            MaterialTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.tv_message;
            MaterialTextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }
            id = R.id.footer;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }
            // rootView must be a ConstraintLayout; any other root fails here with
            // ClassCastException, after all child lookups have succeeded.
            return new ButtonFormBinding((ConstraintLayout) rootView, primaryButton, secondaryButton,
                    titleView, messageView, footerLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
