/*
 * View binding for the payment link amount screen, built so that a layout missing any required
 * view fails at once. inflate inflates the layout and hands the root to bind, which looks up the
 * eleven views and passes them to the constructor; the fields only hold those references.
 * BeldaNoBinding and its siblings look views up with findViewById in a private constructor. Here,
 * by contrast, the constructor is public and takes views that were already found.
 */
package og;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.melvalor.core_app.viewcustom.stateview.StateView;

/**
 * Pantalla del monto del link de pago: teclado, concepto y estado de error.
 */
public final class FragmentPaymentButtonBinding implements ViewBinding {
    /**
     * Only getRoot exposes the root, typed as the LinearLayout the layout must have.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar tblPaymentButton;

    @NonNull
    public final TextView tvSellWithType;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvSellWithTypeAmount;

    @NonNull
    public final TextView tvSellWithTypeConcept;

    /**
     * Typed as a plain View, so any view class with this id satisfies the lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView icError;

    @NonNull
    public final TextView tvSellWithTypeInlineError;

    @NonNull
    public final RecyclerView rvSellWithType;

    @NonNull
    public final MaterialButton btnSellWithType;

    @NonNull
    public final StateView itemState;

    /**
     * Public, so a caller holding the views can build the binding directly; it does no lookup or
     * null check itself.
     */
    public FragmentPaymentButtonBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar tblPaymentButton, @NonNull TextView tvSellWithType, @NonNull TextView tvAmount, @NonNull TextView tvSellWithTypeAmount, @NonNull TextView tvSellWithTypeConcept, @NonNull View divider, @NonNull ImageView icError, @NonNull TextView tvSellWithTypeInlineError, @NonNull RecyclerView rvSellWithType, @NonNull MaterialButton btnSellWithType, @NonNull StateView itemState) {
        this.rootView = rootView;
        this.tblPaymentButton = tblPaymentButton;
        this.tvSellWithType = tvSellWithType;
        this.tvAmount = tvAmount;
        this.tvSellWithTypeAmount = tvSellWithTypeAmount;
        this.tvSellWithTypeConcept = tvSellWithTypeConcept;
        this.divider = divider;
        this.icError = icError;
        this.tvSellWithTypeInlineError = tvSellWithTypeInlineError;
        this.rvSellWithType = rvSellWithType;
        this.btnSellWithType = btnSellWithType;
        this.itemState = itemState;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaymentButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // The parentless form: no layout params from a parent and nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaymentButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached, with parent used only for layout params. When attachToParent is
        // true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_payment_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Going through bind means a layout missing any view fails during inflate, not when the
        // view is first used.
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static FragmentPaymentButtonBinding bind(@NonNull View rootView) {
        // Rewritten before each lookup, so after a break it still holds the id that failed.
        int id;
        // A labeled block: each break missingId jumps past the return to the shared error code
        // below, skipping every later lookup.
        missingId: {
            id = R.id.tblPaymentButton;
            // findChildViewById looks among rootView's descendants but never matches rootView
            // itself.
            MaterialToolbar tblPaymentButton = ViewBindings.findChildViewById(rootView, id);
            // Each check stops at the first missing view, so only that one is reported even if
            // later views are missing too.
            if (tblPaymentButton == null) {
                break missingId;
            }

            id = R.id.tvSellWithType;
            TextView tvSellWithType = ViewBindings.findChildViewById(rootView, id);
            if (tvSellWithType == null) {
                break missingId;
            }

            id = R.id.tvAmount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tvSellWithTypeAmount;
            TextView tvSellWithTypeAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvSellWithTypeAmount == null) {
                break missingId;
            }

            id = R.id.tvSellWithTypeConcept;
            TextView tvSellWithTypeConcept = ViewBindings.findChildViewById(rootView, id);
            if (tvSellWithTypeConcept == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.icError;
            ImageView icError = ViewBindings.findChildViewById(rootView, id);
            if (icError == null) {
                break missingId;
            }

            id = R.id.tvSellWithTypeInlineError;
            TextView tvSellWithTypeInlineError = ViewBindings.findChildViewById(rootView, id);
            if (tvSellWithTypeInlineError == null) {
                break missingId;
            }

            id = R.id.rvSellWithType;
            RecyclerView rvSellWithType = ViewBindings.findChildViewById(rootView, id);
            if (rvSellWithType == null) {
                break missingId;
            }

            id = R.id.btnSellWithType;
            MaterialButton btnSellWithType = ViewBindings.findChildViewById(rootView, id);
            if (btnSellWithType == null) {
                break missingId;
            }

            id = R.id.itemState;
            StateView itemState = ViewBindings.findChildViewById(rootView, id);
            if (itemState == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded. The cast then throws
            // ClassCastException if the root is not a LinearLayout.
            return new FragmentPaymentButtonBinding((LinearLayout) rootView, tblPaymentButton, tvSellWithType, tvAmount, tvSellWithTypeAmount, tvSellWithTypeConcept, divider, icError, tvSellWithTypeInlineError, rvSellWithType, btnSellWithType, itemState);
        }
        // getResourceName gives the id's full package:type/entry name, for example ending in
        // id/tvAmount when that view is the one missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
