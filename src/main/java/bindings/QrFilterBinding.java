/*
 * Binds the QR history filter layout: its toolbar and its list of filter fields. inflate creates
 * the layout and passes the root to bind. bind checks that both views exist before the public
 * constructor stores them, so a binding built through bind never holds a missing view.
 */
package bindings;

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
 * QR history filters: toolbar with the apply action and the list of filter fields.
 */
public final class QrFilterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar tblFilter;

    @NonNull
    public final RecyclerView rvFilterList;

    /**
     * Public, so a caller that already holds the views can build the binding directly, without the
     * checks that bind makes.
     */
    public QrFilterBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar tblFilter, @NonNull RecyclerView rvFilterList) {
        this.rootView = rootView;
        this.tblFilter = tblFilter;
        this.rvFilterList = rvFilterList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QrFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QrFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params here; attaching is done on the next lines when
        // asked.
        View root = inflater.inflate(R.layout.fragment_qr_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static QrFilterBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path, with id still
        // set to the view that failed.
        missingId: {
            id = R.id.tblFilter;
            MaterialToolbar tblFilter = ViewBindings.findChildViewById(rootView, id);
            if (tblFilter == null) {
                break missingId;
            }

            // id is overwritten before each lookup. So if the toolbar is found and the list is
            // not, the error names rvFilterList rather than tblFilter.
            id = R.id.rvFilterList;
            RecyclerView rvFilterList = ViewBindings.findChildViewById(rootView, id);
            if (rvFilterList == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded. The root must be a LinearLayout for the
            // cast.
            return new QrFilterBinding((LinearLayout) rootView, tblFilter, rvFilterList);
        }
        // getResourceName turns the numeric id into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
