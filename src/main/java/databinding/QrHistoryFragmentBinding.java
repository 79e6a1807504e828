/*
 * Binds a page with a LinearLayout root: a toolbar, a TabLayout, a filter button with a count
 * text, and a ViewPager2. inflate builds the tree and forwards it to bind. bind resolves the five
 * views in order and returns a binding only when all exist; otherwise it throws with the first
 * missing id. Nothing here links the tabs to the pager or sets the count.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * QR history host: toolbar, the two history tabs with the filter button and its count, and the pager.
 */
public final class QrHistoryFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar tblPaymentHistory;

    @NonNull
    public final TabLayout tbFenteVia;

    @NonNull
    public final MaterialButton btnFilter;

    @NonNull
    public final TextView txtFilterCount;

    @NonNull
    public final ViewPager2 vpFenteVia;

    /**
     * Public, and it does no checks, so it accepts views from any source.
     */
    public QrHistoryFragmentBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar tblPaymentHistory, @NonNull TabLayout tbFenteVia, @NonNull MaterialButton btnFilter, @NonNull TextView txtFilterCount, @NonNull ViewPager2 vpFenteVia) {
        this.rootView = rootView;
        this.tblPaymentHistory = tblPaymentHistory;
        this.tbFenteVia = tbFenteVia;
        this.btnFilter = btnFilter;
        this.txtFilterCount = txtFilterCount;
        this.vpFenteVia = vpFenteVia;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QrHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a root with no parent and nothing attached, so layout params that depend on a
        // parent are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QrHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflated detached here, so the value passed to bind is this layout's own root.
        View root = inflater.inflate(R.layout.qr_history_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static QrHistoryFragmentBinding bind(@NonNull View rootView) {
        // Set just before each lookup; after a break it identifies the missing view.
        int id;
        // Leaving this block by break skips the return and reaches the throw below.
        missingId: {
            id = R.id.tblPaymentHistory;
            MaterialToolbar tblPaymentHistory = ViewBindings.findChildViewById(rootView, id);
            if (tblPaymentHistory == null) {
                break missingId;
            }

            id = R.id.tbFenteVia;
            TabLayout tbFenteVia = ViewBindings.findChildViewById(rootView, id);
            if (tbFenteVia == null) {
                break missingId;
            }

            id = R.id.btnFilter;
            // A MaterialButton is required; a plain Button under this id throws ClassCastException
            // on assignment.
            MaterialButton btnFilter = ViewBindings.findChildViewById(rootView, id);
            if (btnFilter == null) {
                break missingId;
            }

            id = R.id.txtFilterCount;
            TextView txtFilterCount = ViewBindings.findChildViewById(rootView, id);
            if (txtFilterCount == null) {
                break missingId;
            }

            id = R.id.vpFenteVia;
            ViewPager2 vpFenteVia = ViewBindings.findChildViewById(rootView, id);
            if (vpFenteVia == null) {
                break missingId;
            }

            // All five views are non-null at this point; the cast requires a LinearLayout root.
            return new QrHistoryFragmentBinding((LinearLayout) rootView, tblPaymentHistory, tbFenteVia, btnFilter, txtFilterCount, vpFenteVia);
        }
        // Example: with tblPaymentHistory and tbFenteVia present but btnFilter absent, the third
        // check breaks, id is R.id.btnFilter, and the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
