/*
 * Gives typed access to the QR charge screen, laid out in a LinearLayout and covering its toolbar,
 * amount entry, inline error, branch selection and continue action. Both inflate overloads build
 * the layout and pass the root to bind. bind resolves all seven views in order and builds an
 * instance that cannot change only when every one is found; otherwise it throws, naming the first
 * absent id. The public constructor allows building an instance from views already held, without
 * those checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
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
 * Charge with a QR (PaymentQrFragment): the amount of the sale and the point of sale and QR to charge with.
 */
public final class FragmentPaymentQrBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar tlbPaymentQr;

    /**
     * The input layout and its edit text are looked up as separate ids, so each must exist under
     * its own id for bind to succeed.
     */
    @NonNull
    public final TextInputLayout tilAmount;

    @NonNull
    public final TextInputEditText etAmount;

    @NonNull
    public final TextView tvSellWithTypeInlineError;

    @NonNull
    public final TextView txtSelectedBranch;

    @NonNull
    public final MaterialButton btnChangeBranch;

    @NonNull
    public final MaterialButton btnContinue;

    /**
     * Public constructor: arguments are stored as given, with no presence check.
     */
    public FragmentPaymentQrBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar tlbPaymentQr, @NonNull TextInputLayout tilAmount, @NonNull TextInputEditText etAmount, @NonNull TextView tvSellWithTypeInlineError, @NonNull TextView txtSelectedBranch, @NonNull MaterialButton btnChangeBranch, @NonNull MaterialButton btnContinue) {
        this.rootView = rootView;
        this.tlbPaymentQr = tlbPaymentQr;
        this.tilAmount = tilAmount;
        this.etAmount = etAmount;
        this.tvSellWithTypeInlineError = tvSellWithTypeInlineError;
        this.txtSelectedBranch = txtSelectedBranch;
        this.btnChangeBranch = btnChangeBranch;
        this.btnContinue = btnContinue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaymentQrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaymentQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached, so the parent only supplies layout params. A true flag with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_payment_qr, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static FragmentPaymentQrBinding bind(@NonNull View rootView) {
        // Example: if the toolbar, the amount input and its edit text resolve but
        // tvSellWithTypeInlineError does not, id is R.id.tvSellWithTypeInlineError at the break,
        // and the branch and continue views are never searched.
        int id;
        missingId: {
            id = R.id.tlbPaymentQr;
            // findChildViewById looks only below the root, so an id placed on the root
            // LinearLayout would be reported missing.
            MaterialToolbar tlbPaymentQr = ViewBindings.findChildViewById(rootView, id);
            if (tlbPaymentQr == null) {
                break missingId;
            }

            id = R.id.tilAmount;
            TextInputLayout tilAmount = ViewBindings.findChildViewById(rootView, id);
            if (tilAmount == null) {
                break missingId;
            }

            id = R.id.etAmount;
            TextInputEditText etAmount = ViewBindings.findChildViewById(rootView, id);
            if (etAmount == null) {
                break missingId;
            }

            id = R.id.tvSellWithTypeInlineError;
            TextView tvSellWithTypeInlineError = ViewBindings.findChildViewById(rootView, id);
            if (tvSellWithTypeInlineError == null) {
                break missingId;
            }

            id = R.id.txtSelectedBranch;
            TextView txtSelectedBranch = ViewBindings.findChildViewById(rootView, id);
            if (txtSelectedBranch == null) {
                break missingId;
            }

            id = R.id.btnChangeBranch;
            MaterialButton btnChangeBranch = ViewBindings.findChildViewById(rootView, id);
            if (btnChangeBranch == null) {
                break missingId;
            }

            id = R.id.btnContinue;
            MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed. The cast requires the layout root to be
            // a LinearLayout.
            return new FragmentPaymentQrBinding((LinearLayout) rootView, tlbPaymentQr, tilAmount, etAmount, tvSellWithTypeInlineError, txtSelectedBranch, btnChangeBranch, btnContinue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
