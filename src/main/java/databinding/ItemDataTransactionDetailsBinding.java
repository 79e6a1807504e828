/*
 * Holds typed references to the title and the nested RecyclerView of the transactions card, and
 * exposes the card as card. inflate inflates the layout unattached, attaches it if asked, and
 * passes it to bind. bind checks both children, and only bind can reach the private constructor.
 * The binding only holds the RecyclerView; any adapter or layout manager for it is set elsewhere.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for the expandable transactions row (item_data_transaction_details).
 */
public final class ItemDataTransactionDetailsBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    /** The root view itself. */
    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Private, so every instance has passed bind's checks.
     */
    private ItemDataTransactionDetailsBinding(@NonNull MaterialCardView rootView, @NonNull TextView titleView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        // card and rootView are the same object, the root getRoot returns.
        this.card = rootView;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDataTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false here and done below if requested; a true flag needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_data_transaction_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDataTransactionDetailsBinding bind(@NonNull View rootView) {
        TextView titleView = rootView.findViewById(R.id.title_view);
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title_view));
        }
        // Checked after title_view, so it is reported only when the title was found.
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recycler_view));
        }
        // The cast requires a MaterialCardView root and throws ClassCastException otherwise.
        return new ItemDataTransactionDetailsBinding((MaterialCardView) rootView, titleView, recyclerView);
    }
}
