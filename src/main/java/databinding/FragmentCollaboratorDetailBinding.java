/*
 * Maps fragment_collaborator_detail, a ConstraintLayout screen, onto fields for a toolbar, a
 * constraint Group, a name text, a state chip, a list, an included mail notice and a delete
 * button. inflate builds the layout and calls bind, which finds seven children in order, wraps the
 * notice's view with LayoutMailDisclaimerBinding.bind, and stops at the first absent one. The
 * constructor also exposes the root a second time, as parent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;

/**
 * Binding for a collaborator's detail (fragment_collaborator_detail): toolbar, name and state chip, the detail rows, the mail notice and the delete button.
 */
public final class FragmentCollaboratorDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialToolbar tblCollaboratorsDetail;

    /**
     * A ConstraintLayout helper that applies its visibility to the views it references. It is
     * found by id like any child, and bind requires it to be present.
     */
    @NonNull
    public final Group groupCollaborator;

    @NonNull
    public final TextView tvCollaboratorName;

    @NonNull
    public final Chip cpState;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final LayoutMailDisclaimerBinding mailDisclaimer;

    @NonNull
    public final MaterialButton btnDelete;

    /**
     * The same object as rootView. It has no constructor parameter of its own and is never looked
     * up in bind.
     */
    @NonNull
    public final ConstraintLayout parent;

    public FragmentCollaboratorDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialToolbar tblCollaboratorsDetail,
            @NonNull Group groupCollaborator,
            @NonNull TextView tvCollaboratorName,
            @NonNull Chip cpState,
            @NonNull RecyclerView recycler,
            @NonNull LayoutMailDisclaimerBinding mailDisclaimer,
            @NonNull MaterialButton btnDelete) {
        this.rootView = rootView;
        // Assigning parent from rootView keeps the two final fields identical for the life of the
        // binding.
        this.parent = rootView;
        this.tblCollaboratorsDetail = tblCollaboratorsDetail;
        this.groupCollaborator = groupCollaborator;
        this.tvCollaboratorName = tvCollaboratorName;
        this.cpState = cpState;
        this.recycler = recycler;
        this.mailDisclaimer = mailDisclaimer;
        this.btnDelete = btnDelete;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCollaboratorDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCollaboratorDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent parameter here is the container to attach to, not the parent field, which
        // always holds the inflated root. attachToRoot is false so bind gets that root, and
        // attaching with attachToParent true needs a non-null container.
        View root = inflater.inflate(R.layout.fragment_collaborator_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static FragmentCollaboratorDetailBinding bind(@NonNull View rootView) {
        // Holds the id being tried. For example, if the layout lacks btnDelete, six lookups
        // succeed and the message names R.id.btnDelete.
        int id;
        missingId: {
            id = R.id.tblCollaboratorsDetail;
            MaterialToolbar tblCollaboratorsDetail = ViewBindings.findChildViewById(rootView, id);
            if (tblCollaboratorsDetail == null) {
                break missingId;
            }

            id = R.id.groupCollaborator;
            Group groupCollaborator = ViewBindings.findChildViewById(rootView, id);
            if (groupCollaborator == null) {
                break missingId;
            }

            id = R.id.tvCollaboratorName;
            TextView tvCollaboratorName = ViewBindings.findChildViewById(rootView, id);
            if (tvCollaboratorName == null) {
                break missingId;
            }

            id = R.id.cpState;
            Chip cpState = ViewBindings.findChildViewById(rootView, id);
            if (cpState == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.mailDisclaimer;
            View mailDisclaimerView = ViewBindings.findChildViewById(rootView, id);
            if (mailDisclaimerView == null) {
                break missingId;
            }
            // The notice's root is wrapped into its own binding only after the null check, so a
            // missing notice is reported here under R.id.mailDisclaimer.
            LayoutMailDisclaimerBinding mailDisclaimer = LayoutMailDisclaimerBinding.bind(mailDisclaimerView);

            id = R.id.btnDelete;
            MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root, and the constructor then copies that root
            // into parent as well.
            return new FragmentCollaboratorDetailBinding((ConstraintLayout) rootView, tblCollaboratorsDetail, groupCollaborator, tvCollaboratorName, cpState, recycler, mailDisclaimer, btnDelete);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
