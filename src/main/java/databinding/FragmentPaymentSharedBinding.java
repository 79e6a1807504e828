/*
 * Binds the screen shown once a payment link has been generated: a toolbar, a success image,
 * message, amount and detail texts, and share, copy and return buttons. inflate creates the tree
 * and always goes through bind, and bind can also be used alone on an already inflated view. bind
 * resolves the eight ids in field order and returns a binding only when all are found. Otherwise
 * it throws a NullPointerException naming the first one missing.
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
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Link de pago generado: compartir, copiar o volver.
 */
public final class FragmentPaymentSharedBinding implements ViewBinding {
    /**
     * Cast from the view given to bind, so the layout root must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar tblPaymentButton;

    @NonNull
    public final ImageView imvPaymentSuccessful;

    @NonNull
    public final TextView tvMessage;

    /**
     * Declared as MaterialTextView rather than TextView. The layout element with this id must be
     * that class or a subclass, or bind fails at its assignment with a ClassCastException.
     */
    @NonNull
    public final MaterialTextView tvAmountLabel;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final MaterialButton btnSharePayment;

    @NonNull
    public final MaterialButton btnCopyPayment;

    @NonNull
    public final MaterialButton btnReturn;

    /**
     * Public constructor that stores the references as given, without the lookups or checks of
     * bind.
     */
    public FragmentPaymentSharedBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar tblPaymentButton, @NonNull ImageView imvPaymentSuccessful, @NonNull TextView tvMessage, @NonNull MaterialTextView tvAmountLabel, @NonNull TextView tvDetail, @NonNull MaterialButton btnSharePayment, @NonNull MaterialButton btnCopyPayment, @NonNull MaterialButton btnReturn) {
        this.rootView = rootView;
        this.tblPaymentButton = tblPaymentButton;
        this.imvPaymentSuccessful = imvPaymentSuccessful;
        this.tvMessage = tvMessage;
        this.tvAmountLabel = tvAmountLabel;
        this.tvDetail = tvDetail;
        this.btnSharePayment = btnSharePayment;
        this.btnCopyPayment = btnCopyPayment;
        this.btnReturn = btnReturn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is not
     * attached.
     */
    @NonNull
    public static FragmentPaymentSharedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, since the root is added to it by addView
     * after inflation.
     */
    @NonNull
    public static FragmentPaymentSharedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_payment_shared, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static FragmentPaymentSharedBinding bind(@NonNull View rootView) {
        int id;
        // Every failed check breaks out here and skips the return. Control then reaches the shared
        // throw with id set to the failing lookup.
        missingId: {
            id = R.id.tblPaymentButton;
            MaterialToolbar tblPaymentButton = ViewBindings.findChildViewById(rootView, id);
            if (tblPaymentButton == null) {
                break missingId;
            }

            id = R.id.imvPaymentSuccessful;
            ImageView imvPaymentSuccessful = ViewBindings.findChildViewById(rootView, id);
            if (imvPaymentSuccessful == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tvAmountLabel;
            MaterialTextView tvAmountLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountLabel == null) {
                break missingId;
            }

            id = R.id.tvDetail;
            TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.btnSharePayment;
            MaterialButton btnSharePayment = ViewBindings.findChildViewById(rootView, id);
            if (btnSharePayment == null) {
                break missingId;
            }

            id = R.id.btnCopyPayment;
            MaterialButton btnCopyPayment = ViewBindings.findChildViewById(rootView, id);
            if (btnCopyPayment == null) {
                break missingId;
            }

            // Example: if only btnReturn is missing, seven lookups succeed and id stays
            // R.id.btnReturn, so the message names btnReturn.
            id = R.id.btnReturn;
            MaterialButton btnReturn = ViewBindings.findChildViewById(rootView, id);
            if (btnReturn == null) {
                break missingId;
            }

            return new FragmentPaymentSharedBinding((LinearLayout) rootView, tblPaymentButton, imvPaymentSuccessful, tvMessage, tvAmountLabel, tvDetail, btnSharePayment, btnCopyPayment, btnReturn);
        }
        // getResourceName gives the package-qualified name of id, which is appended to the fixed
        // prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
