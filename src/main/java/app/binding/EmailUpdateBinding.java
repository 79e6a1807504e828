/*
 * Binds the sign-up e-mail and password step: two buttons, the input fields with their layouts,
 * titles, and four password rule texts, inside a NestedScrollableHost root. inflate builds the
 * layout and passes the root to bind. bind looks up sixteen views, and the constructor then fills
 * the second set of names from those same references. Code written against either set of names
 * reaches the same views. Changes made through an alias, such as text, errors or visibility, show
 * through the original name too, because both point to one object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;
import com.dorvelor.mobile.comercios.commons.viewcustom.NestedScrollableHost;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * The sign-up e-mail and password step (item_new_user_mail_password). The four password rule texts are also named firstOption..fourthOption (length, capitals, digits, symbols).
 */
public final class EmailUpdateBinding implements ViewBinding {
    /**
     * Held as the NestedScrollableHost type and returned as that type by getRoot, so callers can
     * use its own members without a cast.
     */
    @NonNull
    private final NestedScrollableHost rootView;

    @NonNull
    public final MaterialButton btnCancel;

    @NonNull
    public final MaterialButton btnContinue;

    /**
     * The content container is looked up by id inside the scroll view. It is not the root, which
     * is the outer NestedScrollableHost.
     */
    @NonNull
    public final ConstraintLayout containerNewUser;

    @NonNull
    public final ScrollView containerScroll;

    @NonNull
    public final TextInputEditText inputLoginUserEmail;

    @NonNull
    public final TextInputEditText inputRegisterPass;

    @NonNull
    public final TextInputLayout textInputLayoutMail;

    @NonNull
    public final TextInputLayout textInputLayoutPassword;

    @NonNull
    public final MaterialTextView tvDescriptionStep;

    @NonNull
    public final MaterialTextView tvNewSession;

    @NonNull
    public final MaterialTextView tvPasswordCaps;

    @NonNull
    public final MaterialTextView tvPasswordCharacters;

    @NonNull
    public final MaterialTextView tvPasswordDigits;

    @NonNull
    public final MaterialTextView tvPasswordLength;

    @NonNull
    public final MaterialTextView tvTitleStep;

    /** The same view as textInputLayoutPassword. */
    @NonNull
    public final TextInputLayout tilRegisterPass;

    /** The same view as textInputLayoutPassword. */
    @NonNull
    public final TextInputLayout passwordLayout;

    /** The same view as tvTitleStep. */
    @NonNull
    public final MaterialTextView tvTitle;

    /** The same view as tvDescriptionStep. */
    @NonNull
    public final MaterialTextView tvDescription;

    /** The same view as containerScroll. */
    @NonNull
    public final ScrollView scrollView;

    /** The same view as containerNewUser. */
    @NonNull
    public final ConstraintLayout contentContainer;

    /** The same view as inputLoginUserEmail. */
    @NonNull
    public final TextInputEditText mailInput;

    /** The same view as tvPasswordLength. */
    @NonNull
    public final MaterialTextView firstOption;

    /** The same view as tvPasswordCaps. */
    @NonNull
    public final MaterialTextView secondOption;

    /** The same view as tvPasswordDigits. */
    @NonNull
    public final MaterialTextView thirdOption;

    /** The same view as tvPasswordCharacters. */
    @NonNull
    public final MaterialTextView fourthOption;

