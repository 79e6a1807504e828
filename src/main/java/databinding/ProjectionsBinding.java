/*
 * Binds a root View of any type to one RecyclerView, looked up under the rv_projections id. There
 * is no inflate here, so callers bind a view tree they already hold.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvelor.mobile.comercios.R;

/**
 * Binding for fragment_projections: the projections list.
 */
public final class ProjectionsBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final RecyclerView projectionsList;

    public ProjectionsBinding(@NonNull View rootView, @NonNull RecyclerView projectionsList) {
        this.rootView = rootView;
        this.projectionsList = projectionsList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProjectionsBinding bind(@NonNull View rootView) {
        // findViewById also matches the root, so the root itself may be the RecyclerView.
        RecyclerView projectionsList = rootView.findViewById(R.id.rv_projections);
        if (projectionsList == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.rv_projections)));
        }
        // No cast is made, so any View type works as the root, and getRoot returns exactly the
        // view passed in.
        return new ProjectionsBinding(rootView, projectionsList);
    }
}
