/*
 * View binding for fragment_fente_via_details: inflate or bind looks up each required child once
 * and keeps it in a final field, so the screen never searches the tree again. bind checks the
 * views in field order and stops at the first one missing with a NullPointerException naming its
 * resource. getRoot hands back the LinearLayout the other views hang from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;

/**
 * Binding for a QR payment's detail (fragment_fente_via_details): the close icon, the header card (title, amount,
 * state chip), the detail rows and the two footer buttons.
 */
public final class FenteViaDetailsBinding implements ViewBinding {
    /**
     * bind casts the given view to LinearLayout, so a layout with another root type fails with
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icClose;
    @NonNull
    public final LinearLayout cardHeader;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final Chip cpType;
    @NonNull
    public final RecyclerView rvDetails;
    @NonNull
    public final MaterialButton btnOutlined;
    @NonNull
    public final MaterialButton btnContained;

    /**
     * Private, so every instance has passed all of bind's null checks.
     */
    private FenteViaDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView icClose, @NonNull LinearLayout cardHeader,
            @NonNull TextView tvTitle, @NonNull TextView tvAmount, @NonNull Chip cpType, @NonNull RecyclerView rvDetails, @NonNull MaterialButton btnOutlined, @NonNull MaterialButton btnContained) {
        this.rootView = rootView;
        this.icClose = icClose;
        this.cardHeader = cardHeader;
        this.tvTitle = tvTitle;
        this.tvAmount = tvAmount;
        this.cpType = cpType;
        this.rvDetails = rvDetails;
        this.btnOutlined = btnOutlined;
        this.btnContained = btnContained;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FenteViaDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root's layout_ attributes produce no LayoutParams until the caller
        // attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FenteViaDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false and adding by hand keeps the returned view the layout's own
        // root, which bind needs; attachToParent true with a null parent throws
        // NullPointerException in addView.
        View root = inflater.inflate(R.layout.fragment_fente_via_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FenteViaDetailsBinding bind(@NonNull View rootView) {
        // findViewById searches the whole subtree, the root included, so a view inside an included
        // layout also matches.
        ImageView icClose = rootView.findViewById(R.id.ic_close);
        if (icClose == null) throw missing(rootView, R.id.ic_close);
        LinearLayout cardHeader = rootView.findViewById(R.id.card_header);
        if (cardHeader == null) throw missing(rootView, R.id.card_header);
        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        if (tvTitle == null) throw missing(rootView, R.id.tv_title);
        TextView tvAmount = rootView.findViewById(R.id.tv_amount);
        if (tvAmount == null) throw missing(rootView, R.id.tv_amount);
        Chip cpType = rootView.findViewById(R.id.cp_type);
        if (cpType == null) throw missing(rootView, R.id.cp_type);
        RecyclerView rvDetails = rootView.findViewById(R.id.rv_details);
        if (rvDetails == null) throw missing(rootView, R.id.rv_details);
        MaterialButton btnOutlined = rootView.findViewById(R.id.btn_outlined);
        if (btnOutlined == null) throw missing(rootView, R.id.btn_outlined);
        MaterialButton btnContained = rootView.findViewById(R.id.btn_contained);
        if (btnContained == null) throw missing(rootView, R.id.btn_contained);
        return new FenteViaDetailsBinding((LinearLayout) rootView, icClose, cardHeader, tvTitle, tvAmount, cpType, rvDetails, btnOutlined, btnContained);
    }

    /**
     * The exception is returned, not thrown, so each check reads throw missing(...);
     * getResourceName gives the full package:id/name form.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
