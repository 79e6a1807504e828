/*
 * Attaches the snackbar state views to a parent the caller owns. inflate merges the layout's
 * children straight into parent and then binds the parent itself, so the binding's root is that
 * parent and not a new view. bind can also run on a parent that already holds these children. It
 * names the first missing id in lookup order.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvelor.mobile.comercios.R;

/**
 * Binding for the snackbar state layout (snackbar_state), a merge layout: its views are added to
 * the parent, which is also the root.
 */
public final class SnackbarStateBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView iconEnd;
    @NonNull
    public final ImageView imgAction;
    @NonNull
    public final ImageView imgState;
    @NonNull
    public final TextView txtAction;
    @NonNull
    public final TextView txtMessage;

    public SnackbarStateBinding(@NonNull View rootView, @NonNull ImageView iconEnd,
            @NonNull ImageView imgAction, @NonNull ImageView imgState, @NonNull TextView txtAction,
            @NonNull TextView txtMessage) {
        this.rootView = rootView;
        this.iconEnd = iconEnd;
        this.imgAction = imgAction;
        this.imgState = imgState;
        this.txtAction = txtAction;
        this.txtMessage = txtMessage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SnackbarStateBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The annotation does not stop a Java caller from passing null. This check fails early
        // with the message "parent" instead of failing inside the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This two-argument inflate attaches to parent. A merge layout cannot be inflated without
        // a parent to attach to, which is why there is no parentless overload.
        inflater.inflate(R.layout.snackbar_state, parent);
        return bind(parent);
    }

    @NonNull
    public static SnackbarStateBinding bind(@NonNull View rootView) {
        int id;
        // Each step records its id before searching, so the break to the throw below reports the
        // view that was not found, starting with iconEnd.
        missingId: {
            id = R.id.iconEnd;
            ImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
            if (iconEnd == null) {
                break missingId;
            }
            id = R.id.img_action;
            ImageView imgAction = ViewBindings.findChildViewById(rootView, id);
            if (imgAction == null) {
                break missingId;
            }
            id = R.id.img_state;
            ImageView imgState = ViewBindings.findChildViewById(rootView, id);
            if (imgState == null) {
                break missingId;
            }
            id = R.id.txt_action;
            TextView txtAction = ViewBindings.findChildViewById(rootView, id);
            if (txtAction == null) {
                break missingId;
            }
            id = R.id.txt_message;
            TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtMessage == null) {
                break missingId;
            }
            // rootView stays a plain View because, for a merge layout, it is whatever parent the
            // caller passed.
            return new SnackbarStateBinding(rootView, iconEnd, imgAction, imgState, txtAction,
                    txtMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
