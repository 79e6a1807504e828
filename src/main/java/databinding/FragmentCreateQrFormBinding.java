/*
 * Gives typed access to the QR creation form: the sale point and form title texts, the QR name
 * input, the rubric, bank and CBU pickers (each a layout plus its edit field), and the create
 * button. Creation goes through inflate, which inflates detached, attaches by hand when asked and
 * then calls bind. bind checks all twelve children in layout order and throws on the first one
 * absent, so a binding it returns holds every view. The private constructor leaves bind as the
 * only way to build one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for the new QR form (fragment_create_qr_form): sale point, title, the QR name and the rubric, bank and CBU selectors, and the create button.
 */
public final class FragmentCreateQrFormBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView txtNameSucursal;
    @NonNull
    public final TextView txtFormTitle;
    /**
     * Despite the edt prefix, this is the TextInputLayout wrapper; the editable text itself is
     * edtNameQrField.
     */
    @NonNull
    public final TextInputLayout edtNameQr;
    @NonNull
    public final TextInputEditText edtNameQrField;
    @NonNull
    public final TextView rubricLabel;
    @NonNull
    public final TextInputLayout tilSelectedRubric;
    /**
     * Bound from ti_filter_rubric rather than an ID matching the field name, as are bankField and
     * cbuField. Renaming those IDs in the layout means changing these lookups too.
     */
    @NonNull
    public final TextInputEditText rubricField;
    @NonNull
    public final TextInputLayout tilSelectedBank;
    @NonNull
    public final TextInputEditText bankField;
    @NonNull
    public final TextInputLayout tilSelectedCbu;
    @NonNull
    public final TextInputEditText cbuField;
    @NonNull
    public final MaterialButton btnRegistrationCreate;

    /**
     * Called only from bind, after every lookup has succeeded; it just stores the views it is
     * given.
     */
    private FragmentCreateQrFormBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtNameSucursal, @NonNull TextView txtFormTitle, @NonNull TextInputLayout edtNameQr, @NonNull TextInputEditText edtNameQrField, @NonNull TextView rubricLabel, @NonNull TextInputLayout tilSelectedRubric, @NonNull TextInputEditText rubricField, @NonNull TextInputLayout tilSelectedBank, @NonNull TextInputEditText bankField, @NonNull TextInputLayout tilSelectedCbu, @NonNull TextInputEditText cbuField, @NonNull MaterialButton btnRegistrationCreate) {
        this.rootView = rootView;
        this.txtNameSucursal = txtNameSucursal;
        this.txtFormTitle = txtFormTitle;
        this.edtNameQr = edtNameQr;
        this.edtNameQrField = edtNameQrField;
        this.rubricLabel = rubricLabel;
        this.tilSelectedRubric = tilSelectedRubric;
        this.rubricField = rubricField;
        this.tilSelectedBank = tilSelectedBank;
        this.bankField = bankField;
        this.tilSelectedCbu = tilSelectedCbu;
        this.cbuField = cbuField;
        this.btnRegistrationCreate = btnRegistrationCreate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCreateQrFormBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form passes no parent and never attaches.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreateQrFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false keeps root as the layout's own top view, which bind needs to
        // cast and search. Attaching is done separately below only when the flag is set.
        View root = inflater.inflate(R.layout.fragment_create_qr_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreateQrFormBinding bind(@NonNull View rootView) {
        // Each check runs straight after its lookup, so the order of these pairs decides which ID
        // is reported when several are missing. For example, with both the form title and the
        // create button gone, the message names txt_form_title, because it is checked first.
        // findViewById also matches the root itself, not just its children.
        TextView txtNameSucursal = rootView.findViewById(R.id.txt_name_sucursal);
        if (txtNameSucursal == null) throw missing(rootView, R.id.txt_name_sucursal);
        TextView txtFormTitle = rootView.findViewById(R.id.txt_form_title);
        if (txtFormTitle == null) throw missing(rootView, R.id.txt_form_title);
        TextInputLayout edtNameQr = rootView.findViewById(R.id.edt_name_qr);
        if (edtNameQr == null) throw missing(rootView, R.id.edt_name_qr);
        TextInputEditText edtNameQrField = rootView.findViewById(R.id.edt_name_qr_field);
        if (edtNameQrField == null) throw missing(rootView, R.id.edt_name_qr_field);
        TextView rubricLabel = rootView.findViewById(R.id.rubric_label);
        if (rubricLabel == null) throw missing(rootView, R.id.rubric_label);
        TextInputLayout tilSelectedRubric = rootView.findViewById(R.id.til_selected_rubric);
        if (tilSelectedRubric == null) throw missing(rootView, R.id.til_selected_rubric);
        TextInputEditText rubricField = rootView.findViewById(R.id.ti_filter_rubric);
        if (rubricField == null) throw missing(rootView, R.id.ti_filter_rubric);
        TextInputLayout tilSelectedBank = rootView.findViewById(R.id.til_selected_bank);
        if (tilSelectedBank == null) throw missing(rootView, R.id.til_selected_bank);
        TextInputEditText bankField = rootView.findViewById(R.id.ti_filter_bank);
        if (bankField == null) throw missing(rootView, R.id.ti_filter_bank);
        TextInputLayout tilSelectedCbu = rootView.findViewById(R.id.til_selected_cbu);
        if (tilSelectedCbu == null) throw missing(rootView, R.id.til_selected_cbu);
        TextInputEditText cbuField = rootView.findViewById(R.id.ti_filter_cbu);
        if (cbuField == null) throw missing(rootView, R.id.ti_filter_cbu);
        MaterialButton btnRegistrationCreate = rootView.findViewById(R.id.btn_registration_create);
        if (btnRegistrationCreate == null) throw missing(rootView, R.id.btn_registration_create);
        // The cast requires the layout's root to be a ConstraintLayout. Any other root type fails
        // here with ClassCastException, after every child was found.
        return new FragmentCreateQrFormBinding((ConstraintLayout) rootView, txtNameSucursal, txtFormTitle, edtNameQr, edtNameQrField, rubricLabel, tilSelectedRubric, rubricField, tilSelectedBank, bankField, tilSelectedCbu, cbuField, btnRegistrationCreate);
    }

    /**
     * Builds the exception but does not throw it, so each caller writes throw missing(...) and the
     * branch visibly ends. The message is the fixed prefix followed by the resource's full name.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
