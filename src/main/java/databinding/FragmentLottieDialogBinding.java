/*
 * Wraps the inflated animated notice dialog layout and keeps typed references to its two buttons.
 * Callers either inflate the layout through inflate, which always ends in bind, or hand an already
 * inflated view to bind. bind resolves both buttons, and if one is absent it throws a
 * NullPointerException naming that id before any binding exists.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for the animated notice dialog (fragment_lottie_dialog).
 */
public final class FragmentLottieDialogBinding implements ViewBinding {
    /**
     * Root of the layout. bind casts the given view to ConstraintLayout, so a root of another type
     * gives a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnInfoClose;

    @NonNull
    public final MaterialButton btnPositiveOutlined;

    /**
     * Public, so a caller can build a binding directly and skip the lookups and checks that bind
     * performs.
     */
    public FragmentLottieDialogBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnInfoClose, @NonNull MaterialButton btnPositiveOutlined) {
        this.rootView = rootView;
        this.btnInfoClose = btnInfoClose;
        this.btnPositiveOutlined = btnPositiveOutlined;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLottieDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is only used to build layout params during inflation. When attachToParent is true
     * the root is added to it afterwards, so parent must then be non-null or addView throws.
     */
    @NonNull
    public static FragmentLottieDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_lottie_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static FragmentLottieDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_info_close;
            MaterialButton btnInfoClose = ViewBindings.findChildViewById(rootView, id);
            if (btnInfoClose == null) {
                break missingId;
            }
            id = R.id.btn_positive_outlined;
            MaterialButton btnPositiveOutlined = ViewBindings.findChildViewById(rootView, id);
            if (btnPositiveOutlined == null) {
                break missingId;
            }
            return new FragmentLottieDialogBinding((ConstraintLayout) rootView, btnInfoClose, btnPositiveOutlined);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
