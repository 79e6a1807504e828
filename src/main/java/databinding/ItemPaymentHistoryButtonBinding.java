/*
 * Binds a row of two buttons in a ConstraintLayout: the field image holds the view with id
 * btn_contained, and titleView holds the one with id btn_outlined. inflate creates the view and
 * passes it to bind, which checks both buttons and throws on the first one missing; the private
 * constructor only stores them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for a button row (item_payment_history_button): the contained and the outlined button.
 */
public final class ItemPaymentHistoryButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton image;

    @NonNull
    public final MaterialButton titleView;

    private ItemPaymentHistoryButtonBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton image, @NonNull MaterialButton titleView) {
        this.rootView = rootView;
        this.image = image;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPaymentHistoryButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Only this three-argument inflate exists; parent supplies layout params, and the root is
        // added with addView when attachToParent is true.
        View root = inflater.inflate(R.layout.item_payment_history_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPaymentHistoryButtonBinding bind(@NonNull View rootView) {
        // btn_contained is checked first, so if both buttons are missing the message names only
        // btn_contained.
        MaterialButton image = rootView.findViewById(R.id.btn_contained);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_contained));
        }
        MaterialButton titleView = rootView.findViewById(R.id.btn_outlined);
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_outlined));
        }
        // The cast requires the layout root to be a ConstraintLayout.
        return new ItemPaymentHistoryButtonBinding((ConstraintLayout) rootView, image, titleView);
    }
}
