/*
 * Holds references to the image and the plans list of one government card. Unlike the other
 * bindings, the constructor does the child lookups itself, and bind only casts the root and
 * constructs. Both inflate overloads inflate unattached, attach on request, and pass the view to
 * bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dorvelor.mobile.comercios.R;

/**
 * Binding for a card of the government plans (item_government): the programme's image and its plans.
 */
public final class ItemGovernmentBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;
    @NonNull
    public final ImageView ivwImage;
    @NonNull
    public final RecyclerView rvPlans;

    /**
     * Private, so bind is the only way to create an instance.
     */
    private ItemGovernmentBinding(@NonNull CardView rootView) {
        this.rootView = rootView;
        // findViewById is called without a null check, so each field holds whatever it returns and
        // bind never raises a missing-view exception.
        this.ivwImage = rootView.findViewById(R.id.ivwImage);
        this.rvPlans = rootView.findViewById(R.id.rvPlans);
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGovernmentBinding bind(@NonNull View root) {
        // A root that is not a CardView throws ClassCastException here, before any lookup.
        return new ItemGovernmentBinding((CardView) root);
    }

    @NonNull
    public static ItemGovernmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGovernmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent's layout params apply to the card; a true attachToParent also requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_government, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
