/*
 * Holds direct references to the views of the fragment_qr_multi_selector layout so callers avoid
 * repeated lookups: a toolbar, a header text, two text-input fields for point of sale and QR name,
 * and a select button. Callers either inflate the layout through inflate, which always ends in
 * bind, or pass an already inflated view straight to bind. bind checks each required view in a
 * fixed order and builds the binding only when all seven are present. getRoot then hands back the
 * same LinearLayout the views were found under.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.google.android.material.textview.MaterialTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Point of sale and QR name choice before charging with a QR (PaymentSelectionQrFragment).
 */
public final class FragmentQrMultiSelectorBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which is typed as LinearLayout because bind
     * casts the root to that class.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar tlbQr;

    @NonNull
    public final MaterialTextView tvHeader;

    @NonNull
    public final TextInputLayout tilPointSell;

    @NonNull
    public final TextInputEditText tiFilterPointSell;

    @NonNull
    public final TextInputLayout tilSelectedQrName;

    @NonNull
    public final TextInputEditText tiFilterQrName;

    @NonNull
    public final MaterialButton btnSelect;

    /**
     * Stores the views as given without checking them; bind is the path that makes sure each one
     * is non-null before calling this.
     */
    public FragmentQrMultiSelectorBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar tlbQr, @NonNull MaterialTextView tvHeader, @NonNull TextInputLayout tilPointSell, @NonNull TextInputEditText tiFilterPointSell, @NonNull TextInputLayout tilSelectedQrName, @NonNull TextInputEditText tiFilterQrName, @NonNull MaterialButton btnSelect) {
        this.rootView = rootView;
        this.tlbQr = tlbQr;
        this.tvHeader = tvHeader;
        this.tilPointSell = tilPointSell;
        this.tiFilterPointSell = tiFilterPointSell;
        this.tilSelectedQrName = tilSelectedQrName;
        this.tiFilterQrName = tiFilterQrName;
        this.btnSelect = btnSelect;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentQrMultiSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the inflated root gets no layout parameters from a container
        // and is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQrMultiSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is given to the inflater only so the root's layout parameters can be
        // generated for it. Attaching is kept false here and done by the addView call below when
        // attachToParent is set.
        View root = inflater.inflate(R.layout.fragment_qr_multi_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static FragmentQrMultiSelectorBinding bind(@NonNull View rootView) {
        int id;
        // Each missing view breaks out of this labelled block and skips the return, so control
        // reaches the throw with id still holding the id that failed.
        missingId: {
            id = R.id.tlbQr;
            MaterialToolbar tlbQr = ViewBindings.findChildViewById(rootView, id);
            if (tlbQr == null) {
                break missingId;
            }

            id = R.id.tvHeader;
            MaterialTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            id = R.id.tilPointSell;
            TextInputLayout tilPointSell = ViewBindings.findChildViewById(rootView, id);
            if (tilPointSell == null) {
                break missingId;
            }

            id = R.id.tiFilterPointSell;
            TextInputEditText tiFilterPointSell = ViewBindings.findChildViewById(rootView, id);
            if (tiFilterPointSell == null) {
                break missingId;
            }

            id = R.id.tilSelectedQrName;
            TextInputLayout tilSelectedQrName = ViewBindings.findChildViewById(rootView, id);
            if (tilSelectedQrName == null) {
                break missingId;
            }

            id = R.id.tiFilterQrName;
            TextInputEditText tiFilterQrName = ViewBindings.findChildViewById(rootView, id);
            if (tiFilterQrName == null) {
                break missingId;
            }

            id = R.id.btnSelect;
            MaterialButton btnSelect = ViewBindings.findChildViewById(rootView, id);
            if (btnSelect == null) {
                break missingId;
            }

            return new FragmentQrMultiSelectorBinding((LinearLayout) rootView, tlbQr, tvHeader, tilPointSell, tiFilterPointSell, tilSelectedQrName, tiFilterQrName, btnSelect);
        }
        // getResourceName yields the full package:type/entry form, so a missing tvHeader gives a
        // message ending in id/tvHeader rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
