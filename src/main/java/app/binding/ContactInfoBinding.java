/*
 * Binds the contact page of the edit form: three text input layouts, each with its edit field,
 * inside a scrolling root. inflate builds the layout from its resource and passes the root to
 * bind. bind finds all six views, so the code that fills the page can reach both the layout, for
 * hints and errors, and the field, for the text. Nothing is shared between instances; each call
 * returns a new binding for one inflated page.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for the contact page of the compliance edit form (item_contact_info_edit); the adapter sets the numbered hints.
 */
public final class ContactInfoBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    /**
     * The fields come in pairs: each TextInputLayout is followed by its TextInputEditText. Hints
     * and errors belong on the layout, and the typed text is read from the edit field.
     */
    @NonNull
    public final TextInputLayout tilCodeArea;

    @NonNull
    public final TextInputEditText tiCodeArea;

    @NonNull
    public final TextInputLayout tilCellPhone;

    @NonNull
    public final TextInputEditText tiCellPhone;

    @NonNull
    public final TextInputLayout tilEmail;

    @NonNull
    public final TextInputEditText tiEmail;

    /**
     * The parameter order pairs each layout with its field (code area, phone, email); a caller
     * building this directly must keep that order, because every parameter of the same type fits
     * in each slot.
     */
    public ContactInfoBinding(@NonNull ScrollView rootView, @NonNull TextInputLayout tilCodeArea, @NonNull TextInputEditText tiCodeArea, @NonNull TextInputLayout tilCellPhone, @NonNull TextInputEditText tiCellPhone, @NonNull TextInputLayout tilEmail, @NonNull TextInputEditText tiEmail) {
        this.rootView = rootView;
        this.tilCodeArea = tilCodeArea;
        this.tiCodeArea = tiCodeArea;
        this.tilCellPhone = tilCellPhone;
        this.tiCellPhone = tiCellPhone;
        this.tilEmail = tilEmail;
        this.tiEmail = tiEmail;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is not attached during inflation. When attachToParent is true it is added to
        // parent afterwards, so parent must not be null then.
        View root = inflater.inflate(R.layout.item_contact_info_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static ContactInfoBinding bind(@NonNull View rootView) {
        int id;
        // Each layout is checked before its own field. If both tilCellPhone and tiCellPhone are
        // missing, tilCellPhone is the one reported.
        missingId: {
            id = R.id.tilCodeArea;
            TextInputLayout tilCodeArea = ViewBindings.findChildViewById(rootView, id);
            if (tilCodeArea == null) {
                break missingId;
            }

            id = R.id.tiCodeArea;
            TextInputEditText tiCodeArea = ViewBindings.findChildViewById(rootView, id);
            if (tiCodeArea == null) {
                break missingId;
            }

            id = R.id.tilCellPhone;
            TextInputLayout tilCellPhone = ViewBindings.findChildViewById(rootView, id);
            if (tilCellPhone == null) {
                break missingId;
            }

            id = R.id.tiCellPhone;
            TextInputEditText tiCellPhone = ViewBindings.findChildViewById(rootView, id);
            if (tiCellPhone == null) {
                break missingId;
            }

            id = R.id.tilEmail;
            TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
            if (tilEmail == null) {
                break missingId;
            }

            id = R.id.tiEmail;
            TextInputEditText tiEmail = ViewBindings.findChildViewById(rootView, id);
            if (tiEmail == null) {
                break missingId;
            }

            // A root that is not a ScrollView makes the cast throw ClassCastException.
            return new ContactInfoBinding((ScrollView) rootView, tilCodeArea, tiCodeArea, tilCellPhone, tiCellPhone, tilEmail, tiEmail);
        }
        // For example, with every view present except tiEmail, the last lookup fails, id stays
        // R.id.tiEmail, and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
