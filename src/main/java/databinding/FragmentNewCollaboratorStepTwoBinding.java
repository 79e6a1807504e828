/*
 * Resolves the views of the second invitation step inside a scroll view. These are a text for the
 * establishments, two chip groups for user type and permission each with option chips and an info
 * image, and the cancel and accept buttons. inflate creates the tree and hands it to bind, which
 * walks eleven ids in a fixed order. The labeled block gives one exit path that reports whichever
 * id failed first. The resulting object only holds final references and keeps no other state.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/**
 * Binding for the second step of a collaborator's invitation (fragment_new_collaborator_step_two): the establishments picker, the user type and permission chip groups with their info icons, and the cancel and add buttons.
 */
public final class FragmentNewCollaboratorStepTwoBinding implements ViewBinding {
    /**
     * Root of fragment_new_collaborator_step_two. bind casts it to ScrollView, so the layout's top
     * element must be one.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView tvEstablishments;

    @NonNull
    public final ImageView imgInfoRol;

    /**
     * The binding stores no chip selection; which chips are checked has to be read from these
     * views when needed.
     */
    @NonNull
    public final ChipGroup chipGroupTypeUser;

    @NonNull
    public final Chip chipOperator;

    @NonNull
    public final Chip chipAdministrator;

    @NonNull
    public final ImageView imgInfoPermission;

    @NonNull
    public final ChipGroup chipGroupPermission;

    @NonNull
    public final Chip chipPermissionSale;

    @NonNull
    public final Chip chipPermissionFull;

    @NonNull
    public final MaterialButton cancelButton;

    @NonNull
    public final MaterialButton acceptButton;

    /**
     * This public constructor accepts any views without checking them, so only bind guarantees
     * that each reference was found in the given tree.
     */
    public FragmentNewCollaboratorStepTwoBinding(@NonNull ScrollView rootView,
            @NonNull TextView tvEstablishments,
            @NonNull ImageView imgInfoRol,
            @NonNull ChipGroup chipGroupTypeUser,
            @NonNull Chip chipOperator,
            @NonNull Chip chipAdministrator,
            @NonNull ImageView imgInfoPermission,
            @NonNull ChipGroup chipGroupPermission,
            @NonNull Chip chipPermissionSale,
            @NonNull Chip chipPermissionFull,
            @NonNull MaterialButton cancelButton,
            @NonNull MaterialButton acceptButton) {
        this.rootView = rootView;
        this.tvEstablishments = tvEstablishments;
        this.imgInfoRol = imgInfoRol;
        this.chipGroupTypeUser = chipGroupTypeUser;
        this.chipOperator = chipOperator;
        this.chipAdministrator = chipAdministrator;
        this.imgInfoPermission = imgInfoPermission;
        this.chipGroupPermission = chipGroupPermission;
        this.chipPermissionSale = chipPermissionSale;
        this.chipPermissionFull = chipPermissionFull;
        this.cancelButton = cancelButton;
        this.acceptButton = acceptButton;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewCollaboratorStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent lends its layout params to the root, while false keeps the root detached. With
     * attachToParent true the root is added afterwards, which throws if parent is null.
     */
    @NonNull
    public static FragmentNewCollaboratorStepTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_new_collaborator_step_two, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static FragmentNewCollaboratorStepTwoBinding bind(@NonNull View rootView) {
        // id always holds the identifier of the lookup attempted last, so after a break it names
        // the view that was missing.
        int id;
        // Leaving this block by break skips the return and falls through to the throw below. The
        // block never completes normally, because it ends in return.
        missingId: {
            id = R.id.tvEstablishments;
            // findChildViewById is generic, so the cast to the declared type happens at this
            // assignment. A view with this id but of another type gives a ClassCastException
            // rather than the missing-view message.
            TextView tvEstablishments = ViewBindings.findChildViewById(rootView, id);
            if (tvEstablishments == null) {
                break missingId;
            }

            id = R.id.imgInfoRol;
            ImageView imgInfoRol = ViewBindings.findChildViewById(rootView, id);
            if (imgInfoRol == null) {
                break missingId;
            }

            id = R.id.chipGroupTypeUser;
            ChipGroup chipGroupTypeUser = ViewBindings.findChildViewById(rootView, id);
            if (chipGroupTypeUser == null) {
                break missingId;
            }

            id = R.id.chipOperator;
            Chip chipOperator = ViewBindings.findChildViewById(rootView, id);
            if (chipOperator == null) {
                break missingId;
            }

            id = R.id.chipAdministrator;
            Chip chipAdministrator = ViewBindings.findChildViewById(rootView, id);
            if (chipAdministrator == null) {
                break missingId;
            }

            id = R.id.imgInfoPermission;
            ImageView imgInfoPermission = ViewBindings.findChildViewById(rootView, id);
            if (imgInfoPermission == null) {
                break missingId;
            }

            id = R.id.chipGroupPermission;
            ChipGroup chipGroupPermission = ViewBindings.findChildViewById(rootView, id);
            if (chipGroupPermission == null) {
                break missingId;
            }

            id = R.id.chipPermissionSale;
            Chip chipPermissionSale = ViewBindings.findChildViewById(rootView, id);
            if (chipPermissionSale == null) {
                break missingId;
            }

            id = R.id.chipPermissionFull;
            Chip chipPermissionFull = ViewBindings.findChildViewById(rootView, id);
            if (chipPermissionFull == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            // Example: if the layout lacks acceptButton but has everything else, ten lookups
            // succeed and id is left as R.id.acceptButton. The message then ends with the name
            // getResourceName returns for it, in the package:id/acceptButton form.
            id = R.id.acceptButton;
            MaterialButton acceptButton = ViewBindings.findChildViewById(rootView, id);
            if (acceptButton == null) {
                break missingId;
            }

            return new FragmentNewCollaboratorStepTwoBinding((ScrollView) rootView, tvEstablishments, imgInfoRol, chipGroupTypeUser, chipOperator, chipAdministrator, imgInfoPermission, chipGroupPermission, chipPermissionSale, chipPermissionFull, cancelButton, acceptButton);
        }
        // getResourceName turns the numeric id into its package-qualified name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
