/*
 * The binding gives typed access to the five views of the account header under a LinearLayout
 * root. inflate always goes through bind, which resolves each view with
 * ViewBindings.findChildViewById. bind either returns a full binding or throws a
 * NullPointerException naming the first missing id. BalanceDetailsBinding.bind uses this same bind
 * for its included header.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;

/**
 * Binding for balance_account_info: the account header of the balance details (bank icon, account type and number, fee available and its brand chip).
 */
public final class BalanceAccountInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iconImageView;

    @NonNull
    public final TextView typeAccountTextView;

    @NonNull
    public final TextView numberAccountTextView;

    @NonNull
    public final TextView feeNumberTextView;

    @NonNull
    public final TextView feeAvailableStringResourceTextView;

    /**
     * The constructor is public, so a caller that already holds the views can build the binding
     * without any lookup. Nothing is checked here.
     */
    public BalanceAccountInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImageView, @NonNull TextView typeAccountTextView, @NonNull TextView numberAccountTextView, @NonNull TextView feeNumberTextView, @NonNull TextView feeAvailableStringResourceTextView) {
        this.rootView = rootView;
        this.iconImageView = iconImageView;
        this.typeAccountTextView = typeAccountTextView;
        this.numberAccountTextView = numberAccountTextView;
        this.feeNumberTextView = feeNumberTextView;
        this.feeAvailableStringResourceTextView = feeAvailableStringResourceTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BalanceAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BalanceAccountInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only. Attaching happens through addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.balance_account_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static BalanceAccountInfoBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so after a break it names the view
        // that was not found.
        int id;
        // The labeled block lets every failed lookup jump to a single throw. Only a complete set
        // of views reaches the return inside the block.
        missingId: {
            id = R.id.iconImageView;
            ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
            if (iconImageView == null) {
                break missingId;
            }

            // For example, if iconImageView is found but typeAccountTextView is not, id is
            // R.id.typeAccountTextView at the break, and the message names that resource.
            id = R.id.typeAccountTextView;
            TextView typeAccountTextView = ViewBindings.findChildViewById(rootView, id);
            if (typeAccountTextView == null) {
                break missingId;
            }

            id = R.id.numberAccountTextView;
            TextView numberAccountTextView = ViewBindings.findChildViewById(rootView, id);
            if (numberAccountTextView == null) {
                break missingId;
            }

            id = R.id.feeNumberTextView;
            TextView feeNumberTextView = ViewBindings.findChildViewById(rootView, id);
            if (feeNumberTextView == null) {
                break missingId;
            }

            id = R.id.feeAvailableStringResourceTextView;
            TextView feeAvailableStringResourceTextView = ViewBindings.findChildViewById(rootView, id);
            if (feeAvailableStringResourceTextView == null) {
                break missingId;
            }

            // The root cast assumes the top view of balance_account_info is a LinearLayout.
            return new BalanceAccountInfoBinding((LinearLayout) rootView, iconImageView, typeAccountTextView, numberAccountTextView, feeNumberTextView, feeAvailableStringResourceTextView);
        }
        // This line is reached only through a break. getResourceName turns the int id into its
        // full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
