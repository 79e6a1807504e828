/*
 * Binds one documentation row layout, exposing its header and title texts and the container for
 * uploaded files. inflate inflates the row and passes it to bind, which checks the header, the
 * title and the file container in that order and throws on the first one absent.
 * containerItmDocument takes a different path: the constructor finds it itself, outside bind's
 * checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for one documentation row: the numbered header, the title, the upload area and the uploaded previews.
 */
public final class ItemDocumentationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Not checked by bind. Its value comes from findViewById in the constructor, so it is whatever
     * that lookup returns for the given root.
     */
    @NonNull
    public final LinearLayout containerItmDocument;

    @NonNull
    public final MaterialTextView tvwHeaderItmDocument;

    @NonNull
    public final MaterialTextView tvwTitleItmDocument;

    @NonNull
    public final LinearLayout containerFileAdjunted;

    public ItemDocumentationBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView tvwHeaderItmDocument, @NonNull MaterialTextView tvwTitleItmDocument, @NonNull LinearLayout containerFileAdjunted) {
        this.rootView = rootView;
        // View.findViewById also tests the view it is called on. It therefore returns the root
        // itself when the root carries the containerItmDocument id, and a matching descendant
        // otherwise.
        this.containerItmDocument = rootView.findViewById(R.id.containerItmDocument);
        this.tvwHeaderItmDocument = tvwHeaderItmDocument;
        this.tvwTitleItmDocument = tvwTitleItmDocument;
        this.containerFileAdjunted = containerFileAdjunted;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDocumentationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDocumentationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the list or container as parent lets the row's own layout params be resolved
        // against it. Attach stays false, and attaching is done below only on request.
        View root = inflater.inflate(R.layout.item_documentation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static ItemDocumentationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tvwHeaderItmDocument;
            MaterialTextView tvwHeaderItmDocument = ViewBindings.findChildViewById(rootView, id);
            if (tvwHeaderItmDocument == null) {
                break missingId;
            }

            id = R.id.tvwTitleItmDocument;
            MaterialTextView tvwTitleItmDocument = ViewBindings.findChildViewById(rootView, id);
            if (tvwTitleItmDocument == null) {
                break missingId;
            }

            id = R.id.containerFileAdjunted;
            LinearLayout containerFileAdjunted = ViewBindings.findChildViewById(rootView, id);
            if (containerFileAdjunted == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed; the root must be a LinearLayout for
            // the cast.
            return new ItemDocumentationBinding((LinearLayout) rootView, tvwHeaderItmDocument, tvwTitleItmDocument, containerFileAdjunted);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
