/*
 * Binds the person page of the compliance edit form, turning each input, label and radio choice of
 * `item_person_info_edit` into a final field that is resolved once. `inflate` creates the scroll
 * view root, attaches it to a parent if asked, and passes it to `bind`. `bind` looks up 22 child
 * views in a fixed order and throws naming the first ID it cannot find. Text inputs come in pairs
 * matched by name, a `TextInputLayout` and a `TextInputEditText`, and each yes/no question has its
 * own `RadioGroup` and button pair. `getScrollView` and `getBottomView` expose the root and its
 * content to scrolling code.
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
 * Binding for the person page of the compliance edit form (item_person_info_edit): personal data, PEP and obliged-subject answers.
 */
public final class PersonInfoBinding implements ViewBinding {
    /**
     * The same `ScrollView` object is returned by both `getRoot` and `getScrollView`.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Each `til` field is the Material container that shows the hint and error for the `ti` edit
     * text of the same name. The entered text lives in the `ti` field.
     */
    @NonNull
    public final TextInputLayout tilPersonName;

    @NonNull
    public final TextInputEditText tiPersonName;

    @NonNull
    public final TextInputLayout tilPersonLastName;

    @NonNull
    public final TextInputEditText tiPersonLastName;

    @NonNull
    public final TextInputLayout tilPersonBirthDay;

    @NonNull
    public final TextInputEditText tiPersonBirthDay;

    @NonNull
    public final TextInputLayout tilPersonCuit;

    @NonNull
    public final TextInputEditText tiPersonCuit;

    @NonNull
    public final TextInputLayout tilNationality;

    @NonNull
    public final TextInputEditText tiNationality;

    @NonNull
    public final TextInputLayout tilDeclaredActivity;

    @NonNull
    public final TextInputEditText tiDeclaredActivity;

    @NonNull
    public final TextView tvPoliticallyExposed;

    /**
     * Holds the politically exposed answer. `chooseYes` and `chooseNo` are the buttons looked up
     * right after this group.
     */
    @NonNull
    public final RadioGroup rgPoliticallyExposedTitle;

    @NonNull
    public final RadioButton chooseYes;

    @NonNull
    public final RadioButton chooseNo;

    /**
     * The PEP category input is bound unconditionally, like every other view, so `bind` does not
     * depend on which answer is checked.
     */
    @NonNull
    public final TextInputLayout tilPepCategory;

    @NonNull
    public final TextInputEditText tiPepCategory;

    @NonNull
    public final TextView tvObligedSubject;

    /**
     * Holds the obliged-subject answer, a separate group from `rgPoliticallyExposedTitle`.
     */
    @NonNull
    public final RadioGroup rgObligedSubject;

    /**
     * `rbChooseYes` and `rbChooseNo` are looked up after `rgObligedSubject`. They are separate
     * views from `chooseYes` and `chooseNo`, so the `rb` prefix decides which question a listener
     * is wired to.
     */
    @NonNull
    public final RadioButton rbChooseYes;

    @NonNull
    public final RadioButton rbChooseNo;

