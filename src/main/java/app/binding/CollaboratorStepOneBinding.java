/*
 * Binds the first invitation step, fragment_collaborator_step_one, whose root is a ScrollView. It
 * holds the name, last name and e-mail edit fields, the e-mail's TextInputLayout, and a footer
 * with cancel and accept buttons. inflate creates the tree and bind resolves seven views in order,
 * failing on the first missing one. The root is exposed twice, as getRoot and as scrollView, so
 * code can scroll the form without another lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for the first step of a collaborator's invitation (fragment_collaborator_step_one): the scrolling form with name, last name and e-mail, and the footer with the cancel and continue buttons.
 */
public final class CollaboratorStepOneBinding implements ViewBinding {
    /**
     * getRoot returns this view. bind casts the inflated root to ScrollView, so the layout's top
     * element must be one.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextInputEditText nameEditText;

    @NonNull
    public final TextInputEditText lastnameEditText;

    /**
     * Of the three inputs, only the e-mail exposes its TextInputLayout; name and last name are
     * reachable only through their edit fields.
     */
    @NonNull
    public final TextInputLayout textInputLayoutMail;

    @NonNull
    public final TextInputEditText mailEditText;

    /**
     * The footer and its two buttons are found as descendants of the root, wherever they are
     * nested.
     */
    @NonNull
    public final LinearLayout footer;

    @NonNull
    public final MaterialButton cancelButton;

    @NonNull
    public final MaterialButton acceptButton;

    /**
     * The same object as rootView, not a separate view, so scrollView == getRoot() always holds.
     */
    @NonNull
    public final ScrollView scrollView;

    /**
     * Takes no scrollView argument because that field is derived from rootView. It checks nothing
     * else, so direct callers must pass real, non-null views.
     */
    public CollaboratorStepOneBinding(@NonNull ScrollView rootView,
            @NonNull TextInputEditText nameEditText,
            @NonNull TextInputEditText lastnameEditText,
            @NonNull TextInputLayout textInputLayoutMail,
            @NonNull TextInputEditText mailEditText,
            @NonNull LinearLayout footer,
            @NonNull MaterialButton cancelButton,
            @NonNull MaterialButton acceptButton) {
        this.rootView = rootView;
        // Assigned from rootView rather than looked up. Giving the root a scrollView id would not
        // change this, because findChildViewById never matches the root itself.
        this.scrollView = rootView;
        this.nameEditText = nameEditText;
        this.lastnameEditText = lastnameEditText;
        this.textInputLayoutMail = textInputLayoutMail;
        this.mailEditText = mailEditText;
        this.footer = footer;
        this.cancelButton = cancelButton;
        this.acceptButton = acceptButton;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static CollaboratorStepOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CollaboratorStepOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only gives the root its layout parameters. The root is attached only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_collaborator_step_one, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static CollaboratorStepOneBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the last id tried, so a break leaves it pointing at the missing view for the
        // message below.
        missingId: {
            // Lookups go name, last name, mail layout, mail field, footer, cancel, accept. If
            // footer is missing, the four views before it were found and the two buttons are never
            // searched.
            id = R.id.nameEditText;
            TextInputEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
            if (nameEditText == null) {
                break missingId;
            }

            id = R.id.lastnameEditText;
            TextInputEditText lastnameEditText = ViewBindings.findChildViewById(rootView, id);
            if (lastnameEditText == null) {
                break missingId;
            }

            id = R.id.textInputLayoutMail;
            TextInputLayout textInputLayoutMail = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutMail == null) {
                break missingId;
            }

            id = R.id.mailEditText;
            TextInputEditText mailEditText = ViewBindings.findChildViewById(rootView, id);
            if (mailEditText == null) {
                break missingId;
            }

            id = R.id.footer;
            LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.acceptButton;
            MaterialButton acceptButton = ViewBindings.findChildViewById(rootView, id);
            if (acceptButton == null) {
                break missingId;
            }

            // Reached only when all seven views were found. The ScrollView cast throws
            // ClassCastException for any other root type, and the same root becomes both rootView
            // and scrollView.
            return new CollaboratorStepOneBinding((ScrollView) rootView, nameEditText, lastnameEditText, textInputLayoutMail, mailEditText, footer, cancelButton, acceptButton);
        }
        // Runs only after a break. The message carries the full package:type/entry name of the
        // first view that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
