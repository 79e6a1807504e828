/*
 * Binds the shareholder address step: a step list, a title, seven address inputs and a save button
 * under a `ScrollView` root. `inflate` creates `fragment_shareholder_address` and passes the root
 * to `bind`. `bind` looks up 17 child views in field order and throws naming the first missing ID.
 * Each address value is a pair matched by name: a `TextInputLayout` for hint and error and the
 * `TextInputEditText` holding the text.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Binding for the shareholder address step (fragment_shareholder_address): steps, address fields and save button.
 */
public final class ShareholderAddressBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    /**
     * A `RecyclerView`. `bind` only finds it and sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rwStep;

    @NonNull
    public final TextView screenTitle;

    /**
     * Each `til` container goes with the `ti` edit text of the same name. Errors belong on the
     * `til` field, while the text is read from the `ti` field.
     */
    @NonNull
    public final TextInputLayout tilStreet;

    @NonNull
    public final TextInputEditText tiStreet;

    @NonNull
    public final TextInputLayout tilNumber;

    @NonNull
    public final TextInputEditText tiNumber;

    @NonNull
    public final TextInputLayout tilFlat;

    @NonNull
    public final TextInputEditText tiFlat;

    @NonNull
    public final TextInputLayout tilPostalCode;

    @NonNull
    public final TextInputEditText tiPostalCode;

    @NonNull
    public final TextInputLayout tilDepartment;

    @NonNull
    public final TextInputEditText tiDepartment;

    @NonNull
    public final TextInputLayout tilProvince;

    @NonNull
    public final TextInputEditText tiProvince;

    @NonNull
    public final TextInputLayout tilLocality;

    @NonNull
    public final TextInputEditText tiLocality;

    /**
     * Bound like the inputs. `bind` attaches no click handling.
     */
    @NonNull
    public final MaterialButton btnSave;

    /**
     * Public and unchecked: the references are stored as given, so only instances from `bind` are
     * known to come from one inflated layout.
     */
    public ShareholderAddressBinding(@NonNull ScrollView rootView, @NonNull RecyclerView rwStep, @NonNull TextView screenTitle, @NonNull TextInputLayout tilStreet, @NonNull TextInputEditText tiStreet, @NonNull TextInputLayout tilNumber, @NonNull TextInputEditText tiNumber, @NonNull TextInputLayout tilFlat, @NonNull TextInputEditText tiFlat, @NonNull TextInputLayout tilPostalCode, @NonNull TextInputEditText tiPostalCode, @NonNull TextInputLayout tilDepartment, @NonNull TextInputEditText tiDepartment, @NonNull TextInputLayout tilProvince, @NonNull TextInputEditText tiProvince, @NonNull TextInputLayout tilLocality, @NonNull TextInputEditText tiLocality, @NonNull MaterialButton btnSave) {
        this.rootView = rootView;
        this.rwStep = rwStep;
        this.screenTitle = screenTitle;
        this.tilStreet = tilStreet;
        this.tiStreet = tiStreet;
        this.tilNumber = tilNumber;
        this.tiNumber = tiNumber;
        this.tilFlat = tilFlat;
        this.tiFlat = tiFlat;
        this.tilPostalCode = tilPostalCode;
        this.tiPostalCode = tiPostalCode;
        this.tilDepartment = tilDepartment;
        this.tiDepartment = tiDepartment;
        this.tilProvince = tilProvince;
        this.tiProvince = tiProvince;
        this.tilLocality = tilLocality;
        this.tiLocality = tiLocality;
        this.btnSave = btnSave;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareholderAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareholderAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params. With `attachToParent` true, a null parent makes
        // `addView` fail.
        View root = inflater.inflate(R.layout.fragment_shareholder_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static ShareholderAddressBinding bind(@NonNull View rootView) {
        // `id` is set before every lookup, so on `break` it names the view that failed.
        int id;
        missingId: {
            // Looked up first, so a layout missing `rwStep` reports it even when later views are
            // also absent.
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

            // The seven address pairs follow, container before edit text. If `tilNumber` exists
            // but `tiNumber` does not, the message names `tiNumber`.
            id = R.id.tilStreet;
            TextInputLayout tilStreet = ViewBindings.findChildViewById(rootView, id);
            if (tilStreet == null) {
                break missingId;
            }

            id = R.id.tiStreet;
            TextInputEditText tiStreet = ViewBindings.findChildViewById(rootView, id);
            if (tiStreet == null) {
                break missingId;
            }

            id = R.id.tilNumber;
            TextInputLayout tilNumber = ViewBindings.findChildViewById(rootView, id);
            if (tilNumber == null) {
                break missingId;
            }

            id = R.id.tiNumber;
            TextInputEditText tiNumber = ViewBindings.findChildViewById(rootView, id);
            if (tiNumber == null) {
                break missingId;
            }

            id = R.id.tilFlat;
            TextInputLayout tilFlat = ViewBindings.findChildViewById(rootView, id);
            if (tilFlat == null) {
                break missingId;
            }

            id = R.id.tiFlat;
            TextInputEditText tiFlat = ViewBindings.findChildViewById(rootView, id);
            if (tiFlat == null) {
                break missingId;
            }

            id = R.id.tilPostalCode;
            TextInputLayout tilPostalCode = ViewBindings.findChildViewById(rootView, id);
            if (tilPostalCode == null) {
                break missingId;
            }

            id = R.id.tiPostalCode;
            TextInputEditText tiPostalCode = ViewBindings.findChildViewById(rootView, id);
            if (tiPostalCode == null) {
                break missingId;
            }

            id = R.id.tilDepartment;
            TextInputLayout tilDepartment = ViewBindings.findChildViewById(rootView, id);
            if (tilDepartment == null) {
                break missingId;
            }

            id = R.id.tiDepartment;
            TextInputEditText tiDepartment = ViewBindings.findChildViewById(rootView, id);
            if (tiDepartment == null) {
                break missingId;
            }

            id = R.id.tilProvince;
            TextInputLayout tilProvince = ViewBindings.findChildViewById(rootView, id);
            if (tilProvince == null) {
                break missingId;
            }

            id = R.id.tiProvince;
            TextInputEditText tiProvince = ViewBindings.findChildViewById(rootView, id);
            if (tiProvince == null) {
                break missingId;
            }

            id = R.id.tilLocality;
            TextInputLayout tilLocality = ViewBindings.findChildViewById(rootView, id);
            if (tilLocality == null) {
                break missingId;
            }

            id = R.id.tiLocality;
            TextInputEditText tiLocality = ViewBindings.findChildViewById(rootView, id);
            if (tiLocality == null) {
                break missingId;
            }

            // The last lookup: reaching the return below means all 17 views were found.
            id = R.id.btnSave;
            MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            // The cast throws `ClassCastException` if the layout's root is not a `ScrollView`.
            return new ShareholderAddressBinding((ScrollView) rootView, rwStep, screenTitle, tilStreet, tiStreet, tilNumber, tiNumber, tilFlat, tiFlat, tilPostalCode, tiPostalCode, tilDepartment, tiDepartment, tilProvince, tiProvince, tilLocality, tiLocality, btnSave);
        }
        // `getResourceName` gives the full `package:type/entry` name, appended to the fixed
        // message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
