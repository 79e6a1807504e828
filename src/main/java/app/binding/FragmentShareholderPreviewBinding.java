/*
 * Gives the shareholder preview screen typed references to its compliance data list and its delete
 * button, under a LinearLayout root. inflate builds the layout and delegates to bind, which looks
 * up rwDataCompliance and then btnDelete. bind throws naming the first one absent, so a returned
 * binding always has both.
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
import com.google.android.material.button.MaterialButton;

/**
 * Binding for the shareholder preview (fragment_sharedholders_preview): the shareholder's data and the delete button.
 */
public final class FragmentShareholderPreviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rwDataCompliance;

    @NonNull
    public final MaterialButton btnDelete;

    public FragmentShareholderPreviewBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rwDataCompliance, @NonNull MaterialButton btnDelete) {
        this.rootView = rootView;
        this.rwDataCompliance = rwDataCompliance;
        this.btnDelete = btnDelete;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShareholderPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShareholderPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false here. When attachToParent is true the root is added to parent
        // afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_sharedholders_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static FragmentShareholderPreviewBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup so the exception below names the right view. If both views
        // are missing, only rwDataCompliance is reported, because the block exits at the first
        // failure.
        missingId: {
            id = R.id.rwDataCompliance;
            RecyclerView rwDataCompliance = ViewBindings.findChildViewById(rootView, id);
            if (rwDataCompliance == null) {
                break missingId;
            }

            id = R.id.btnDelete;
            MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            // Requires the layout's root to be a LinearLayout; any other root type fails with a
            // ClassCastException.
            return new FragmentShareholderPreviewBinding((LinearLayout) rootView, rwDataCompliance, btnDelete);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
