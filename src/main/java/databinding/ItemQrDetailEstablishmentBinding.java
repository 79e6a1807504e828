/*
 * Binds one establishment entry of the QR detail, a LinearLayout holding the establishment number
 * text and its image. Either inflate overload builds the view and passes it to bind. bind finds
 * both children and throws a NullPointerException naming the first id not found; otherwise it
 * returns a holder whose two references stay fixed for its lifetime.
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
import com.dorvelor.mobile.comercios.R;

/**
 * Binding for one establishment of a QR's detail (item_qr_detail_establishment).
 */
public final class ItemQrDetailEstablishmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView txtEstablishmentNumber;
    @NonNull
    public final ImageView ivEstablishment;

    private ItemQrDetailEstablishmentBinding(@NonNull LinearLayout rootView, @NonNull TextView txtEstablishmentNumber, @NonNull ImageView ivEstablishment) {
        this.rootView = rootView;
        this.txtEstablishmentNumber = txtEstablishmentNumber;
        this.ivEstablishment = ivEstablishment;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemQrDetailEstablishmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQrDetailEstablishmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The third argument is always false, and attaching happens below only when asked. So
        // parent may be null when attachToParent is false, but not when it is true.
        View root = inflater.inflate(R.layout.item_qr_detail_establishment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemQrDetailEstablishmentBinding bind(@NonNull View rootView) {
        // The number is looked up before the image, which decides which id the error names if both
        // are absent.
        TextView txtEstablishmentNumber = rootView.findViewById(R.id.txt_establishment_number);
        if (txtEstablishmentNumber == null) throw missing(rootView, R.id.txt_establishment_number);
        ImageView ivEstablishment = rootView.findViewById(R.id.iv_establishment);
        if (ivEstablishment == null) throw missing(rootView, R.id.iv_establishment);
        return new ItemQrDetailEstablishmentBinding((LinearLayout) rootView, txtEstablishmentNumber, ivEstablishment);
    }

    /**
     * Builds the exception without throwing it, so bind can use it in a throw statement.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
