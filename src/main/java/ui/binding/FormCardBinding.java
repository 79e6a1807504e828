/*
 * Binding shared by two layouts, chosen by which constructor is called: variant 0 is the input
 * dialog, a LinearLayout root, and variant 1 is rooted at a card. The View-typed fields hold
 * different classes per variant; for example, secondaryButton is a button in variant 0 but a
 * ConstraintLayout in variant 1. The named getters cast back to variant 0 types, so their casts
 * hold only for that variant. inflate always produces variant 0, and getRoot reads variant to cast
 * the container.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.dorvelor.mobile.comercios.R;

public final class FormCardBinding implements ViewBinding {
    // Identifies the layout this binding was created for
    public final int variant;

    public final ViewGroup container;

    public final MaterialButton primaryButton;

    public final View linearContainer;

    public final MaterialTextView label;

    public final View inputEditText;

    public final View secondaryButton;

    public final View inputLayout;

    /**
     * Variant 0: linearContainer is the row of buttons, and inputEditText and inputLayout are the
     * text field and its wrapper.
     */
    public FormCardBinding(final LinearLayout container, final MaterialButton primaryButton,
                           final MaterialButton secondaryButton, final LinearLayout linearContainer,
                           final TextInputEditText inputEditText, final TextInputLayout inputLayout,
                           final MaterialTextView label) {
        this.variant = 0;
        this.container = container;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.linearContainer = linearContainer;
        this.inputEditText = inputEditText;
        this.inputLayout = inputLayout;
        this.label = label;
    }

    /**
     * Variant 1: the card container is the root, and several fields hold other classes than their
     * names suggest; for example, inputLayout is a MaterialTextView and inputEditText is a card.
     */
    public FormCardBinding(final MaterialCardView container, final MaterialTextView label,
                           final MaterialTextView linearContainer, final ConstraintLayout secondaryButton,
                           final MaterialCardView inputEditText, final MaterialTextView inputLayout,
                           final MaterialButton primaryButton) {
        this.variant = 1;
        this.container = container;
        this.label = label;
        this.linearContainer = linearContainer;
        this.secondaryButton = secondaryButton;
        this.inputEditText = inputEditText;
        this.inputLayout = inputLayout;
        this.primaryButton = primaryButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        switch (variant) {
            case 0:
                return (LinearLayout) container;
            default:
                return (MaterialCardView) container;
        }
    }

    /**
     * Inflates variant 0, the input dialog layout (title, one text input and two buttons), as
     * DialogInputFragment shows it.
     */
    @NonNull
    public static FormCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout_ attributes are not applied until it is
        // added somewhere. Each id must exist in fragment_dialog_input, since the lookup results
        // go straight to the constructor.
        View root = inflater.inflate(R.layout.fragment_dialog_input, null, false);
        // Argument order matters: btn_negative fills primaryButton and btn_positive fills
        // secondaryButton, which is why getBtnNegative returns primaryButton.
        return new FormCardBinding((LinearLayout) root,
                (MaterialButton) ViewBindings.findChildViewById(root, R.id.btn_negative),
                (MaterialButton) ViewBindings.findChildViewById(root, R.id.btn_positive),
                (LinearLayout) ViewBindings.findChildViewById(root, R.id.ll_dialog_input_buttons),
                (TextInputEditText) ViewBindings.findChildViewById(root, R.id.ti_concept),
                (TextInputLayout) ViewBindings.findChildViewById(root, R.id.til_dialog_input),
                (MaterialTextView) ViewBindings.findChildViewById(root, R.id.tv_info_title));
    }

    // Variant 0 views under the names of the input dialog layout.
    @NonNull
    public MaterialButton getBtnNegative() {
        return primaryButton;
    }

    @NonNull
    public MaterialButton getBtnPositive() {
        // The cast holds for variant 0, where secondaryButton is a MaterialButton; in variant 1 it
        // is a ConstraintLayout.
        return (MaterialButton) secondaryButton;
    }

    @NonNull
    public TextInputEditText getTiConcept() {
        // In variant 1 this field holds a card, so the cast holds for variant 0 only.
        return (TextInputEditText) inputEditText;
    }

    @NonNull
    public TextInputLayout getTilDialogInput() {
        // In variant 1 this field holds a MaterialTextView, so the cast holds for variant 0 only.
        return (TextInputLayout) inputLayout;
    }

    @NonNull
    public MaterialTextView getTvInfoTitle() {
        return label;
    }
}
