/*
 * Binds a card brand item of the payment link, a FrameLayout root with a background view and the
 * payment type image. inflate creates the view and delegates to bind, which checks both children
 * in order and throws, naming the first missing id. Only when both are found does the public
 * constructor store them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;

/**
 * Marca de tarjeta del link de pago.
 */
public final class ItemPaymentBrandBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View vwBackground;

    @NonNull
    public final ImageView imvPaymentType;

    /**
     * Public and unchecked; bind is the path that has already made sure both views exist.
     */
    public ItemPaymentBrandBinding(@NonNull FrameLayout rootView, @NonNull View vwBackground, @NonNull ImageView imvPaymentType) {
        this.rootView = rootView;
        this.vwBackground = vwBackground;
        this.imvPaymentType = imvPaymentType;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPaymentBrandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPaymentBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent is used only for layout params here; addView attaches the root when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_payment_brand, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static ItemPaymentBrandBinding bind(@NonNull View rootView) {
        // id tracks the view being looked for: if vwBackground is missing, the block breaks with
        // id still R.id.vwBackground, and imvPaymentType is never searched for.
        int id;
        missingId: {
            id = R.id.vwBackground;
            View vwBackground = ViewBindings.findChildViewById(rootView, id);
            if (vwBackground == null) {
                break missingId;
            }

            id = R.id.imvPaymentType;
            ImageView imvPaymentType = ViewBindings.findChildViewById(rootView, id);
            if (imvPaymentType == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast.
            return new ItemPaymentBrandBinding((FrameLayout) rootView, vwBackground, imvPaymentType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
