/*
 * Connects the sell-this-QR layout to code. inflate inflates the layout without attaching it,
 * optionally adds the root to the parent, and then calls bind. bind looks up eight views in
 * declaration order and fails on the first absent id before the private constructor stores them.
 * The screen then fills the texts, the QR image and the establishments list through the public
 * fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for a checkout's QR (fragment_sell_this_qr): its name, the QR image with its sale point, business area, bank and CBU, the establishments and the sell button.
 */
public final class SellThisQrFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView txtMultiQrBranch;
    @NonNull
    public final ImageView qrImage;
    @NonNull
    public final TextView branchName;
    @NonNull
    public final TextView businessAreaName;
    @NonNull
    public final TextView bankName;
    @NonNull
    public final TextView cbu;
    @NonNull
    public final RecyclerView rvEstablishments;
    @NonNull
    public final MaterialButton btnSell;

    /**
     * Private, so a binding can only come from inflate or bind, and every field has therefore been
     * found in the view tree.
     */
    private SellThisQrFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView txtMultiQrBranch, @NonNull ImageView qrImage, @NonNull TextView branchName, @NonNull TextView businessAreaName, @NonNull TextView bankName, @NonNull TextView cbu, @NonNull RecyclerView rvEstablishments, @NonNull MaterialButton btnSell) {
        this.rootView = rootView;
        this.txtMultiQrBranch = txtMultiQrBranch;
        this.qrImage = qrImage;
        this.branchName = branchName;
        this.businessAreaName = businessAreaName;
        this.bankName = bankName;
        this.cbu = cbu;
        this.rvEstablishments = rvEstablishments;
        this.btnSell = btnSell;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SellThisQrFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SellThisQrFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies only layout params during inflation; the optional addView attaches
        // the root afterwards, so bind works on the layout's root either way. A true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_sell_this_qr, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SellThisQrFragmentBinding bind(@NonNull View rootView) {
        // findViewById also matches the root itself. The order of these checks decides which id
        // the exception names when several are missing; txt_multi_qr_branch is checked first.
        TextView txtMultiQrBranch = rootView.findViewById(R.id.txt_multi_qr_branch);
        if (txtMultiQrBranch == null) throw missing(rootView, R.id.txt_multi_qr_branch);
        ImageView qrImage = rootView.findViewById(R.id.qr_image);
        if (qrImage == null) throw missing(rootView, R.id.qr_image);
        TextView branchName = rootView.findViewById(R.id.branch_name);
        if (branchName == null) throw missing(rootView, R.id.branch_name);
        TextView businessAreaName = rootView.findViewById(R.id.business_area_name);
        if (businessAreaName == null) throw missing(rootView, R.id.business_area_name);
        TextView bankName = rootView.findViewById(R.id.bank_name);
        if (bankName == null) throw missing(rootView, R.id.bank_name);
        TextView cbu = rootView.findViewById(R.id.cbu);
        if (cbu == null) throw missing(rootView, R.id.cbu);
        RecyclerView rvEstablishments = rootView.findViewById(R.id.rv_establishments);
        if (rvEstablishments == null) throw missing(rootView, R.id.rv_establishments);
        MaterialButton btnSell = rootView.findViewById(R.id.btn_sell);
        if (btnSell == null) throw missing(rootView, R.id.btn_sell);
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        return new SellThisQrFragmentBinding((LinearLayout) rootView, txtMultiQrBranch, qrImage, branchName, businessAreaName, bankName, cbu, rvEstablishments, btnSell);
    }

    /**
     * Returns the exception rather than throwing it, so each check reads throw missing(...);
     * getResourceName turns the int id into its package:type/name form for the message.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
