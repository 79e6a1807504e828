/*
 * Holds typed references to the camera screen's views so callers can reach them without searching
 * the view tree again. Either inflate overload builds the layout and passes its root to bind. bind
 * resolves all ten child views in a fixed order and creates the instance only when every one is
 * found; otherwise a missing view stops the search and an exception names it. After construction
 * nothing changes: every field is final and getRoot returns the same ConstraintLayout that was
 * bound.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of fragment_camera: the camera preview with the frame the photo is cropped to, the title and
 * hint, the guidelines that place the frame, the shutter and the close button.
 */
public final class FragmentCameraBinding implements ViewBinding {
    /**
     * Layout root. bind casts the passed view to this type, so a layout whose root is not a
     * ConstraintLayout fails there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * CameraX surface that shows the camera feed. It is looked up first, so when several views are
     * absent this is the one reported.
     */
    @NonNull
    public final PreviewView viewFinder;

    @NonNull
    public final View areaCropper;

    @NonNull
    public final TextView txvTitle;

    @NonNull
    public final TextView txtBodyInfo;

    @NonNull
    public final Guideline guidelineTop;

    @NonNull
    public final Guideline guidelineTopPreview;

    @NonNull
    public final Guideline guidelineBtn;

    @NonNull
    public final Guideline guidelineBtnPreview;

    @NonNull
    public final MaterialButton cameraCaptureButton;

    @NonNull
    public final ImageView ivClose;

    /**
     * Private, so every instance comes from bind, which has already confirmed that each argument
     * was found.
     */
    private FragmentCameraBinding(@NonNull ConstraintLayout rootView, @NonNull PreviewView viewFinder, @NonNull View areaCropper, @NonNull TextView txvTitle, @NonNull TextView txtBodyInfo, @NonNull Guideline guidelineTop, @NonNull Guideline guidelineTopPreview, @NonNull Guideline guidelineBtn, @NonNull Guideline guidelineBtnPreview, @NonNull MaterialButton cameraCaptureButton, @NonNull ImageView ivClose) {
        this.rootView = rootView;
        this.viewFinder = viewFinder;
        this.areaCropper = areaCropper;
        this.txvTitle = txvTitle;
        this.txtBodyInfo = txtBodyInfo;
        this.guidelineTop = guidelineTop;
        this.guidelineTopPreview = guidelineTopPreview;
        this.guidelineBtn = guidelineBtn;
        this.guidelineBtnPreview = guidelineBtnPreview;
        this.cameraCaptureButton = cameraCaptureButton;
        this.ivClose = ivClose;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes produce no layout params until a
     * container adds it.
     */
    @NonNull
    public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToParent false, so the parent only supplies layout params.
        // Adding to the parent happens separately below, so bind receives the layout root rather
        // than the parent. Passing true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static FragmentCameraBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; a break leaves it set to the id that returned
        // null, and the message reports that id. Example: if viewFinder and areaCropper resolve
        // but txvTitle does not, id is R.id.txvTitle at the break and the later views are never
        // searched.
        int id;
        missingId: {
            id = R.id.viewFinder;
            // findChildViewById searches only the root's descendants, so an id set on the root
            // itself would not be found.
            PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
            if (viewFinder == null) {
                break missingId;
            }

            id = R.id.areaCropper;
            View areaCropper = ViewBindings.findChildViewById(rootView, id);
            if (areaCropper == null) {
                break missingId;
            }

            id = R.id.txvTitle;
            TextView txvTitle = ViewBindings.findChildViewById(rootView, id);
            if (txvTitle == null) {
                break missingId;
            }

            id = R.id.txtBodyInfo;
            TextView txtBodyInfo = ViewBindings.findChildViewById(rootView, id);
            if (txtBodyInfo == null) {
                break missingId;
            }

            id = R.id.guidelineTop;
            Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
            if (guidelineTop == null) {
                break missingId;
            }

            id = R.id.guidelineTopPreview;
            Guideline guidelineTopPreview = ViewBindings.findChildViewById(rootView, id);
            if (guidelineTopPreview == null) {
                break missingId;
            }

            id = R.id.guidelineBtn;
            Guideline guidelineBtn = ViewBindings.findChildViewById(rootView, id);
            if (guidelineBtn == null) {
                break missingId;
            }

            id = R.id.guidelineBtnPreview;
            Guideline guidelineBtnPreview = ViewBindings.findChildViewById(rootView, id);
            if (guidelineBtnPreview == null) {
                break missingId;
            }

            id = R.id.cameraCaptureButton;
            MaterialButton cameraCaptureButton = ViewBindings.findChildViewById(rootView, id);
            if (cameraCaptureButton == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed, so no field can hold null.
            return new FragmentCameraBinding((ConstraintLayout) rootView, viewFinder, areaCropper, txvTitle, txtBodyInfo, guidelineTop, guidelineTopPreview, guidelineBtn, guidelineBtnPreview, cameraCaptureButton, ivClose);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
