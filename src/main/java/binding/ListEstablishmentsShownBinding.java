/*
 * Typed access to list_establishments_shown: a toolbar above a RecyclerView. inflate builds the
 * view tree and then calls bind. bind either returns a binding with both views found, or throws
 * for the first missing one. The toolbar is always checked before the list.
 */
package binding;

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
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for list_establishments_shown: a collaborator's establishments under a toolbar.
 */
public final class ListEstablishmentsShownBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Stores the given views without checking them. Callers normally go through bind.
     */
    public ListEstablishmentsShownBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListEstablishmentsShownBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListEstablishmentsShownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is always inflated unattached so that bind receives the layout's own root.
        // Attaching is done separately below.
        View root = inflater.inflate(R.layout.list_establishments_shown, parent, false);
        if (attachToParent) {
            // attachToParent requires a non-null parent, because addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static ListEstablishmentsShownBinding bind(@NonNull View rootView) {
        int id;
        // The label lets any failed lookup skip straight to the throw, with id still set to the id
        // that failed.
        missingId: {
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so that must be the layout's root type.
            return new ListEstablishmentsShownBinding((LinearLayout) rootView, toolbar, recyclerView);
        }
        // The resource name of the failed id makes the NullPointerException say which view was
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
