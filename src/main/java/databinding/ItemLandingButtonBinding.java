/*
 * Inflates the landing button row and exposes its root ConstraintLayout and the MaterialButton
 * btnLanding, looked up once by id when the binding is built. Only the three-argument inflate
 * creates instances.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dorvelor.mobile.comercios.R;

/**
 * Binding for the landing button row (item_landing_button).
 */
public final class ItemLandingButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton btnLanding;

    private ItemLandingButtonBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        // The field is final, so it always refers to the view found here, even if the tree is
        // changed later.
        this.btnLanding = rootView.findViewById(R.id.btnLanding);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLandingButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed through, so attaching happens inside the inflater.
        View root = inflater.inflate(R.layout.item_landing_button, parent, attachToParent);
        return new ItemLandingButtonBinding((ConstraintLayout) root);
    }
}
