/*
 * The binding covers a LinearLayout root with an included account header and a movements list.
 * bind checks the list first, then finds the accountInfo view and hands it to
 * BalanceAccountInfoBinding.bind. A missing child of the header is therefore reported by that bind
 * rather than here.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;

/**
 * Binding for balance_details: the account header (balance_account_info) and the balance movements list.
 */
public final class BalanceDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BalanceAccountInfoBinding accountInfo;

    @NonNull
    public final RecyclerView movementsList;

    public BalanceDetailsBinding(@NonNull LinearLayout rootView, @NonNull BalanceAccountInfoBinding accountInfo, @NonNull RecyclerView movementsList) {
        this.rootView = rootView;
        this.accountInfo = accountInfo;
        this.movementsList = movementsList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BalanceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BalanceDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Layout params come from the parent without attaching. addView below attaches only on
        // request, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.balance_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static BalanceDetailsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Only movementsList is tracked by id in this block. Errors in the header come from
            // the header's own bind and name the header's ids.
            id = R.id.movementsList;
            RecyclerView movementsList = ViewBindings.findChildViewById(rootView, id);
            if (movementsList == null) {
                break missingId;
            }

            // The header binding takes the included view as its root, and the list is the one
            // found above.
            return new BalanceDetailsBinding((LinearLayout) rootView, BalanceAccountInfoBinding.bind(ViewBindings.findChildViewById(rootView, R.id.accountInfo)), movementsList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
