/*
 * Binds the government_plan_form layout, whose CoordinatorLayout root holds a NestedScrollView
 * with the form. The form has text views, name, mail and phone inputs, the mail input's
 * TextInputLayout, accept and cancel buttons and a data-protection container. inflate always hands
 * its root to bind, bind casts it, and the private constructor then fills all eleven view fields
 * in one pass with findViewById. The fields are final, so each binding stays tied to the views of
 * the root it was built from.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for joining the government instalment plan (government_plan_form).
 */
public final class GovernmentPlanFormBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final NestedScrollView formScroll;
    @NonNull
    public final TextView subscriptionInfoTextView;
    @NonNull
    public final TextInputEditText nameAndLastnameEditText;
    /**
     * The TextInputLayout around mailEditText, kept separately so the layout's own features, such
     * as showing an error, can be reached.
     */
    @NonNull
    public final TextInputLayout mailEditTextLayout;
    @NonNull
    public final TextInputEditText mailEditText;
    @NonNull
    public final TextInputEditText telephoneCellphoneEditText;
    @NonNull
    public final TextView protectionDataLawTextView;
    @NonNull
    public final TextView completeNextFormTextView;
    @NonNull
    public final MaterialButton acceptButton;
    @NonNull
    public final MaterialButton cancelButton;
    @NonNull
    public final LinearLayout contentDataProtection;

    /**
     * Each lookup searches the whole tree under the root, so fields inside formScroll are found
     * without going through it.
     */
    private GovernmentPlanFormBinding(@NonNull CoordinatorLayout rootView) {
        this.rootView = rootView;
        this.formScroll = rootView.findViewById(R.id.formScroll);
        this.subscriptionInfoTextView = rootView.findViewById(R.id.subscriptionInfoTextView);
        this.nameAndLastnameEditText = rootView.findViewById(R.id.nameAndLastnameEditText);
        this.mailEditTextLayout = rootView.findViewById(R.id.mailEditTextLayout);
        this.mailEditText = rootView.findViewById(R.id.mailEditText);
        this.telephoneCellphoneEditText = rootView.findViewById(R.id.telephoneCellphoneEditText);
        this.protectionDataLawTextView = rootView.findViewById(R.id.protectionDataLawTextView);
        this.completeNextFormTextView = rootView.findViewById(R.id.completeNextFormTextView);
        this.acceptButton = rootView.findViewById(R.id.acceptButton);
        this.cancelButton = rootView.findViewById(R.id.cancelButton);
        this.contentDataProtection = rootView.findViewById(R.id.contentDataProtection);
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GovernmentPlanFormBinding bind(@NonNull View root) {
        // Casting here means a root of another class fails with ClassCastException before any
        // field is filled.
        return new GovernmentPlanFormBinding((CoordinatorLayout) root);
    }

    @NonNull
    public static GovernmentPlanFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GovernmentPlanFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, possibly null, only informs the root's layout parameters; the addView below
        // attaches the root when attachToParent is true.
        View root = inflater.inflate(R.layout.government_plan_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
