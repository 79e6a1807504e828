/*
 * Binds the image preview dialog layout: a ConstraintLayout root holding the preview ImageView and
 * a close ImageView. inflate inflates the layout and passes the root to bind. bind finds
 * img_preview and then img_preview_close, and throws naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;

/**
 * Binding for the image or PDF preview dialog (image_preview).
 */
public final class ImagePreviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgPreview;

    @NonNull
    public final ImageView imgPreviewClose;

    public ImagePreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgPreview, @NonNull ImageView imgPreviewClose) {
        this.rootView = rootView;
        this.imgPreview = imgPreview;
        this.imgPreviewClose = imgPreviewClose;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A parent, when given, only supplies layout params here. Attaching is done separately
        // below and requires parent to be non-null.
        View root = inflater.inflate(R.layout.image_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static ImagePreviewBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup. A null result breaks out of the block with id still naming
        // that view, and the message then resolves it to its resource name.
        missingId: {
            id = R.id.img_preview;
            ImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
            if (imgPreview == null) {
                break missingId;
            }
            id = R.id.img_preview_close;
            ImageView imgPreviewClose = ViewBindings.findChildViewById(rootView, id);
            if (imgPreviewClose == null) {
                break missingId;
            }
            // The layout's root must be a ConstraintLayout for this cast to succeed.
            return new ImagePreviewBinding((ConstraintLayout) rootView, imgPreview, imgPreviewClose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
