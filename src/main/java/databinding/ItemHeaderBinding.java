/*
 * Binds the movement details header, a ConstraintLayout holding a back button image, movement
 * type, amount, status and card number texts, and a brand image. Each inflate path ends in bind,
 * which finds the six views one by one and throws on the first one missing. A returned binding
 * therefore always holds all six, and the private constructor only stores them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.dorvelor.mobile.comercios.R;

/**
 * Binding for the header of a presented movement's details (item_header).
 */
public final class ItemHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final TextView tvMovementType;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final ImageView imgBrand;

    @NonNull
    public final TextView tvCardNumber;

    /**
     * Private, so bind is the only way to build one, and its checks always apply.
     */
    private ItemHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack, @NonNull TextView tvMovementType, @NonNull TextView tvAmount, @NonNull TextView tvStatus, @NonNull ImageView imgBrand, @NonNull TextView tvCardNumber) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.tvMovementType = tvMovementType;
        this.tvAmount = tvAmount;
        this.tvStatus = tvStatus;
        this.imgBrand = imgBrand;
        this.tvCardNumber = tvCardNumber;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is left detached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater; the root is added to parent afterwards
        // with addView when it is true.
        View root = inflater.inflate(R.layout.item_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHeaderBinding bind(@NonNull View rootView) {
        // Checks run in a fixed order: back button, movement type, amount, status, brand, card
        // number. The first missing view stops the method with a NullPointerException naming its
        // resource, so a layout missing both tv_amount and tv_status reports only tv_amount.
        ImageView btnBack = rootView.findViewById(R.id.btn_back);
        if (btnBack == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_back));
        }
        TextView tvMovementType = rootView.findViewById(R.id.tv_movement_type);
        if (tvMovementType == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_movement_type));
        }
        TextView tvAmount = rootView.findViewById(R.id.tv_amount);
        if (tvAmount == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_amount));
        }
        TextView tvStatus = rootView.findViewById(R.id.tv_status);
        if (tvStatus == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_status));
        }
        ImageView imgBrand = rootView.findViewById(R.id.img_brand);
        if (imgBrand == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.img_brand));
        }
        TextView tvCardNumber = rootView.findViewById(R.id.tv_card_number);
        if (tvCardNumber == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_card_number));
        }
        // The cast requires the layout root to be a ConstraintLayout; otherwise it throws
        // ClassCastException.
        return new ItemHeaderBinding((ConstraintLayout) rootView, btnBack, tvMovementType, tvAmount, tvStatus, imgBrand, tvCardNumber);
    }
}
