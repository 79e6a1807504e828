/*
 * Binds sheet_load_document, whose only looked-up child is the RecyclerView rvwBottomSheet.
 * inflate creates the sheet's view and passes its root to bind, which finds the list or throws
 * with the ID's name. The private constructor leaves bind as the only way to build an instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;

/**
 * Binding of sheet_load_document: the list of upload sources of the load-document sheet.
 */
public final class LoadDocumentSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvwBottomSheet;

    /**
     * Private, so every instance has passed bind's lookup.
     */
    private LoadDocumentSheetBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvwBottomSheet) {
        this.rootView = rootView;
        this.rvwBottomSheet = rvwBottomSheet;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadDocumentSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes have no container to build params from,
        // and the view is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadDocumentSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent must be non-null when attachToParent is true, since addView is called on it
        // below.
        View root = inflater.inflate(R.layout.sheet_load_document, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static LoadDocumentSheetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rvwBottomSheet;
            // Searches only the root's descendants; the root's own ID would not match.
            RecyclerView rvwBottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (rvwBottomSheet == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new LoadDocumentSheetBinding((LinearLayout) rootView, rvwBottomSheet);
        }
        // With a single lookup, id can only be R.id.rvwBottomSheet when this line runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
