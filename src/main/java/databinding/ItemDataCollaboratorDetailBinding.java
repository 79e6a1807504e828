/*
 * Holds typed references to the title and value text views of one collaborator detail row. It also
 * exposes the root under the public name container. inflate inflates the layout unattached,
 * attaches it if asked, and passes it to bind. bind checks both children and is the only path to
 * the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.dorvelor.mobile.comercios.R;

/**
 * Binding for a collaborator detail row (item_data_collaborator_detail).
 */
public final class ItemDataCollaboratorDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /** The root view itself. */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView valueView;

    /**
     * Private, so every instance has passed both checks in bind.
     */
    private ItemDataCollaboratorDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title, @NonNull TextView valueView) {
        this.rootView = rootView;
        // container and rootView point to the same object, so a change made through either one
        // shows on the row itself.
        this.container = rootView;
        this.title = title;
        this.valueView = valueView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDataCollaboratorDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies the layout params; when attachToParent is true it must also be non-null,
        // because addView is called on it.
        View root = inflater.inflate(R.layout.item_data_collaborator_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDataCollaboratorDetailBinding bind(@NonNull View rootView) {
        // Checked first, so if both views are missing the exception names title.
        TextView title = rootView.findViewById(R.id.title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title));
        }
        TextView valueView = rootView.findViewById(R.id.value_view);
        if (valueView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.value_view));
        }
        // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
        return new ItemDataCollaboratorDetailBinding((ConstraintLayout) rootView, title, valueView);
    }
}
