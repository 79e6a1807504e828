/*
 * The binding covers the QR edit form: a LinearLayout root with a header text, three input layouts
 * with their edit texts, and a save button. Both inflate overloads end in bind. bind looks up all
 * eight views by id in field order and throws through missing on the first absent one. Only then
 * does it call the private constructor, so every field of a built binding is set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for the QR edit form (fragment_edit_qr_form): the sale point and QR name header, the name field, the bank and CBU selectors and the save button.
 */
public final class EditQrFormBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView txtBranchAndQrName;
    @NonNull
    public final TextInputLayout nameInputLayout;
    @NonNull
    public final TextInputEditText edtNameQrField;
    @NonNull
    public final TextInputLayout bankInputLayout;
    @NonNull
    public final TextInputEditText bankEditText;
    @NonNull
    public final TextInputLayout cbuInputLayout;
    @NonNull
    public final TextInputEditText cbuEditText;
    @NonNull
    public final MaterialButton btnSaveChanges;

    /**
     * The constructor is private, so instances come only from bind, which has already checked
     * every argument.
     */
    private EditQrFormBinding(@NonNull LinearLayout rootView, @NonNull TextView txtBranchAndQrName, @NonNull TextInputLayout nameInputLayout, @NonNull TextInputEditText edtNameQrField, @NonNull TextInputLayout bankInputLayout, @NonNull TextInputEditText bankEditText, @NonNull TextInputLayout cbuInputLayout, @NonNull TextInputEditText cbuEditText, @NonNull MaterialButton btnSaveChanges) {
        this.rootView = rootView;
        this.txtBranchAndQrName = txtBranchAndQrName;
        this.nameInputLayout = nameInputLayout;
        this.edtNameQrField = edtNameQrField;
        this.bankInputLayout = bankInputLayout;
        this.bankEditText = bankEditText;
        this.cbuInputLayout = cbuInputLayout;
        this.cbuEditText = cbuEditText;
        this.btnSaveChanges = btnSaveChanges;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditQrFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditQrFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params without attaching. addView below attaches on request,
        // and then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_edit_qr_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditQrFormBinding bind(@NonNull View rootView) {
        // The checks run top to bottom, so when several views are missing the message names only
        // the first. For example, txt_branch_and_qr_name is named ahead of btn_save_changes.
        TextView txtBranchAndQrName = rootView.findViewById(R.id.txt_branch_and_qr_name);
        if (txtBranchAndQrName == null) throw missing(rootView, R.id.txt_branch_and_qr_name);
        TextInputLayout nameInputLayout = rootView.findViewById(R.id.name_input_layout);
        if (nameInputLayout == null) throw missing(rootView, R.id.name_input_layout);
        TextInputEditText edtNameQrField = rootView.findViewById(R.id.edt_name_qr_field);
        if (edtNameQrField == null) throw missing(rootView, R.id.edt_name_qr_field);
        TextInputLayout bankInputLayout = rootView.findViewById(R.id.bank_input_layout);
        if (bankInputLayout == null) throw missing(rootView, R.id.bank_input_layout);
        // Each edit text is looked up from the root by its own id, independently of the
        // TextInputLayout found just before it.
        TextInputEditText bankEditText = rootView.findViewById(R.id.bank_edit_text);
        if (bankEditText == null) throw missing(rootView, R.id.bank_edit_text);
        TextInputLayout cbuInputLayout = rootView.findViewById(R.id.cbu_input_layout);
        if (cbuInputLayout == null) throw missing(rootView, R.id.cbu_input_layout);
        TextInputEditText cbuEditText = rootView.findViewById(R.id.cbu_edit_text);
        if (cbuEditText == null) throw missing(rootView, R.id.cbu_edit_text);
        MaterialButton btnSaveChanges = rootView.findViewById(R.id.btn_save_changes);
        if (btnSaveChanges == null) throw missing(rootView, R.id.btn_save_changes);
        // This line is reached only when all eight lookups succeed, and the argument order matches
        // the constructor's parameters. The root cast assumes fragment_edit_qr_form has a
        // LinearLayout at its top; otherwise it throws ClassCastException.
        return new EditQrFormBinding((LinearLayout) rootView, txtBranchAndQrName, nameInputLayout, edtNameQrField, bankInputLayout, bankEditText, cbuInputLayout, cbuEditText, btnSaveChanges);
    }

    /**
     * This creates the exception that the caller throws. getResourceName expands the int id into
     * its full resource name, so the message shows which id is missing.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
