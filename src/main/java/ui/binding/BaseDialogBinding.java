/*
 * Holds typed references to the views of the fragment_base_dialog layout so dialog code can set
 * texts, the image and button handlers without repeated lookups. inflate builds the whole tree
 * with no parent, checks each required child id in a fixed order, and constructs the binding only
 * when every one is found; otherwise it throws an exception naming the first id that was absent.
 * The constructor only stores references, and the getters hand them back under names that follow
 * the layout ids. getTvDescription and getTvInfoContent return the same text view.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.dorvelor.mobile.comercios.R;

import androidx.viewbinding.ViewBindings;

public final class BaseDialogBinding implements ViewBinding {
    public final MaterialButton closeButton;
    public final LinearLayout buttonsContainer;
    public final MaterialButton negativeButton;
    public final MaterialButton positiveButton;
    public final MaterialCheckBox checkBox;
    public final MaterialTextView checkboxText;
    public final View divider;
    public final ImageView infoImage;
    public final MaterialTextView infoContent;
    public final MaterialTextView linkedText;
    public final MaterialTextView infoSubtitle;
    public final MaterialTextView infoTitle;
    /**
     * The inflated root itself, cast rather than looked up; getRoot returns it.
     */
    public final ConstraintLayout rootLayout;

    /**
     * Inflating with a null parent and attachToRoot false means the root's layout_ attributes are
     * not resolved against any container, so the caller attaches getRoot wherever it is shown.
     */
    public static BaseDialogBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_base_dialog, null, false);
        // id always holds the id currently being looked up, so when a lookup fails and control
        // falls out of the nested ifs it names the first missing view. For example, with the
        // barrier and close button present but btn_negative absent, id is R.id.btn_negative at the
        // throw and no later id is tried.
        int id = R.id.barrier2;
        // The barrier and the two guidelines (fenceEnd, fenceStart) are only checked for presence:
        // the layout is rejected if they are missing, but the binding keeps no field for them.
        if (((Barrier) ViewBindings.findChildViewById(root, R.id.barrier2)) != null) {
            id = R.id.btn_info_close;
            MaterialButton closeButton = (MaterialButton) ViewBindings.findChildViewById(root, R.id.btn_info_close);
            if (closeButton != null) {
                id = R.id.btn_negative;
                MaterialButton negativeButton = (MaterialButton) ViewBindings.findChildViewById(root, R.id.btn_negative);
                if (negativeButton != null) {
                    id = R.id.btn_positive;
                    MaterialButton positiveButton = (MaterialButton) ViewBindings.findChildViewById(root, R.id.btn_positive);
                    if (positiveButton != null) {
                        id = R.id.buttonsContainer;
                        LinearLayout buttonsContainer = (LinearLayout) ViewBindings.findChildViewById(root, R.id.buttonsContainer);
                        if (buttonsContainer != null) {
                            // This lookup uses the checkbox id declared in a dependency's R class
                            // instead of the app's own R, so the view is found only if the
                            // layout's checkbox carries that id.
                            id = com.appsflyer.R.id.checkbox;
                            MaterialCheckBox checkBox = (MaterialCheckBox) ViewBindings.findChildViewById(root, com.appsflyer.R.id.checkbox);
                            if (checkBox != null) {
                                id = R.id.divider;
                                View divider = ViewBindings.findChildViewById(root, R.id.divider);
                                if (divider != null) {
                                    id = R.id.fenceEnd;
                                    if (((Guideline) ViewBindings.findChildViewById(root, R.id.fenceEnd)) != null) {
                                        id = R.id.fenceStart;
                                        if (((Guideline) ViewBindings.findChildViewById(root, R.id.fenceStart)) != null) {
                                            id = R.id.img_info;
                                            ImageView infoImage = (ImageView) ViewBindings.findChildViewById(root, R.id.img_info);
                                            if (infoImage != null) {
                                                // The cast throws ClassCastException if the layout's
                                                // root element is not a ConstraintLayout, and it
                                                // runs before the remaining text views are checked.
                                                ConstraintLayout rootLayout = (ConstraintLayout) root;
                                                id = R.id.tv_checkbox;
                                                MaterialTextView checkboxText = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.tv_checkbox);
                                                if (checkboxText != null) {
                                                    id = R.id.tv_info_content;
                                                    MaterialTextView infoContent = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.tv_info_content);
                                                    if (infoContent != null) {
                                                        id = R.id.tv_info_subtitle;
                                                        MaterialTextView infoSubtitle = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.tv_info_subtitle);
                                                        if (infoSubtitle != null) {
                                                            id = R.id.tv_info_title;
                                                            MaterialTextView infoTitle = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.tv_info_title);
                                                            if (infoTitle != null) {
                                                                id = R.id.tv_linked;
                                                                MaterialTextView linkedText = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.tv_linked);
                                                                if (linkedText != null) {
                                                                    // Reached only when all fifteen lookups returned
                                                                    // non-null. The argument order must match the
                                                                    // constructor's parameter order, which differs from
                                                                    // the field declaration order, so swapping two views
                                                                    // of the same type here would compile but mix them
                                                                    // up.
                                                                    return new BaseDialogBinding(rootLayout, closeButton,
                                                                            negativeButton, positiveButton, buttonsContainer, checkBox, divider,
                                                                            infoImage, checkboxText, infoContent, infoSubtitle, infoTitle, linkedText);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the full name in package:type/entry form, so the message reads
        // like "Missing required view with ID: <package>:id/tv_linked".
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException(("Missing required view with ID: ").concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    public BaseDialogBinding(@NonNull ConstraintLayout rootLayout, @NonNull MaterialButton closeButton, @NonNull MaterialButton negativeButton, @NonNull MaterialButton positiveButton, @NonNull LinearLayout buttonsContainer, @NonNull MaterialCheckBox checkBox, @NonNull View divider, @NonNull ImageView infoImage, @NonNull MaterialTextView checkboxText, @NonNull MaterialTextView infoContent, @NonNull MaterialTextView infoSubtitle, @NonNull MaterialTextView infoTitle, @NonNull MaterialTextView linkedText) {
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.buttonsContainer = buttonsContainer;
        this.checkBox = checkBox;
        this.divider = divider;
        this.infoImage = infoImage;
        this.checkboxText = checkboxText;
        this.infoContent = infoContent;
        this.infoSubtitle = infoSubtitle;
        this.infoTitle = infoTitle;
        this.linkedText = linkedText;
    }

    // The views under the names of their ids in fragment_base_dialog, as MessageDialog reads them.
    @NonNull
    public MaterialButton getBtnInfoClose() {
        return closeButton;
    }

    @NonNull
    public ImageView getImgInfo() {
        return infoImage;
    }

    @NonNull
    public MaterialTextView getTvInfoTitle() {
        return infoTitle;
    }

    @NonNull
    public MaterialTextView getTvInfoSubtitle() {
        return infoSubtitle;
    }

    @NonNull
    public MaterialTextView getTvInfoContent() {
        return infoContent;
    }

    @NonNull
    public MaterialButton getBtnNegative() {
        return negativeButton;
    }

    @NonNull
    public MaterialButton getBtnPositive() {
        return positiveButton;
    }

    @NonNull
    public MaterialCheckBox getCheckbox() {
        return checkBox;
    }

    @NonNull
    public MaterialTextView getTvCheckbox() {
        return checkboxText;
    }

    // The description the client-without-establishments dialog writes its linked text into.
    @NonNull
    public MaterialTextView getTvDescription() {
        // Same view as getTvInfoContent, so text written through one replaces text written through
        // the other.
        return infoContent;
    }

    @NonNull
    public MaterialTextView getTvLinked() {
        return linkedText;
    }
}
