/*
 * Gives typed access to the sale point form: the branch name input, as a TextInputLayout with its
 * edit field, and the continue button. inflate inflates without attaching, adds the root to the
 * parent only when asked and hands it to bind. bind checks the three children in order and stops
 * at the first absent one with a NullPointerException naming its resource.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for the sale point form (fragment_create_sale_point_form): the branch name field and the continue button.
 */
public final class FragmentCreateSalePointFormBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * tilBranch is the TextInputLayout and etBranch the edit field inside it; both are kept so
     * callers can reach either one.
     */
    @NonNull
    public final TextInputLayout tilBranch;
    @NonNull
    public final TextInputEditText etBranch;
    @NonNull
    public final MaterialButton btnContinue;

    /**
     * Private and reached only through bind, after all three lookups have returned a view.
     */
    private FragmentCreateSalePointFormBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout tilBranch, @NonNull TextInputEditText etBranch, @NonNull MaterialButton btnContinue) {
        this.rootView = rootView;
        this.tilBranch = tilBranch;
        this.etBranch = etBranch;
        this.btnContinue = btnContinue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCreateSalePointFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreateSalePointFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false here; the parent gets the view through addView below, and only
        // when attachToParent is set.
        View root = inflater.inflate(R.layout.fragment_create_sale_point_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreateSalePointFormBinding bind(@NonNull View rootView) {
        // The checks run in field order, so if both the edit field and the button are absent, the
        // reported ID is et_branch.
        TextInputLayout tilBranch = rootView.findViewById(R.id.til_branch);
        if (tilBranch == null) throw missing(rootView, R.id.til_branch);
        TextInputEditText etBranch = rootView.findViewById(R.id.et_branch);
        if (etBranch == null) throw missing(rootView, R.id.et_branch);
        MaterialButton btnContinue = rootView.findViewById(R.id.btn_continue);
        if (btnContinue == null) throw missing(rootView, R.id.btn_continue);
        // The root must be a LinearLayout for this cast to succeed.
        return new FragmentCreateSalePointFormBinding((LinearLayout) rootView, tilBranch, etBranch, btnContinue);
    }

    /**
     * Returns rather than throws, so bind can write throw missing(...) on one line per view.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