    /**
     * Takes only the sixteen looked-up views; the eleven alias fields are never passed in, so a
     * caller cannot make an alias differ from its original.
     */
    public EmailUpdateBinding(@NonNull NestedScrollableHost rootView, @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnContinue, @NonNull ConstraintLayout containerNewUser, @NonNull ScrollView containerScroll, @NonNull TextInputEditText inputLoginUserEmail, @NonNull TextInputEditText inputRegisterPass, @NonNull TextInputLayout textInputLayoutMail, @NonNull TextInputLayout textInputLayoutPassword, @NonNull MaterialTextView tvDescriptionStep, @NonNull MaterialTextView tvNewSession, @NonNull MaterialTextView tvPasswordCaps, @NonNull MaterialTextView tvPasswordCharacters, @NonNull MaterialTextView tvPasswordDigits, @NonNull MaterialTextView tvPasswordLength, @NonNull MaterialTextView tvTitleStep) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnContinue = btnContinue;
        this.containerNewUser = containerNewUser;
        this.containerScroll = containerScroll;
        this.inputLoginUserEmail = inputLoginUserEmail;
        this.inputRegisterPass = inputRegisterPass;
        this.textInputLayoutMail = textInputLayoutMail;
        this.textInputLayoutPassword = textInputLayoutPassword;
        this.tvDescriptionStep = tvDescriptionStep;
        this.tvNewSession = tvNewSession;
        this.tvPasswordCaps = tvPasswordCaps;
        this.tvPasswordCharacters = tvPasswordCharacters;
        this.tvPasswordDigits = tvPasswordDigits;
        this.tvPasswordLength = tvPasswordLength;
        this.tvTitleStep = tvTitleStep;
        // Two aliases, tilRegisterPass and passwordLayout, both take the password layout, so three
        // fields refer to one view. The e-mail layout, textInputLayoutMail, has no alias.
        this.tilRegisterPass = textInputLayoutPassword;
        this.passwordLayout = textInputLayoutPassword;
        this.tvTitle = tvTitleStep;
        this.tvDescription = tvDescriptionStep;
        this.scrollView = containerScroll;
        this.contentContainer = containerNewUser;
        this.mailInput = inputLoginUserEmail;
        // The option numbers follow this mapping: first is length, second is capitals, third is
        // digits, fourth is symbols. Reordering the assignments would change which rule each
        // option name refers to, without any error.
        this.firstOption = tvPasswordLength;
        this.secondOption = tvPasswordCaps;
        this.thirdOption = tvPasswordDigits;
        this.fourthOption = tvPasswordCharacters;
    }

    @Override
    @NonNull
    public NestedScrollableHost getRoot() {
        return rootView;
    }

    @NonNull
    public static EmailUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmailUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is added to parent only when attachToParent is true, and then parent must not
        // be null. Otherwise it stays unattached, with parent used only for layout params.
        View root = inflater.inflate(R.layout.item_new_user_mail_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static EmailUpdateBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in the alphabetical order of the id names, not in field or screen order.
        // That order decides which id is reported when several are missing.
        missingId: {
            id = R.id.btn_cancel;
            MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }
            id = R.id.btn_continue;
            MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }
            id = R.id.container_new_user;
            ConstraintLayout containerNewUser = ViewBindings.findChildViewById(rootView, id);
            if (containerNewUser == null) {
                break missingId;
            }
            id = R.id.container_scroll;
            ScrollView containerScroll = ViewBindings.findChildViewById(rootView, id);
            if (containerScroll == null) {
                break missingId;
            }
            // The two input ids are camelCase, while the others are snake_case. Each lookup uses
            // the id exactly as it is named in the layout, so a rename there must be matched here.
            id = R.id.inputLoginUserEmail;
            TextInputEditText inputLoginUserEmail = ViewBindings.findChildViewById(rootView, id);
            if (inputLoginUserEmail == null) {
                break missingId;
            }
            id = R.id.inputRegisterPass;
            TextInputEditText inputRegisterPass = ViewBindings.findChildViewById(rootView, id);
            if (inputRegisterPass == null) {
                break missingId;
            }
            id = R.id.text_input_layout_mail;
            TextInputLayout textInputLayoutMail = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutMail == null) {
                break missingId;
            }
            // Only this one lookup fills three fields: textInputLayoutPassword and, through the
            // constructor, tilRegisterPass and passwordLayout.
            id = R.id.text_input_layout_password;
            TextInputLayout textInputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutPassword == null) {
                break missingId;
            }
            id = R.id.tv_description_step;
            MaterialTextView tvDescriptionStep = ViewBindings.findChildViewById(rootView, id);
            if (tvDescriptionStep == null) {
                break missingId;
            }
            id = R.id.tv_new_session;
            MaterialTextView tvNewSession = ViewBindings.findChildViewById(rootView, id);
            if (tvNewSession == null) {
                break missingId;
            }
            id = R.id.tv_password_caps;
            MaterialTextView tvPasswordCaps = ViewBindings.findChildViewById(rootView, id);
            if (tvPasswordCaps == null) {
                break missingId;
            }
            id = R.id.tv_password_characters;
            MaterialTextView tvPasswordCharacters = ViewBindings.findChildViewById(rootView, id);
            if (tvPasswordCharacters == null) {
                break missingId;
            }
            id = R.id.tv_password_digits;
            MaterialTextView tvPasswordDigits = ViewBindings.findChildViewById(rootView, id);
            if (tvPasswordDigits == null) {
                break missingId;
            }
            id = R.id.tv_password_length;
            MaterialTextView tvPasswordLength = ViewBindings.findChildViewById(rootView, id);
            if (tvPasswordLength == null) {
                break missingId;
            }
            id = R.id.tv_title_step;
            MaterialTextView tvTitleStep = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleStep == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a NestedScrollableHost.
            return new EmailUpdateBinding((NestedScrollableHost) rootView, btnCancel, btnContinue, containerNewUser, containerScroll, inputLoginUserEmail, inputRegisterPass, textInputLayoutMail, textInputLayoutPassword, tvDescriptionStep, tvNewSession, tvPasswordCaps, tvPasswordCharacters, tvPasswordDigits, tvPasswordLength, tvTitleStep);
        }
        // For example, if tv_password_digits is absent, id holds R.id.tv_password_digits and the
        // message ends with that name, although the error would also affect the thirdOption alias.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
