/*
 * Binds a sale point row whose FrameLayout root holds a delete text and a LinearLayout item frame
 * with the branch name and QR count texts. inflate builds the row and passes it to bind. bind
 * checks the four ids in order and throws a NullPointerException naming the first one not found.
 * On success every field is final and non-null for the binding's lifetime.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dorvelor.mobile.comercios.R;

/**
 * Binding for one sale point row (item_sell_point): the row, its name, its QR count and the delete action revealed by the swipe.
 */
public final class ItemSellPointBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView txtDelete;
    @NonNull
    public final LinearLayout frameItem;
    @NonNull
    public final TextView txtBranchOfficeName;
    @NonNull
    public final TextView txtQuantityQr;

    /**
     * The constructor is private, so bind is the only way to create an instance and every instance
     * has passed its lookups.
     */
    private ItemSellPointBinding(@NonNull FrameLayout rootView, @NonNull TextView txtDelete, @NonNull LinearLayout frameItem, @NonNull TextView txtBranchOfficeName, @NonNull TextView txtQuantityQr) {
        this.rootView = rootView;
        this.txtDelete = txtDelete;
        this.frameItem = frameItem;
        this.txtBranchOfficeName = txtBranchOfficeName;
        this.txtQuantityQr = txtQuantityQr;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSellPointBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSellPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_sell_point, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSellPointBinding bind(@NonNull View rootView) {
        // If, say, both txt_delete and txt_quantity_qr were absent, the first check throws and the
        // message names txt_delete alone.
        TextView txtDelete = rootView.findViewById(R.id.txt_delete);
        if (txtDelete == null) throw missing(rootView, R.id.txt_delete);
        LinearLayout frameItem = rootView.findViewById(R.id.frame_item);
        if (frameItem == null) throw missing(rootView, R.id.frame_item);
        TextView txtBranchOfficeName = rootView.findViewById(R.id.txt_branch_office_name);
        if (txtBranchOfficeName == null) throw missing(rootView, R.id.txt_branch_office_name);
        TextView txtQuantityQr = rootView.findViewById(R.id.txt_quantity_qr);
        if (txtQuantityQr == null) throw missing(rootView, R.id.txt_quantity_qr);
        // The root is cast to FrameLayout; a layout with another root type throws
        // ClassCastException after all four lookups succeed.
        return new ItemSellPointBinding((FrameLayout) rootView, txtDelete, frameItem, txtBranchOfficeName, txtQuantityQr);
    }

    /**
     * Returned, not thrown, so the throw stays at the call site, where the compiler can see it
     * ends the branch.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