    /**
     * Public and unchecked: it stores whatever references it receives, so building one directly
     * skips every lookup that `bind` performs.
     */
    public PersonInfoBinding(@NonNull ScrollView rootView, @NonNull TextInputLayout tilPersonName, @NonNull TextInputEditText tiPersonName, @NonNull TextInputLayout tilPersonLastName, @NonNull TextInputEditText tiPersonLastName, @NonNull TextInputLayout tilPersonBirthDay, @NonNull TextInputEditText tiPersonBirthDay, @NonNull TextInputLayout tilPersonCuit, @NonNull TextInputEditText tiPersonCuit, @NonNull TextInputLayout tilNationality, @NonNull TextInputEditText tiNationality, @NonNull TextInputLayout tilDeclaredActivity, @NonNull TextInputEditText tiDeclaredActivity, @NonNull TextView tvPoliticallyExposed, @NonNull RadioGroup rgPoliticallyExposedTitle, @NonNull RadioButton chooseYes, @NonNull RadioButton chooseNo, @NonNull TextInputLayout tilPepCategory, @NonNull TextInputEditText tiPepCategory, @NonNull TextView tvObligedSubject, @NonNull RadioGroup rgObligedSubject, @NonNull RadioButton rbChooseYes, @NonNull RadioButton rbChooseNo) {
        this.rootView = rootView;
        this.tilPersonName = tilPersonName;
        this.tiPersonName = tiPersonName;
        this.tilPersonLastName = tilPersonLastName;
        this.tiPersonLastName = tiPersonLastName;
        this.tilPersonBirthDay = tilPersonBirthDay;
        this.tiPersonBirthDay = tiPersonBirthDay;
        this.tilPersonCuit = tilPersonCuit;
        this.tiPersonCuit = tiPersonCuit;
        this.tilNationality = tilNationality;
        this.tiNationality = tiNationality;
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

    // The page as the focus listener scrolls it: the scroll view and the view whose bottom is the
    // end of the form.
    @NonNull
    public ScrollView getScrollView() {
        return rootView;
    }

    /**
     * Child 0 is the `ScrollView`'s single direct child, the content laid out inside it. Its
     * height is therefore the full form height, not the visible viewport.
     */
    @NonNull
    public View getBottomView() {
        return rootView.getChildAt(0);
    }

    @NonNull
    public static PersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PersonInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here. With `attachToParent` true, a null parent
        // fails at `addView`.
        View root = inflater.inflate(R.layout.item_person_info_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static PersonInfoBinding bind(@NonNull View rootView) {
        // `id` is updated before each lookup, so when a `break` leaves the block it holds exactly
        // the ID that was not found.
        int id;
        missingId: {
            // Lookups run in field order and only the first failure is reported. With both
            // `tiNationality` and `tvObligedSubject` absent, only `tiNationality` is named.
            id = R.id.tilPersonName;
            TextInputLayout tilPersonName = ViewBindings.findChildViewById(rootView, id);
            if (tilPersonName == null) {
                break missingId;
            }

            id = R.id.tiPersonName;
            TextInputEditText tiPersonName = ViewBindings.findChildViewById(rootView, id);
            if (tiPersonName == null) {
                break missingId;
            }

            id = R.id.tilPersonLastName;
            TextInputLayout tilPersonLastName = ViewBindings.findChildViewById(rootView, id);
            if (tilPersonLastName == null) {
                break missingId;
            }

            id = R.id.tiPersonLastName;
            TextInputEditText tiPersonLastName = ViewBindings.findChildViewById(rootView, id);
            if (tiPersonLastName == null) {
                break missingId;
            }

            id = R.id.tilPersonBirthDay;
            TextInputLayout tilPersonBirthDay = ViewBindings.findChildViewById(rootView, id);
            if (tilPersonBirthDay == null) {
                break missingId;
            }

            id = R.id.tiPersonBirthDay;
            TextInputEditText tiPersonBirthDay = ViewBindings.findChildViewById(rootView, id);
            if (tiPersonBirthDay == null) {
                break missingId;
            }

            id = R.id.tilPersonCuit;
            TextInputLayout tilPersonCuit = ViewBindings.findChildViewById(rootView, id);
            if (tilPersonCuit == null) {
                break missingId;
            }

            id = R.id.tiPersonCuit;
            TextInputEditText tiPersonCuit = ViewBindings.findChildViewById(rootView, id);
            if (tiPersonCuit == null) {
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

            // The radio section starts here. Labels, groups and buttons are each looked up as
            // independent children of the root, and nothing checks that a button sits inside its
            // group.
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

            id = R.id.rbChooseNo;
            RadioButton rbChooseNo = ViewBindings.findChildViewById(rootView, id);
            if (rbChooseNo == null) {
                break missingId;
            }

            // The cast throws `ClassCastException` if the layout's root is not a `ScrollView`.
            // `getScrollView` and `getBottomView` both rely on it being one.
            return new PersonInfoBinding((ScrollView) rootView, tilPersonName, tiPersonName, tilPersonLastName, tiPersonLastName, tilPersonBirthDay, tiPersonBirthDay, tilPersonCuit, tiPersonCuit, tilNationality, tiNationality, tilDeclaredActivity, tiDeclaredActivity, tvPoliticallyExposed, rgPoliticallyExposedTitle, chooseYes, chooseNo, tilPepCategory, tiPepCategory, tvObligedSubject, rgObligedSubject, rbChooseYes, rbChooseNo);
        }
        // `getResourceName` returns the full `package:type/entry` form, which the message appends
        // after its fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
