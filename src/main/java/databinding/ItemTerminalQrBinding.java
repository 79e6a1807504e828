/*
 * Binds a terminal QR row: a FrameLayout root holding the delete text and a LinearLayout item
 * frame with the QR name and bank texts. Its four lookups use the same ids as the first four of
 * the QR row binding, resolved here against the terminal layout. inflate builds the view and
 * defers to bind. bind throws on the first absent id and otherwise returns a holder whose public
 * final fields never change.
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
 * Binding for one terminal QR row (item_terminal_qr): the QR's name and bank and the delete action.
 */
public final class ItemTerminalQrBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView txtDelete;
    @NonNull
    public final LinearLayout frameItem;
    @NonNull
    public final TextView txtNameQr;
    @NonNull
    public final TextView txtNameBrand;

    private ItemTerminalQrBinding(@NonNull FrameLayout rootView, @NonNull TextView txtDelete, @NonNull LinearLayout frameItem, @NonNull TextView txtNameQr, @NonNull TextView txtNameBrand) {
        this.rootView = rootView;
        this.txtDelete = txtDelete;
        this.frameItem = frameItem;
        this.txtNameQr = txtNameQr;
        this.txtNameBrand = txtNameBrand;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTerminalQrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTerminalQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false here, so the method returns the inflated root. If attachToParent is
        // true, addView adds the root, and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_terminal_qr, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTerminalQrBinding bind(@NonNull View rootView) {
        // Checked in declaration order; the first null stops bind, so later ids are never looked
        // up.
        TextView txtDelete = rootView.findViewById(R.id.txt_delete);
        if (txtDelete == null) throw missing(rootView, R.id.txt_delete);
        LinearLayout frameItem = rootView.findViewById(R.id.frame_item);
        if (frameItem == null) throw missing(rootView, R.id.frame_item);
        TextView txtNameQr = rootView.findViewById(R.id.txt_name_qr);
        if (txtNameQr == null) throw missing(rootView, R.id.txt_name_qr);
        TextView txtNameBrand = rootView.findViewById(R.id.txt_name_brand);
        if (txtNameBrand == null) throw missing(rootView, R.id.txt_name_brand);
        // The cast throws ClassCastException when the root is not a FrameLayout.
        return new ItemTerminalQrBinding((FrameLayout) rootView, txtDelete, frameItem, txtNameQr, txtNameBrand);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
