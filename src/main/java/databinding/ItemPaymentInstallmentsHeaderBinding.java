/*
 * Binds the header of the installment list: it inflates the layout or wraps an existing root,
 * finds the one header text view, and stores both in final fields. Both inflate overloads go
 * through bind. The one-argument form inflates with no parent, so no parent supplies layout params
 * for the root.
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
import com.dorvelor.mobile.comercios.R;

/**
 * Encabezado de la lista de cuotas.
 */
public final class ItemPaymentInstallmentsHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView txvInstallmentHeader;

    public ItemPaymentInstallmentsHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView txvInstallmentHeader) {
        this.rootView = rootView;
        this.txvInstallmentHeader = txvInstallmentHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPaymentInstallmentsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPaymentInstallmentsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches on its own, so the returned root is the header itself and not
        // parent. Attaching happens afterwards with addView, which fails on a null parent.
        View root = inflater.inflate(R.layout.item_payment_installments_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static ItemPaymentInstallmentsHeaderBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup jump past the return to the shared throw below,
        // with id still holding the id that was searched.
        missingId: {
            id = R.id.txvInstallmentHeader;
            TextView txvInstallmentHeader = ViewBindings.findChildViewById(rootView, id);
            if (txvInstallmentHeader == null) {
                break missingId;
            }

            return new ItemPaymentInstallmentsHeaderBinding((LinearLayout) rootView, txvInstallmentHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
