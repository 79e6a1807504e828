/*
 * Binds one option row: a LinearLayout root with a CheckBox. inflate inflates the row and passes
 * it to bind, which requires the itemNewUser checkbox and throws with its resource name if it is
 * absent. container is the root itself, not a separate view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;

/**
 * One option row of a sign-up list step: the whole row is tappable.
 */
public final class ItemNewUserSingleSelectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as rootView and getRoot(), exposed publicly under this name; listeners or
     * state set on it apply to the whole row.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final CheckBox itemNewUser;

    public ItemNewUserSingleSelectionBinding(@NonNull LinearLayout rootView, @NonNull CheckBox itemNewUser) {
        this.rootView = rootView;
        this.container = rootView;
        this.itemNewUser = itemNewUser;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewUserSingleSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewUserSingleSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false. The root is added to parent below only when requested, and
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.item_new_user_single_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static ItemNewUserSingleSelectionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.itemNewUser;
            CheckBox itemNewUser = ViewBindings.findChildViewById(rootView, id);
            if (itemNewUser == null) {
                break missingId;
            }

            // Reached only when the checkbox was found; the root must be a LinearLayout for the
            // cast.
            return new ItemNewUserSingleSelectionBinding((LinearLayout) rootView, itemNewUser);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
