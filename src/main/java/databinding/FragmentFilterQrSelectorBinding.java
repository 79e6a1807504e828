/*
 * Gives typed access to the QR and sale point selector: a toolbar, a search input (layout plus
 * edit field) and the RecyclerView of choices. inflate inflates without attaching, adds the root
 * to the parent only when asked, then calls bind. bind checks the four children in layout order
 * and throws on the first one absent, so a returned binding always holds all four views. The
 * private constructor leaves bind as the only way to build one.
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
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for the QR / sale point selector (fragment_filter_qr_selector): toolbar, search field and the choices.
 */
public final class FragmentFilterQrSelectorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar tblQr;
    /**
     * tilSearch is the TextInputLayout wrapper; the text typed into the search is read from
     * tiSearch.
     */
    @NonNull
    public final TextInputLayout tilSearch;
    @NonNull
    public final TextInputEditText tiSearch;
    @NonNull
    public final RecyclerView rvQrSelector;

    /**
     * Called only from bind, once every lookup has found its view.
     */
    private FragmentFilterQrSelectorBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar tblQr, @NonNull TextInputLayout tilSearch, @NonNull TextInputEditText tiSearch, @NonNull RecyclerView rvQrSelector) {
        this.rootView = rootView;
        this.tblQr = tblQr;
        this.tilSearch = tilSearch;
        this.tiSearch = tiSearch;
        this.rvQrSelector = rvQrSelector;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFilterQrSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFilterQrSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so that root is the selector layout itself. It is added to the parent
        // separately, only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_filter_qr_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFilterQrSelectorBinding bind(@NonNull View rootView) {
        // findViewById matches the root too, and the lookups run in the order of these pairs. If
        // the search field and the list are both absent, the message names ti_search.
        MaterialToolbar tblQr = rootView.findViewById(R.id.tbl_qr);
        if (tblQr == null) throw missing(rootView, R.id.tbl_qr);
        TextInputLayout tilSearch = rootView.findViewById(R.id.til_search);
        if (tilSearch == null) throw missing(rootView, R.id.til_search);
        TextInputEditText tiSearch = rootView.findViewById(R.id.ti_search);
        if (tiSearch == null) throw missing(rootView, R.id.ti_search);
        RecyclerView rvQrSelector = rootView.findViewById(R.id.rv_qr_selector);
        if (rvQrSelector == null) throw missing(rootView, R.id.rv_qr_selector);
        // The layout's top view must be a LinearLayout, or this cast throws ClassCastException
        // after all the lookups have passed.
        return new FragmentFilterQrSelectorBinding((LinearLayout) rootView, tblQr, tilSearch, tiSearch, rvQrSelector);
    }

    /**
     * Only builds the exception; bind throws it, which keeps each check on one line. The message
     * is the fixed prefix plus the full resource name of the ID.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
