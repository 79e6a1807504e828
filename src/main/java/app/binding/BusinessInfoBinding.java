/*
 * Binds the item_business_info_edit layout under a ScrollView root. It holds seven field pairs (a
 * TextInputLayout with its TextInputEditText), two question TextViews, two RadioGroups and four
 * RadioButtons. inflate creates the tree, and bind resolves all twenty-two views in declaration
 * order and stops at the first absent one, so every reference in a returned binding is set. The
 * binding keeps no answers itself; code that reads or fills the form goes through these fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for the business page of the compliance edit form (item_business_info_edit): company data, PEP and obliged-subject answers.
 */
public final class BusinessInfoBinding implements ViewBinding {
    /**
     * getRoot returns this view. bind casts the inflated root to ScrollView, so the layout's top
     * element must be one.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Each til field is a TextInputLayout carrying the hint and error display. The ti field of the
     * same name is the edit box inside it that holds the text.
     */
    @NonNull
    public final TextInputLayout tilBusinessName;

    @NonNull
    public final TextInputEditText tiBusinessName;

    @NonNull
    public final TextInputLayout tilContractDate;

    @NonNull
    public final TextInputEditText tiContractDate;

    @NonNull
    public final TextInputLayout tilRegistrationDate;

    @NonNull
    public final TextInputEditText tiRegistrationDate;

    @NonNull
    public final TextInputLayout tilBusinessCuit;

    @NonNull
    public final TextInputEditText tiBusinessCuit;

    @NonNull
    public final TextInputLayout tilRegistrationNumber;

    @NonNull
    public final TextInputEditText tiRegistrationNumber;

    @NonNull
    public final TextInputLayout tilDeclaredActivity;

    @NonNull
    public final TextInputEditText tiDeclaredActivity;

    @NonNull
    public final TextView tvPoliticallyExposed;

    /**
     * A RadioGroup reports its selection through getCheckedRadioButtonId, which is -1 while no
     * button is checked. Code reading the answer has to handle that value as well as the ids of
     * the RadioButton fields here.
     */
    @NonNull
    public final RadioGroup rgPoliticallyExposedTitle;

    /**
     * chooseYes and rbChooseYes are separate ids, and so are chooseNo and rbChooseNo. Each is
     * looked up and bound on its own, so mixing up the names reads a different button.
     */
    @NonNull
    public final RadioButton chooseYes;

    @NonNull
    public final RadioButton chooseNo;

    @NonNull
    public final TextInputLayout tilPepCategory;

    @NonNull
    public final TextInputEditText tiPepCategory;

    @NonNull
    public final TextView tvObligedSubject;

    @NonNull
    public final RadioGroup rgObligedSubject;

    @NonNull
    public final RadioButton rbChooseYes;

    @NonNull
    public final RadioButton rbChooseNo;

