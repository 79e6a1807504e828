/*
 * Gives typed access to the views of item_upload_id_side: a document icon, a name label, an image
 * and a delete button under a ConstraintLayout root. The only inflate takes three arguments, so
 * callers always pass a parent and an attach flag; it hands the new root to bind. bind finds the
 * four children in order and throws on the first one absent. The constructor is private, so bind
 * is the only way to get an instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvelor.mobile.comercios.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of item_upload_id_side: one side of the ID, either the row that starts its upload or the
 * preview of the uploaded file (icon, name, thumbnail and delete button).
 */
public final class ItemUploadIdSideBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, set in the constructor, so root and getRoot() return one view.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView ivDocumentIcon;

    @NonNull
    public final TextView tvDocumentName;

    @NonNull
    public final ImageView image;

    @NonNull
    public final MaterialButton btnDelete;

    /**
     * Private, so instances come only from bind, which guarantees every argument was found under
     * rootView.
     */
    private ItemUploadIdSideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDocumentIcon,
            @NonNull TextView tvDocumentName, @NonNull ImageView image, @NonNull MaterialButton btnDelete) {
        this.rootView = rootView;
        this.root = rootView;
        this.ivDocumentIcon = ivDocumentIcon;
        this.tvDocumentName = tvDocumentName;
        this.image = image;
        this.btnDelete = btnDelete;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUploadIdSideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params of the parent's
        // type; parent must be non-null when attachToParent is true, because addView is called on
        // it.
        View root = inflater.inflate(R.layout.item_upload_id_side, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static ItemUploadIdSideBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivDocumentIcon;
            // The result is cast to ImageView at this assignment, so a view of another class under
            // this ID throws ClassCastException rather than reaching the null check.
            ImageView ivDocumentIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivDocumentIcon == null) {
                break missingId;
            }

            id = R.id.tvDocumentName;
            TextView tvDocumentName = ViewBindings.findChildViewById(rootView, id);
            if (tvDocumentName == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.btnDelete;
            MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout.
            return new ItemUploadIdSideBinding((ConstraintLayout) rootView, ivDocumentIcon, tvDocumentName, image, btnDelete);
        }
        // id holds the last ID tried; for example, if only btnDelete is absent, the message names
        // btnDelete.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
