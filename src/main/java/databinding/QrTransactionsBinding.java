/*
 * Binds the transactions tab layout. The one-argument inflate delegates with no parent, and the
 * three-argument one inflates detached and attaches by hand when asked. Both end in bind, which
 * resolves five child views before building the binding. The constructor is public, so a binding
 * can also be built from views obtained without these lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;
import com.melvalor.core_app.viewcustom.stateview.StateView;

/**
 * QR transactions tab: filter chips, the list, its state view and the load-more progress.
 */
public final class QrTransactionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvFilter;

    @NonNull
    public final View divider;

    @NonNull
    public final StateView viewState;

    @NonNull
    public final RecyclerView rvData;

    @NonNull
    public final ProgressBar loadingProgress;

    public QrTransactionsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvFilter, @NonNull View divider, @NonNull StateView viewState, @NonNull RecyclerView rvData, @NonNull ProgressBar loadingProgress) {
        this.rootView = rootView;
        this.rvFilter = rvFilter;
        this.divider = divider;
        this.viewState = viewState;
        this.rvData = rvData;
        this.loadingProgress = loadingProgress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QrTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QrTransactionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent with false applies parent's layout params without attaching.
        // The addView below does the attaching, so bind always gets the layout root. parent must
        // not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.qr_transactions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static QrTransactionsBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block replaces five separate throws. Each lookup first stores its id in id,
        // and a break jumps past the return to the single throw below, which reports exactly the
        // id that failed. When every view is found, the return inside the block exits before the
        // throw.
        missingId: {
            id = R.id.rvFilter;
            // ViewBindings.findChildViewById searches the root's descendants but not the root
            // itself.
            RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
            if (rvFilter == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.viewState;
            StateView viewState = ViewBindings.findChildViewById(rootView, id);
            if (viewState == null) {
                break missingId;
            }

            id = R.id.rvData;
            RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
            if (rvData == null) {
                break missingId;
            }

            id = R.id.loadingProgress;
            ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgress == null) {
                break missingId;
            }

            // The layout's top element must be a LinearLayout for this cast to succeed.
            return new QrTransactionsBinding((LinearLayout) rootView, rvFilter, divider, viewState, rvData, loadingProgress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
