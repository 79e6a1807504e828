/*
 * Inflates the landing cards row and exposes its root ConstraintLayout and the RecyclerView
 * rvCards that holds the horizontal card list, looked up once in the private constructor. inflate
 * is the only entry point.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dorvelor.mobile.comercios.R;

/**
 * Binding for the landing cards row (item_landing_card): the horizontal card list.
 */
public final class ItemLandingCardsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView rvCards;

    private ItemLandingCardsBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.rvCards = rootView.findViewById(R.id.rvCards);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLandingCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Because of the parent check below, attachToParent set to true with a null parent returns
        // a detached root instead of adding it.
        View root = inflater.inflate(R.layout.item_landing_card, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The cast requires the layout root to be a ConstraintLayout.
        return new ItemLandingCardsBinding((ConstraintLayout) root);
    }
}
