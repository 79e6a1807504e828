/*
 * Holds the views of the checked_label layout, a ConstraintLayout root and its
 * AppCompatCheckedTextView. inflate creates the layout, optionally attaches it, and looks up the
 * text view by id before building the binding.
 */
package ui.binding;

import android.view.View;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CheckedLabelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatCheckedTextView checkedText;

    public CheckedLabelBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatCheckedTextView checkedText) {
        this.rootView = rootView;
        this.checkedText = checkedText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates checked_label; the root is attached to [parent] only when [attachToParent].
     */
    @NonNull
    public static CheckedLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflating with attachToRoot false still lets the parent supply layout params for the
        // root, and this method decides for itself whether to attach.
        View root = inflater.inflate(R.layout.checked_label, parent, false);
        // A null parent is allowed only when attachToParent is false, because addView is called on
        // it. The view is added before the lookup, so a missing checked_text still leaves it
        // attached.
        if (attachToParent) {
            parent.addView(root);
        }
        int id = R.id.checked_text;
        AppCompatCheckedTextView checkedText = ViewBindings.findChildViewById(root, id);
        if (checkedText == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new CheckedLabelBinding((ConstraintLayout) root, checkedText);
    }
}
