/*
 * Binds one item_collaborator row under a LinearLayout root: a name text, an establishments text,
 * a role Chip, and a state icon with its state text. inflate creates the row and bind resolves the
 * five views in order, throwing on the first missing one, so a returned binding has every
 * reference set. A row's content is then set through these fields; the binding stores nothing
 * else.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.chip.Chip;

/**
 * Binding for one row of the collaborators list (item_collaborator): name, establishments count, role chip, and the state icon and text.
 */
public final class CollaboratorItemBinding implements ViewBinding {
    /**
     * getRoot returns this view. bind casts the inflated root to LinearLayout, so the row's top
     * element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCollaboratorName;

    @NonNull
    public final TextView tvCollaboratorEstablishments;

    /**
     * Chip descends from TextView, so the role label is set with setText like the other texts.
     */
    @NonNull
    public final Chip cpCollaboratorRol;

    /**
     * ivwState and tvCollaboratorState are separate views, so changing a row's state means
     * updating both.
     */
    @NonNull
    public final ImageView ivwState;

    @NonNull
    public final TextView tvCollaboratorState;

    /**
     * Public and unchecked: it keeps the given views as they are, so whoever calls it directly
     * must pass real, non-null views.
     */
    public CollaboratorItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvCollaboratorName,
            @NonNull TextView tvCollaboratorEstablishments,
            @NonNull Chip cpCollaboratorRol,
            @NonNull ImageView ivwState,
            @NonNull TextView tvCollaboratorState) {
        this.rootView = rootView;
        this.tvCollaboratorName = tvCollaboratorName;
        this.tvCollaboratorEstablishments = tvCollaboratorEstablishments;
        this.cpCollaboratorRol = cpCollaboratorRol;
        this.ivwState = ivwState;
        this.tvCollaboratorState = tvCollaboratorState;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CollaboratorItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CollaboratorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only gives the row its layout parameters. The row is added to parent only when
        // attachToParent is true, which also needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_collaborator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static CollaboratorItemBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks out of this block with id still set to the view that was not
        // found.
        missingId: {
            id = R.id.tvCollaboratorName;
            // findChildViewById searches all descendants of rootView except rootView itself, so
            // the texts may sit inside nested layouts of the row.
            TextView tvCollaboratorName = ViewBindings.findChildViewById(rootView, id);
            if (tvCollaboratorName == null) {
                break missingId;
            }

            id = R.id.tvCollaboratorEstablishments;
            TextView tvCollaboratorEstablishments = ViewBindings.findChildViewById(rootView, id);
            if (tvCollaboratorEstablishments == null) {
                break missingId;
            }

            id = R.id.cpCollaboratorRol;
            Chip cpCollaboratorRol = ViewBindings.findChildViewById(rootView, id);
            if (cpCollaboratorRol == null) {
                break missingId;
            }

            id = R.id.ivwState;
            ImageView ivwState = ViewBindings.findChildViewById(rootView, id);
            if (ivwState == null) {
                break missingId;
            }

            id = R.id.tvCollaboratorState;
            TextView tvCollaboratorState = ViewBindings.findChildViewById(rootView, id);
            if (tvCollaboratorState == null) {
                break missingId;
            }

            // Reached only when all five views were found. The LinearLayout cast throws
            // ClassCastException for any other root type.
            return new CollaboratorItemBinding((LinearLayout) rootView, tvCollaboratorName, tvCollaboratorEstablishments, cpCollaboratorRol, ivwState, tvCollaboratorState);
        }
        // For example, a row layout without ivwState reports a name ending in id/ivwState; the
        // three views looked up before it were already found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
