/*
 * Gives typed access to the ID-upload screen, where four included rows are each exposed through
 * their own ItemUploadIdSideBinding. The inflate overloads build the layout and pass its root to
 * bind. bind first confirms that the scroll container, the four include roots and the button are
 * all present, and only then binds each include. A missing include is therefore reported under its
 * outer id. The instance cannot be changed once built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvelor.mobile.comercios.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of fragment_compliance_upload_id: the two sides of the ID (upload row and preview each)
 * inside the scroll, and the continue button.
 */
public final class FragmentComplianceUploadIdBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final NestedScrollView scrPersonInfo;

    /**
     * Nested binding for the front upload row. The same ItemUploadIdSideBinding type serves all
     * four included rows, which differ only in the id they were found under.
     */
    @NonNull
    public final ItemUploadIdSideBinding uploadDniFront;

    @NonNull
    public final ItemUploadIdSideBinding dniFrontPreview;

    @NonNull
    public final ItemUploadIdSideBinding uploadDniBack;

    @NonNull
    public final ItemUploadIdSideBinding dniBackPreview;

    @NonNull
    public final MaterialButton button;

    /**
     * Private: only bind supplies the four nested bindings, each built from a different included
     * root.
     */
    private FragmentComplianceUploadIdBinding(@NonNull ConstraintLayout rootView, @NonNull NestedScrollView scrPersonInfo,
            @NonNull ItemUploadIdSideBinding uploadDniFront, @NonNull ItemUploadIdSideBinding dniFrontPreview,
            @NonNull ItemUploadIdSideBinding uploadDniBack, @NonNull ItemUploadIdSideBinding dniBackPreview,
            @NonNull MaterialButton button) {
        this.rootView = rootView;
        this.scrPersonInfo = scrPersonInfo;
        this.uploadDniFront = uploadDniFront;
        this.dniFrontPreview = dniFrontPreview;
        this.uploadDniBack = uploadDniBack;
        this.dniBackPreview = dniBackPreview;
        this.button = button;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentComplianceUploadIdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentComplianceUploadIdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // When a parent is given it only supplies layout params here. Attaching is done
        // separately, so bind always receives the layout's own root. A true flag with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_compliance_upload_id, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static FragmentComplianceUploadIdBinding bind(@NonNull View rootView) {
        // Example: if scrPersonInfo and uploadDniFront are found but dniFrontPreview is not, the
        // break leaves id at R.id.dniFrontPreview, and the lookups for the back side and the
        // button never run.
        int id;
        missingId: {
            id = R.id.scrPersonInfo;
            NestedScrollView scrPersonInfo = ViewBindings.findChildViewById(rootView, id);
            if (scrPersonInfo == null) {
                break missingId;
            }

            id = R.id.uploadDniFront;
            // Looked up as a plain View because only the include's root is needed here. The nested
            // bind below works from that root.
            View uploadDniFront = ViewBindings.findChildViewById(rootView, id);
            if (uploadDniFront == null) {
                break missingId;
            }

            id = R.id.dniFrontPreview;
            View dniFrontPreview = ViewBindings.findChildViewById(rootView, id);
            if (dniFrontPreview == null) {
                break missingId;
            }

            id = R.id.uploadDniBack;
            View uploadDniBack = ViewBindings.findChildViewById(rootView, id);
            if (uploadDniBack == null) {
                break missingId;
            }

            id = R.id.dniBackPreview;
            View dniBackPreview = ViewBindings.findChildViewById(rootView, id);
            if (dniBackPreview == null) {
                break missingId;
            }

            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // The nested binds run only after every outer lookup has succeeded, in order: front
            // upload, front preview, back upload, back preview. Any exception from a nested bind
            // leaves this method directly, without going through the message below.
            return new FragmentComplianceUploadIdBinding((ConstraintLayout) rootView, scrPersonInfo,
                    ItemUploadIdSideBinding.bind(uploadDniFront), ItemUploadIdSideBinding.bind(dniFrontPreview),
                    ItemUploadIdSideBinding.bind(uploadDniBack), ItemUploadIdSideBinding.bind(dniBackPreview), button);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