    /**
     * Stores all twenty-three references as given and validates none; only bind guarantees they
     * were found in a real layout.
     */
    public BusinessInfoBinding(@NonNull ScrollView rootView, @NonNull TextInputLayout tilBusinessName, @NonNull TextInputEditText tiBusinessName, @NonNull TextInputLayout tilContractDate, @NonNull TextInputEditText tiContractDate, @NonNull TextInputLayout tilRegistrationDate, @NonNull TextInputEditText tiRegistrationDate, @NonNull TextInputLayout tilBusinessCuit, @NonNull TextInputEditText tiBusinessCuit, @NonNull TextInputLayout tilRegistrationNumber, @NonNull TextInputEditText tiRegistrationNumber, @NonNull TextInputLayout tilDeclaredActivity, @NonNull TextInputEditText tiDeclaredActivity, @NonNull TextView tvPoliticallyExposed, @NonNull RadioGroup rgPoliticallyExposedTitle, @NonNull RadioButton chooseYes, @NonNull RadioButton chooseNo, @NonNull TextInputLayout tilPepCategory, @NonNull TextInputEditText tiPepCategory, @NonNull TextView tvObligedSubject, @NonNull RadioGroup rgObligedSubject, @NonNull RadioButton rbChooseYes, @NonNull RadioButton rbChooseNo) {
        this.rootView = rootView;
        this.tilBusinessName = tilBusinessName;
        this.tiBusinessName = tiBusinessName;
        this.tilContractDate = tilContractDate;
        this.tiContractDate = tiContractDate;
        this.tilRegistrationDate = tilRegistrationDate;
        this.tiRegistrationDate = tiRegistrationDate;
        this.tilBusinessCuit = tilBusinessCuit;
        this.tiBusinessCuit = tiBusinessCuit;
        this.tilRegistrationNumber = tilRegistrationNumber;
        this.tiRegistrationNumber = tiRegistrationNumber;
        this.tilDeclaredActivity = tilDeclaredActivity;
        this.tiDeclaredActivity = tiDeclaredActivity;
        this.tvPoliticallyExposed = tvPoliticallyExposed;
        this.rgPoliticallyExposedTitle = rgPoliticallyExposedTitle;
        this.chooseYes = chooseYes;
        this.chooseNo = chooseNo;
        this.tilPepCategory = tilPepCategory;
        this.tiPepCategory = tiPepCategory;
        this.tvObligedSubject = tvObligedSubject;
        this.rgObligedSubject = rgObligedSubject;
        this.rbChooseYes = rbChooseYes;
        this.rbChooseNo = rbChooseNo;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static BusinessInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout parameters are not resolved against a container
        // and the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BusinessInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is used only to build the root's layout parameters. Attaching is done below by
        // addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_business_info_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static BusinessInfoBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. After a break it names the view that was
        // missing.
        int id;
        missingId: {
            id = R.id.tilBusinessName;
            // findChildViewById looks through every descendant of rootView but not rootView
            // itself. It returns null when rootView has no children to search.
            TextInputLayout tilBusinessName = ViewBindings.findChildViewById(rootView, id);
            if (tilBusinessName == null) {
                break missingId;
            }

            id = R.id.tiBusinessName;
            TextInputEditText tiBusinessName = ViewBindings.findChildViewById(rootView, id);
            if (tiBusinessName == null) {
                break missingId;
            }

            id = R.id.tilContractDate;
            TextInputLayout tilContractDate = ViewBindings.findChildViewById(rootView, id);
            if (tilContractDate == null) {
                break missingId;
            }

            id = R.id.tiContractDate;
            TextInputEditText tiContractDate = ViewBindings.findChildViewById(rootView, id);
            if (tiContractDate == null) {
                break missingId;
            }

            id = R.id.tilRegistrationDate;
            TextInputLayout tilRegistrationDate = ViewBindings.findChildViewById(rootView, id);
            if (tilRegistrationDate == null) {
                break missingId;
            }

            id = R.id.tiRegistrationDate;
            TextInputEditText tiRegistrationDate = ViewBindings.findChildViewById(rootView, id);
            if (tiRegistrationDate == null) {
                break missingId;
            }

            id = R.id.tilBusinessCuit;
            TextInputLayout tilBusinessCuit = ViewBindings.findChildViewById(rootView, id);
            if (tilBusinessCuit == null) {
                break missingId;
            }

            id = R.id.tiBusinessCuit;
            TextInputEditText tiBusinessCuit = ViewBindings.findChildViewById(rootView, id);
            if (tiBusinessCuit == null) {
                break missingId;
            }

            id = R.id.tilRegistrationNumber;
            TextInputLayout tilRegistrationNumber = ViewBindings.findChildViewById(rootView, id);
            if (tilRegistrationNumber == null) {
                break missingId;
            }

            id = R.id.tiRegistrationNumber;
            TextInputEditText tiRegistrationNumber = ViewBindings.findChildViewById(rootView, id);
            if (tiRegistrationNumber == null) {
                break missingId;
            }

            id = R.id.tilDeclaredActivity;
            TextInputLayout tilDeclaredActivity = ViewBindings.findChildViewById(rootView, id);
            if (tilDeclaredActivity == null) {
                break missingId;
            }

            id = R.id.tiDeclaredActivity;
            TextInputEditText tiDeclaredActivity = ViewBindings.findChildViewById(rootView, id);
            if (tiDeclaredActivity == null) {
                break missingId;
            }

            // From here the lookups switch from field pairs to the question blocks. If
            // tvPoliticallyExposed is absent, the twelve field views before it were found and the
            // message names tvPoliticallyExposed.
            id = R.id.tvPoliticallyExposed;
            TextView tvPoliticallyExposed = ViewBindings.findChildViewById(rootView, id);
            if (tvPoliticallyExposed == null) {
                break missingId;
            }

            id = R.id.rgPoliticallyExposedTitle;
            RadioGroup rgPoliticallyExposedTitle = ViewBindings.findChildViewById(rootView, id);
            if (rgPoliticallyExposedTitle == null) {
                break missingId;
            }

            id = R.id.chooseYes;
            RadioButton chooseYes = ViewBindings.findChildViewById(rootView, id);
            if (chooseYes == null) {
                break missingId;
            }

            id = R.id.chooseNo;
            RadioButton chooseNo = ViewBindings.findChildViewById(rootView, id);
            if (chooseNo == null) {
                break missingId;
            }

            // The PEP field pair is looked up between the two question blocks, in the order the
            // fields are declared.
            id = R.id.tilPepCategory;
            TextInputLayout tilPepCategory = ViewBindings.findChildViewById(rootView, id);
            if (tilPepCategory == null) {
                break missingId;
            }

            id = R.id.tiPepCategory;
            TextInputEditText tiPepCategory = ViewBindings.findChildViewById(rootView, id);
            if (tiPepCategory == null) {
                break missingId;
            }

            // If tvObligedSubject is missing, the eighteen views before it were found, and the
            // four after it are never searched.
            id = R.id.tvObligedSubject;
            TextView tvObligedSubject = ViewBindings.findChildViewById(rootView, id);
            if (tvObligedSubject == null) {
                break missingId;
            }

            id = R.id.rgObligedSubject;
            RadioGroup rgObligedSubject = ViewBindings.findChildViewById(rootView, id);
            if (rgObligedSubject == null) {
                break missingId;
            }

            id = R.id.rbChooseYes;
            RadioButton rbChooseYes = ViewBindings.findChildViewById(rootView, id);
            if (rbChooseYes == null) {
                break missingId;
            }

            // Last lookup. Only when it succeeds does control reach the constructor call.
            id = R.id.rbChooseNo;
            RadioButton rbChooseNo = ViewBindings.findChildViewById(rootView, id);
            if (rbChooseNo == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The ScrollView cast throws
            // ClassCastException for any other root type.
            return new BusinessInfoBinding((ScrollView) rootView, tilBusinessName, tiBusinessName, tilContractDate, tiContractDate, tilRegistrationDate, tiRegistrationDate, tilBusinessCuit, tiBusinessCuit, tilRegistrationNumber, tiRegistrationNumber, tilDeclaredActivity, tiDeclaredActivity, tvPoliticallyExposed, rgPoliticallyExposedTitle, chooseYes, chooseNo, tilPepCategory, tiPepCategory, tvObligedSubject, rgObligedSubject, rbChooseYes, rbChooseNo);
        }
        // Runs only after a break, with id holding the first missing view. The resulting message
        // uses the full package:type/entry resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
