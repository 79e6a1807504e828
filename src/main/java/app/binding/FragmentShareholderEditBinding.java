/*
 * Holds direct references to every view of the shareholder edit form, so screen code can read and
 * set them without repeated lookups. Callers get an instance through inflate, which inflates the
 * layout and hands its root to bind; bind can also be used alone on a root inflated elsewhere.
 * bind looks up each child in a fixed order. It either builds the binding with all twenty-one
 * children or throws on the first one absent, so a built instance never holds a partial set. The
 * root is kept private and is reached through getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for the shareholder data step (fragment_shareholder_edit): steps, shareholder fields, PEP answer and save button.
 */
public final class FragmentShareholderEditBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it already typed as a
     * ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Bound from id rwStep. The lookup order in bind starts here, so a layout without it fails
     * before any other view is checked.
     */
    @NonNull
    public final RecyclerView rwStep;

    @NonNull
    public final TextView screenTitle;

    /**
     * Each input comes as a TextInputLayout field followed by its TextInputEditText field, and the
     * constructor and bind keep that pairing order. Swapping two arguments of the same type still
     * compiles but binds the wrong view.
     */
    @NonNull
    public final TextInputLayout tilShareholderName;

    @NonNull
    public final TextInputEditText tiShareholderName;

    @NonNull
    public final TextInputLayout tilShareholderCuit;

    @NonNull
    public final TextInputEditText tiShareholderCuit;

    @NonNull
    public final TextInputLayout tilShareholderPercentage;

    @NonNull
    public final TextInputEditText tiShareholderPercentage;

    @NonNull
    public final TextInputLayout tilNationality;

    @NonNull
    public final TextInputEditText tiNationality;

    @NonNull
    public final TextInputLayout tilProfession;

    @NonNull
    public final TextInputEditText tiProfession;

    @NonNull
    public final TextInputLayout tilMaritalStatus;

    @NonNull
    public final TextInputEditText tiMaritalStatus;

    @NonNull
    public final TextView tvPoliticallyExposed;

    @NonNull
    public final RadioGroup rgPoliticallyExposedTitle;

    /**
     * Bound by their own ids. The lookup searches the whole tree under the root, so it does not
     * depend on these buttons sitting inside rgPoliticallyExposedTitle.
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
    public final MaterialButton btnSave;

    /**
     * Stores the given views as they are, with no lookup and no null check; bind is the path that
     * guarantees each argument was found.
     */
    public FragmentShareholderEditBinding(@NonNull ScrollView rootView, @NonNull RecyclerView rwStep, @NonNull TextView screenTitle, @NonNull TextInputLayout tilShareholderName, @NonNull TextInputEditText tiShareholderName, @NonNull TextInputLayout tilShareholderCuit, @NonNull TextInputEditText tiShareholderCuit, @NonNull TextInputLayout tilShareholderPercentage, @NonNull TextInputEditText tiShareholderPercentage, @NonNull TextInputLayout tilNationality, @NonNull TextInputEditText tiNationality, @NonNull TextInputLayout tilProfession, @NonNull TextInputEditText tiProfession, @NonNull TextInputLayout tilMaritalStatus, @NonNull TextInputEditText tiMaritalStatus, @NonNull TextView tvPoliticallyExposed, @NonNull RadioGroup rgPoliticallyExposedTitle, @NonNull RadioButton chooseYes, @NonNull RadioButton chooseNo, @NonNull TextInputLayout tilPepCategory, @NonNull TextInputEditText tiPepCategory, @NonNull MaterialButton btnSave) {
        this.rootView = rootView;
        this.rwStep = rwStep;
        this.screenTitle = screenTitle;
        this.tilShareholderName = tilShareholderName;
        this.tiShareholderName = tiShareholderName;
        this.tilShareholderCuit = tilShareholderCuit;
        this.tiShareholderCuit = tiShareholderCuit;
        this.tilShareholderPercentage = tilShareholderPercentage;
        this.tiShareholderPercentage = tiShareholderPercentage;
        this.tilNationality = tilNationality;
        this.tiNationality = tiNationality;
        this.tilProfession = tilProfession;
        this.tiProfession = tiProfession;
        this.tilMaritalStatus = tilMaritalStatus;
        this.tiMaritalStatus = tiMaritalStatus;
        this.tvPoliticallyExposed = tvPoliticallyExposed;
        this.rgPoliticallyExposedTitle = rgPoliticallyExposedTitle;
        this.chooseYes = chooseYes;
        this.chooseNo = chooseNo;
        this.tilPepCategory = tilPepCategory;
        this.tiPepCategory = tiPepCategory;
        this.btnSave = btnSave;
    }

    /**
     * Narrows ViewBinding's View return type to ScrollView, which Java allows as a covariant
     * return, so callers need no cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShareholderEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so no container supplies layout params for the root and it is not
        // attached; the caller adds it where needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShareholderEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach set to false, even when attachToParent is true. The parent
        // is used only to build layout params for the root, and attaching is done by hand in the
        // next step.
        View root = inflater.inflate(R.layout.fragment_shareholder_edit, parent, false);
        if (attachToParent) {
            // When attachToParent is true, the parent must not be null, because addView is called
            // on it directly; inflate(inflater) avoids this by passing false.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static FragmentShareholderEditBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up. It is set before each lookup, so when a lookup
        // fails and control leaves the block, it still names the failing view.
        int id;
        // This labeled block lets break missingId jump past the return to the exception code
        // below. Example: if the layout lacks tilNationality, the first eight lookups succeed, id
        // is set to R.id.tilNationality, its lookup returns null, and the message names that id.
        // Views after it are never looked up.
        missingId: {
            id = R.id.rwStep;
            RecyclerView rwStep = ViewBindings.findChildViewById(rootView, id);
            if (rwStep == null) {
                break missingId;
            }

            id = R.id.screenTitle;
            TextView screenTitle = ViewBindings.findChildViewById(rootView, id);
            if (screenTitle == null) {
                break missingId;
            }

            id = R.id.tilShareholderName;
            TextInputLayout tilShareholderName = ViewBindings.findChildViewById(rootView, id);
            if (tilShareholderName == null) {
                break missingId;
            }

            id = R.id.tiShareholderName;
            TextInputEditText tiShareholderName = ViewBindings.findChildViewById(rootView, id);
            if (tiShareholderName == null) {
                break missingId;
            }

            id = R.id.tilShareholderCuit;
            TextInputLayout tilShareholderCuit = ViewBindings.findChildViewById(rootView, id);
            if (tilShareholderCuit == null) {
                break missingId;
            }

            id = R.id.tiShareholderCuit;
            TextInputEditText tiShareholderCuit = ViewBindings.findChildViewById(rootView, id);
            if (tiShareholderCuit == null) {
                break missingId;
            }

            id = R.id.tilShareholderPercentage;
            TextInputLayout tilShareholderPercentage = ViewBindings.findChildViewById(rootView, id);
            if (tilShareholderPercentage == null) {
                break missingId;
            }

            id = R.id.tiShareholderPercentage;
            TextInputEditText tiShareholderPercentage = ViewBindings.findChildViewById(rootView, id);
            if (tiShareholderPercentage == null) {
                break missingId;
            }

            id = R.id.tilNationality;
            TextInputLayout tilNationality = ViewBindings.findChildViewById(rootView, id);
            if (tilNationality == null) {
                break missingId;
            }

            id = R.id.tiNationality;
            TextInputEditText tiNationality = ViewBindings.findChildViewById(rootView, id);
            if (tiNationality == null) {
                break missingId;
            }

            id = R.id.tilProfession;
            TextInputLayout tilProfession = ViewBindings.findChildViewById(rootView, id);
            if (tilProfession == null) {
                break missingId;
            }

            id = R.id.tiProfession;
            TextInputEditText tiProfession = ViewBindings.findChildViewById(rootView, id);
            if (tiProfession == null) {
                break missingId;
            }

            id = R.id.tilMaritalStatus;
            TextInputLayout tilMaritalStatus = ViewBindings.findChildViewById(rootView, id);
            if (tilMaritalStatus == null) {
                break missingId;
            }

            id = R.id.tiMaritalStatus;
            TextInputEditText tiMaritalStatus = ViewBindings.findChildViewById(rootView, id);
            if (tiMaritalStatus == null) {
                break missingId;
            }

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

            id = R.id.btnSave;
            MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups have succeeded. The cast requires the
            // layout's root element to be a ScrollView; otherwise a ClassCastException is thrown
            // instead of the missing-view error.
            return new FragmentShareholderEditBinding((ScrollView) rootView, rwStep, screenTitle, tilShareholderName, tiShareholderName, tilShareholderCuit, tiShareholderCuit, tilShareholderPercentage, tiShareholderPercentage, tilNationality, tiNationality, tilProfession, tiProfession, tilMaritalStatus, tiMaritalStatus, tvPoliticallyExposed, rgPoliticallyExposedTitle, chooseYes, chooseNo, tilPepCategory, tiPepCategory, btnSave);
        }
        // Turns the numeric id into its resource name, in the package:type/entry form, so the
        // message is readable. This line is reached only through a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
