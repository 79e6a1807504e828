/*
 * Binds the layout shown after a payment-link refund. It holds a success container with result
 * image, title, amount and date, an error container, and the retry and back-to-history buttons.
 * Both containers are bound together, and this class sets no visibility, so choosing which one
 * shows is up to the caller using these references. inflate produces the tree and passes it to
 * bind, which resolves the eight ids in order and throws on the first missing one. The constructor
 * is private, so bind is the only entry point.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for the payment-link refund result (fragment_payment_button_refund_result): the refunded
 * amount and date, the error container with its retry button, and the button back to the history.
 */
public final class FragmentPaymentButtonRefundResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout ctlContainerSuccess;

    @NonNull
    public final ImageView imgResult;

    @NonNull
    public final TextView tvwTitle;

    @NonNull
    public final TextView tvwAmount;

    @NonNull
    public final TextView tvwDate;

    @NonNull
    public final LinearLayout ctlContainerError;

    @NonNull
    public final MaterialButton btnRetry;

    @NonNull
    public final MaterialButton btnBackHistory;

    /**
     * Private: instances come only from bind, so every field refers to a view found in the given
     * tree.
     */
    private FragmentPaymentButtonRefundResultBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout ctlContainerSuccess, @NonNull ImageView imgResult,
            @NonNull TextView tvwTitle, @NonNull TextView tvwAmount, @NonNull TextView tvwDate,
            @NonNull LinearLayout ctlContainerError, @NonNull MaterialButton btnRetry,
            @NonNull MaterialButton btnBackHistory) {
        this.rootView = rootView;
        this.ctlContainerSuccess = ctlContainerSuccess;
        this.imgResult = imgResult;
        this.tvwTitle = tvwTitle;
        this.tvwAmount = tvwAmount;
        this.tvwDate = tvwDate;
        this.ctlContainerError = ctlContainerError;
        this.btnRetry = btnRetry;
        this.btnBackHistory = btnBackHistory;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaymentButtonRefundResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout params during inflation, and the root joins it only through the
     * explicit addView. That call requires parent to be non-null when attachToParent is true.
     */
    @NonNull
    public static FragmentPaymentButtonRefundResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_payment_button_refund_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static FragmentPaymentButtonRefundResultBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so its last value is still readable by the throw code
        // once the block is left.
        int id;
        missingId: {
            id = R.id.ctlContainerSuccess;
            // The generic lookup casts to LinearLayout here. A view with this id but of a
            // different class throws a ClassCastException instead of the missing-view error.
            LinearLayout ctlContainerSuccess = ViewBindings.findChildViewById(rootView, id);
            if (ctlContainerSuccess == null) {
                break missingId;
            }
            id = R.id.imgResult;
            ImageView imgResult = ViewBindings.findChildViewById(rootView, id);
            if (imgResult == null) {
                break missingId;
            }
            id = R.id.tvwTitle;
            TextView tvwTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvwTitle == null) {
                break missingId;
            }
            id = R.id.tvwAmount;
            TextView tvwAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvwAmount == null) {
                break missingId;
            }
            id = R.id.tvwDate;
            TextView tvwDate = ViewBindings.findChildViewById(rootView, id);
            if (tvwDate == null) {
                break missingId;
            }
            id = R.id.ctlContainerError;
            LinearLayout ctlContainerError = ViewBindings.findChildViewById(rootView, id);
            if (ctlContainerError == null) {
                break missingId;
            }
            id = R.id.btnRetry;
            MaterialButton btnRetry = ViewBindings.findChildViewById(rootView, id);
            if (btnRetry == null) {
                break missingId;
            }
            id = R.id.btnBackHistory;
            MaterialButton btnBackHistory = ViewBindings.findChildViewById(rootView, id);
            if (btnBackHistory == null) {
                break missingId;
            }
            // The root itself is cast last, so a wrong root type is only reported after all eight
            // children were found.
            return new FragmentPaymentButtonRefundResultBinding((LinearLayout) rootView,
                    ctlContainerSuccess, imgResult, tvwTitle, tvwAmount, tvwDate, ctlContainerError,
                    btnRetry, btnBackHistory);
        }
        // Example: with tvwDate missing, id is R.id.tvwDate when the block is left. The message is
        // then the fixed prefix followed by that id's package:id/tvwDate name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
