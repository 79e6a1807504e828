/*
 * Binds the installment row layout: it inflates the layout or takes a root that is already
 * inflated, finds its single title text view, and keeps both in final fields. Both inflate
 * overloads end in bind, so every path uses the same lookup and fails the same way when the view
 * is absent.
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
 * Fila de cuota.
 */
public final class ItemPaymentInstallmentsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView txvInstallmentTitle;

    public ItemPaymentInstallmentsBinding(@NonNull LinearLayout rootView, @NonNull TextView txvInstallmentTitle) {
        this.rootView = rootView;
        this.txvInstallmentTitle = txvInstallmentTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPaymentInstallmentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPaymentInstallmentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false makes the call return the inflated root while parent
        // still supplies layout params. The view is then added by hand, so a true attachToParent
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.item_payment_installments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static ItemPaymentInstallmentsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.txvInstallmentTitle;
            TextView txvInstallmentTitle = ViewBindings.findChildViewById(rootView, id);
            if (txvInstallmentTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new ItemPaymentInstallmentsBinding((LinearLayout) rootView, txvInstallmentTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
