/*
 * Holds typed references to the views of the row layout item_multi_cuit, so callers reach them as
 * fields instead of looking them up. inflate builds the layout and hands its root to bind, which
 * finds each child by ID and throws at the first one absent; otherwise the constructor stores the
 * root and its five children. All fields are final, so a binding always points at one view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;

/**
 * Binding for a commerce of the picker (item_multi_cuit): role icon and name, business name, CUIT and the choice mark.
 */
public final class ItemRenlaRelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imvRol;

    @NonNull
    public final TextView tvRol;

    @NonNull
    public final TextView tvBusinessName;

    @NonNull
    public final TextView tvCuit;

    @NonNull
    public final RadioButton rbChoose;

    /**
     * Public, so code that already holds the views can build a binding directly; nothing here
     * checks that the children sit under rootView.
     */
    public ItemRenlaRelBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvRol, @NonNull TextView tvRol, @NonNull TextView tvBusinessName, @NonNull TextView tvCuit, @NonNull RadioButton rbChoose) {
        this.rootView = rootView;
        this.imvRol = imvRol;
        this.tvRol = tvRol;
        this.tvBusinessName = tvBusinessName;
        this.tvCuit = tvCuit;
        this.rbChoose = rbChoose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRenlaRelBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout_ attributes get no container to build layout
        // params from, and the view comes back unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRenlaRelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params of the parent's type
        // from the root's layout_ attributes without adding the view; the add happens below, and
        // only when asked.
        View root = inflater.inflate(R.layout.item_multi_cuit, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static ItemRenlaRelBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves the block with id still holding the ID that failed; for example, if
        // tvBusinessName is absent, imvRol and tvRol were found and id equals R.id.tvBusinessName.
        missingId: {
            id = R.id.imvRol;
            ImageView imvRol = ViewBindings.findChildViewById(rootView, id);
            if (imvRol == null) {
                break missingId;
            }

            id = R.id.tvRol;
            TextView tvRol = ViewBindings.findChildViewById(rootView, id);
            if (tvRol == null) {
                break missingId;
            }

            id = R.id.tvBusinessName;
            TextView tvBusinessName = ViewBindings.findChildViewById(rootView, id);
            if (tvBusinessName == null) {
                break missingId;
            }

            id = R.id.tvCuit;
            TextView tvCuit = ViewBindings.findChildViewById(rootView, id);
            if (tvCuit == null) {
                break missingId;
            }

            id = R.id.rbChoose;
            RadioButton rbChoose = ViewBindings.findChildViewById(rootView, id);
            if (rbChoose == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ItemRenlaRelBinding((LinearLayout) rootView, imvRol, tvRol, tvBusinessName, tvCuit, rbChoose);
        }
        // getResourceName gives the name in package:id/name form, so the message ends with the
        // absent view's ID name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
