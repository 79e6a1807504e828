/*
 * View binding for fragment_show_qr: bind looks up the toolbar, the sale point text, the QR image
 * and both buttons once and keeps them in final fields. A missing view stops binding with a
 * NullPointerException naming its resource, and since lookups run in field order only the first
 * missing id is reported.
 */
package jh;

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
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for a sale point's QR to charge with (fragment_show_qr): toolbar, sale point name, the QR image and the sell and history buttons.
 */
public final class FragmentShowQrBinding implements ViewBinding {
    /**
     * bind casts the inflated root to LinearLayout; any other root type fails with
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar tlbShowQr;
    @NonNull
    public final TextView txtMultiQrSucursal;
    @NonNull
    public final ImageView imgQr;
    @NonNull
    public final MaterialButton btnSell;
    @NonNull
    public final MaterialButton btnGoToHistory;

    /**
     * Private, so every instance has come through bind's null checks.
     */
    private FragmentShowQrBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar tlbShowQr, @NonNull TextView txtMultiQrSucursal, @NonNull ImageView imgQr, @NonNull MaterialButton btnSell, @NonNull MaterialButton btnGoToHistory) {
        this.rootView = rootView;
        this.tlbShowQr = tlbShowQr;
        this.txtMultiQrSucursal = txtMultiQrSucursal;
        this.imgQr = imgQr;
        this.btnSell = btnSell;
        this.btnGoToHistory = btnGoToHistory;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShowQrBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes get no LayoutParams until the caller
        // attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShowQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false here and addView below, so the returned view stays the layout's own root
        // for bind; passing true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_show_qr, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShowQrBinding bind(@NonNull View rootView) {
        // findViewById also matches the root itself and views inside included layouts, taking the
        // first match it finds for each id.
        MaterialToolbar tlbShowQr = rootView.findViewById(R.id.tlb_show_qr);
        if (tlbShowQr == null) throw missing(rootView, R.id.tlb_show_qr);
        TextView txtMultiQrSucursal = rootView.findViewById(R.id.txt_multi_qr_sucursal);
        if (txtMultiQrSucursal == null) throw missing(rootView, R.id.txt_multi_qr_sucursal);
        ImageView imgQr = rootView.findViewById(R.id.img_qr);
        if (imgQr == null) throw missing(rootView, R.id.img_qr);
        MaterialButton btnSell = rootView.findViewById(R.id.btn_sell);
        if (btnSell == null) throw missing(rootView, R.id.btn_sell);
        MaterialButton btnGoToHistory = rootView.findViewById(R.id.btn_go_to_history);
        if (btnGoToHistory == null) throw missing(rootView, R.id.btn_go_to_history);
        return new FragmentShowQrBinding((LinearLayout) rootView, tlbShowQr, txtMultiQrSucursal, imgQr, btnSell, btnGoToHistory);
    }

    /**
     * Returned rather than thrown so each check reads throw missing(...); the name has the full
     * package:id/name form.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
