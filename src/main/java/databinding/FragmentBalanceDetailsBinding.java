/*
 * Wraps fragment_balance_details, a CoordinatorLayout screen, into fields for a header, a list of
 * liquidation items, a share button and a share panel. Two of the four are included layouts. bind
 * finds each one's root view by id and turns it into its own binding, so callers reach those
 * children through nested objects. inflate produces the tree and relies on bind for every lookup.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for a liquidation's details (fragment_balance_details): header, amounts, share button and share sheet.
 */
public final class FragmentBalanceDetailsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ItemHeaderBalanceDetailsBinding itemHeaderDetails;

    @NonNull
    public final RecyclerView rvLiquidationItems;

    @NonNull
    public final MaterialButton btnShared;

    /**
     * A nested binding made from the view under R.id.contentShared.
     */
    @NonNull
    public final ContentSharedPdfBinding contentShared;

    public FragmentBalanceDetailsBinding(@NonNull CoordinatorLayout rootView, @NonNull ItemHeaderBalanceDetailsBinding itemHeaderDetails, @NonNull RecyclerView rvLiquidationItems, @NonNull MaterialButton btnShared, @NonNull ContentSharedPdfBinding contentShared) {
        this.rootView = rootView;
        this.itemHeaderDetails = itemHeaderDetails;
        this.rvLiquidationItems = rvLiquidationItems;
        this.btnShared = btnShared;
        this.contentShared = contentShared;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBalanceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBalanceDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so bind receives the CoordinatorLayout root itself rather than
        // the parent. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.fragment_balance_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static FragmentBalanceDetailsBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so a break names it. For example, if btnShared is
        // missing, the header and list lookups pass and the message names R.id.btnShared.
        int id;
        missingId: {
            id = R.id.itemHeaderDetails;
            View itemHeaderDetailsView = ViewBindings.findChildViewById(rootView, id);
            if (itemHeaderDetailsView == null) {
                break missingId;
            }
            // The header root is wrapped only after it is found, and the lookups that follow
            // continue on the outer root.
            ItemHeaderBalanceDetailsBinding itemHeaderDetails = ItemHeaderBalanceDetailsBinding.bind(itemHeaderDetailsView);

            id = R.id.rvLiquidationItems;
            RecyclerView rvLiquidationItems = ViewBindings.findChildViewById(rootView, id);
            if (rvLiquidationItems == null) {
                break missingId;
            }

            id = R.id.btnShared;
            MaterialButton btnShared = ViewBindings.findChildViewById(rootView, id);
            if (btnShared == null) {
                break missingId;
            }

            id = R.id.contentShared;
            View contentSharedView = ViewBindings.findChildViewById(rootView, id);
            if (contentSharedView == null) {
                break missingId;
            }
            // Like the header, the share panel is bound only after its root view is found, and a
            // missing root fails through the same break as the plain views.
            ContentSharedPdfBinding contentShared = ContentSharedPdfBinding.bind(contentSharedView);

            // The cast requires the root to be a CoordinatorLayout.
            return new FragmentBalanceDetailsBinding((CoordinatorLayout) rootView, itemHeaderDetails, rvLiquidationItems, btnShared, contentShared);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
