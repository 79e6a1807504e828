/*
 * Wraps the filter list layout and exposes its toolbar and RecyclerView as typed fields. inflate
 * inflates detached, attaches by hand when asked and passes the root to bind. bind resolves both
 * children below the root and throws a NullPointerException naming the first ID it cannot find.
 * The constructor is public, so a caller can also build the binding from views it already holds.
 */
package databinding;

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
 * Movement type filter: a toolbar with the apply item over the checklist.
 */
public final class FragmentFilterListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar tblPaymentEstablishments;

    @NonNull
    public final RecyclerView rvPaymentEstablishments;

    /**
     * Does no lookup; the arguments are stored as given.
     */
    public FragmentFilterListBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar tblPaymentEstablishments, @NonNull RecyclerView rvPaymentEstablishments) {
        this.rootView = rootView;
        this.tblPaymentEstablishments = tblPaymentEstablishments;
        this.rvPaymentEstablishments = rvPaymentEstablishments;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFilterListBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form uses no parent and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFilterListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach false keeps root as the inflated layout, which bind then searches and casts to
        // LinearLayout.
        View root = inflater.inflate(R.layout.fragment_filter_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static FragmentFilterListBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets a failed lookup break out with id still set to the ID that
        // failed. For example, if only the RecyclerView is absent, id holds
        // R.id.rvPaymentEstablishments when control leaves the block.
        missingId: {
            id = R.id.tblPaymentEstablishments;
            MaterialToolbar tblPaymentEstablishments = ViewBindings.findChildViewById(rootView, id);
            if (tblPaymentEstablishments == null) {
                break missingId;
            }

            id = R.id.rvPaymentEstablishments;
            RecyclerView rvPaymentEstablishments = ViewBindings.findChildViewById(rootView, id);
            if (rvPaymentEstablishments == null) {
                break missingId;
            }

            return new FragmentFilterListBinding((LinearLayout) rootView, tblPaymentEstablishments, rvPaymentEstablishments);
        }
        // Converts the int ID to its full resource name for the message, so the log names the view
        // rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
