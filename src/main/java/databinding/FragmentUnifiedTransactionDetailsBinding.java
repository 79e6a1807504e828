/*
 * Binds the fragment_unified_transaction_details layout under a CoordinatorLayout root: a
 * RecyclerView for content and an included header wrapped as an ItemHeaderBinding. Instances come
 * only from bind, reached directly or through inflate, because the constructor is private.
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
import com.dorvelor.mobile.comercios.R;

/**
 * Binding for a presented movement's details (fragment_unified_transaction_details): the header and the sections.
 */
public final class FragmentUnifiedTransactionDetailsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final RecyclerView content;

    /**
     * A nested binding, not a view; bind creates it from the view found under R.id.header.
     */
    @NonNull
    public final ItemHeaderBinding header;

    private FragmentUnifiedTransactionDetailsBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView content, @NonNull ItemHeaderBinding header) {
        this.rootView = rootView;
        this.content = content;
        this.header = header;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUnifiedTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUnifiedTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView below rather than by the inflater, so bind always gets the
        // layout's own root.
        View root = inflater.inflate(R.layout.fragment_unified_transaction_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUnifiedTransactionDetailsBinding bind(@NonNull View rootView) {
        // content is checked before header, so when both are missing the exception names content.
        RecyclerView content = rootView.findViewById(R.id.content);
        if (content == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.content));
        }
        View headerView = rootView.findViewById(R.id.header);
        if (headerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.header));
        }
        // Built only after the header view is known to exist, so this method never hands the
        // nested binding a null view.
        ItemHeaderBinding header = ItemHeaderBinding.bind(headerView);
        return new FragmentUnifiedTransactionDetailsBinding((CoordinatorLayout) rootView, content, header);
    }
}
