/*
 * Binds a panel of password requirement texts for caps, characters, digits and length. bind
 * resolves each text view in order and throws, naming the first missing id, if any is absent, then
 * wraps the root as a ConstraintLayout. The constructor just stores the four texts and the root.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dorvelor.mobile.comercios.R;

import androidx.viewbinding.ViewBindings;

public final class PasswordRulesBinding implements ViewBinding {

    public final MaterialTextView capsText;
    public final MaterialTextView charactersText;
    public final MaterialTextView digitsText;
    public final ConstraintLayout rootLayout;
    public final MaterialTextView lengthText;

    public PasswordRulesBinding(@NonNull ConstraintLayout rootLayout,
                                @NonNull MaterialTextView capsText,
                                @NonNull MaterialTextView charactersText,
                                @NonNull MaterialTextView digitsText,
                                @NonNull MaterialTextView lengthText) {
        this.rootLayout = rootLayout;
        this.capsText = capsText;
        this.charactersText = charactersText;
        this.digitsText = digitsText;
        this.lengthText = lengthText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Works on a view that is already inflated; root must be a ConstraintLayout.
     */
    @NonNull
    public static PasswordRulesBinding bind(@NonNull View root) {
        // id tracks the lookup in progress, so after a failed lookup it names the first missing
        // view. With caps and characters found but digits missing, the message names
        // tv_password_digits and later ids are never tried.
        int id;

        id = R.id.tv_password_caps;
        MaterialTextView capsText = (MaterialTextView) ViewBindings.findChildViewById(root, id);
        if (capsText != null) {
            id = R.id.tv_password_characters;
            MaterialTextView charactersText = (MaterialTextView) ViewBindings.findChildViewById(root, id);
            if (charactersText != null) {
                id = R.id.tv_password_digits;
                MaterialTextView digitsText = (MaterialTextView) ViewBindings.findChildViewById(root, id);
                if (digitsText != null) {
                    id = R.id.tv_password_guideline;
                    // tv_password_guideline must be present for bind to succeed, but the binding
                    // has no field for it and does not pass it on.
                    MaterialTextView guidelineText = (MaterialTextView) ViewBindings.findChildViewById(root, id);
                    if (guidelineText != null) {
                        id = R.id.tv_password_length;
                        MaterialTextView lengthText = (MaterialTextView) ViewBindings.findChildViewById(root, id);
                        if (lengthText != null) {
                            // The cast runs only after all five lookups succeed; a root of another
                            // class throws ClassCastException.
                            return new PasswordRulesBinding((ConstraintLayout) root, capsText,
                                    charactersText,
                                    digitsText, lengthText);
                        }
                    }
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
