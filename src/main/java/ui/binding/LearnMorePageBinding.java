/*
 * Binds one page of a pager: a ConstraintLayout root holding an image and a MaterialTextView.
 * inflate inflates the page layout and optionally adds it to a parent, then calls bind. bind looks
 * up both children in order and builds the binding only when both exist; otherwise it throws,
 * naming the first id that was missing.
 */
package ui.binding;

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
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for one page of the learn-more pager (learn_more_page).
 */
public final class LearnMorePageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final MaterialTextView text;

    /**
     * Stores the views as given; only bind guarantees they exist under rootView.
     */
    public LearnMorePageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image, @NonNull MaterialTextView text) {
        this.rootView = rootView;
        this.image = image;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LearnMorePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only resolves layout parameters, and the add is done manually below, so a
        // true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.learn_more_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static LearnMorePageBinding bind(@NonNull View rootView) {
        // After a break, id names the view that was not found: image if the first lookup fails,
        // otherwise text.
        int id;
        // A failed lookup exits this labeled block past the return, straight to the exception
        // below.
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.text;
            MaterialTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout for this cast; any other type throws
            // ClassCastException.
            return new LearnMorePageBinding((ConstraintLayout) rootView, image, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
