/*
 * Binds a layout holding the imgDniBack image and the txtUploadDniBackTitle text, keeping the root
 * as a generic ViewGroup alongside a variant number. bind looks up the image and then the title
 * and builds a binding with variant 3 and a ConstraintLayout root. getRoot casts the root to
 * RelativeLayout for variant 0 and to ConstraintLayout for any other variant.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dorvelor.mobile.comercios.R;

import androidx.viewbinding.ViewBindings;

public final class DniUploadBinding implements ViewBinding {
    // Identifies the layout this binding was created for
    public final int variant;

    public final View image;

    public final View titleView;

    public final ViewGroup root;

    /**
     * The caller supplies the variant, which must match the root's class: getRoot treats 0 as a
     * RelativeLayout and any other value as a ConstraintLayout.
     */
    public DniUploadBinding(final ViewGroup root, final View image, final View titleView, final int variant) {
        this.variant = variant;
        this.root = root;
        this.image = image;
        this.titleView = titleView;
    }

    @NonNull
    public ConstraintLayout getLayout() {
        return (ConstraintLayout) root;
    }

    @Override
    @NonNull
    public View getRoot() {
        switch (variant) {
            case 0:
                return (RelativeLayout) root;
            default:
                return getLayout();
        }
    }

    /**
     * resourceId follows each lookup so the exception names the first missing view; if imgDniBack
     * is found but the title is not, the message names txtUploadDniBackTitle. The root is cast to
     * ConstraintLayout only once both views are found.
     */
    public static DniUploadBinding bind(@NonNull final View view) {
        int resourceId = R.id.imgDniBack;
        final ImageView image = (ImageView) ViewBindings.findChildViewById(view, R.id.imgDniBack);
        if (image != null) {
            resourceId = R.id.txtUploadDniBackTitle;
            final MaterialTextView titleView =
                    (MaterialTextView) ViewBindings.findChildViewById(view, R.id.txtUploadDniBackTitle);
            if (titleView != null) {
                return new DniUploadBinding((ConstraintLayout) view, image, titleView, 3);
            }
        }
        String resourceName = view.getResources().getResourceName(resourceId);
        throw new NullPointerException(("Missing required view with ID: ").concat(resourceName));
    }
}
