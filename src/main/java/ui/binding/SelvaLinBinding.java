/*
 * Holds an image and three guideline-named views for two layouts, with variant set by the
 * constructor. bind requires eight children, including guideline18, guideline19, guideline21 and
 * tvGovernmentTitle, which it checks but does not keep. It then builds variant 1 from three
 * guidelines and the image. getRoot and getRootLayout return rootView in both variants.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dorvelor.mobile.comercios.R;

import androidx.viewbinding.ViewBindings;

// Shared by two layouts; variant tells which constructor filled the fields.
public final class SelvaLinBinding implements ViewBinding {
    public final int variant;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivSelvaLin;

    /**
     * View-typed so both variants fit. Variant 0 stores a ConstraintLayout, a RecyclerView and a
     * MaterialTextView in guideline14, guideline15 and guideline20; variant 1 stores three
     * Guidelines.
     */
    @NonNull
    public final View guideline14;

    @NonNull
    public final View guideline15;

    @NonNull
    public final View guideline20;

    /**
     * Variant 0 takes the image second and variant 1 takes it last, which keeps the two signatures
     * distinct.
     */
    public SelvaLinBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivSelvaLin, @NonNull ConstraintLayout guideline14,
            @NonNull RecyclerView guideline15,
            @NonNull com.google.android.material.textview.MaterialTextView guideline20) {
        variant = 0;
        this.rootView = rootView;
        this.ivSelvaLin = ivSelvaLin;
        this.guideline14 = guideline14;
        this.guideline15 = guideline15;
        this.guideline20 = guideline20;
    }

    @NonNull
    public static SelvaLinBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run from guideline14 to guideline21, then ivSelvaLin and tvGovernmentTitle. The
        // first absent view leaves its id here for the message, so with guideline18 missing the
        // exception names guideline18 even if later views are missing too.
        missingId: {
            id = R.id.guideline14;
            Guideline guideline14 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline14 == null) {
                break missingId;
            }

            id = R.id.guideline15;
            Guideline guideline15 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline15 == null) {
                break missingId;
            }

            id = R.id.guideline18;
            Guideline guideline18 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline18 == null) {
                break missingId;
            }

            id = R.id.guideline19;
            Guideline guideline19 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline19 == null) {
                break missingId;
            }

            id = R.id.guideline20;
            Guideline guideline20 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline20 == null) {
                break missingId;
            }

            id = R.id.guideline21;
            Guideline guideline21 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline21 == null) {
                break missingId;
            }

            id = R.id.ivSelvaLin;
            ImageView ivSelvaLin = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSelvaLin == null) {
                break missingId;
            }

            id = R.id.tvGovernmentTitle;
            com.google.android.material.textview.MaterialTextView tvGovernmentTitle = (com.google.android.material.textview.MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGovernmentTitle == null) {
                break missingId;
            }

            // A Guideline is not an ImageView, so these arguments can only match the variant 1
            // constructor.
            return new SelvaLinBinding((ConstraintLayout) rootView, guideline14, guideline15,
                    guideline20, ivSelvaLin);
        }
        // getResourceName gives the package:type/name form of the id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Both branches return rootView, which is a ConstraintLayout in each variant, so no cast is
     * needed.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        switch (variant) {
            case 0:
                return rootView;
            default:
                return rootView;
        }
    }

    @Override
    @NonNull
    public View getRoot() {
        switch (variant) {
            case 0:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }

    /**
     * The order guideline14, guideline15, guideline20, image matches the call in bind.
     */
    public SelvaLinBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline14,
            @NonNull Guideline guideline15, @NonNull Guideline guideline20,
            @NonNull ImageView ivSelvaLin) {
        variant = 1;
        this.rootView = rootView;
        this.guideline14 = guideline14;
        this.guideline15 = guideline15;
        this.guideline20 = guideline20;
        this.ivSelvaLin = ivSelvaLin;
    }
}
