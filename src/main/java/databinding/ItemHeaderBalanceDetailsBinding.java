/*
 * Binds the balance details header, a LinearLayout holding a close button and title, date, amount
 * and state texts, and makes sure each one is present before a binding exists. inflate creates the
 * view and delegates to bind, which checks the five children in a fixed order. It then either
 * builds the binding through the constructor or throws, naming the first id it could not find. The
 * constructor is public and stores whatever views it is given without checking them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for the header of a liquidation's details (item_header_balance_details).
 */
public final class ItemHeaderBalanceDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton btnClose;

    @NonNull
    public final MaterialTextView tvTitle;

    @NonNull
    public final MaterialTextView tvDate;

    @NonNull
    public final MaterialTextView tvAmount;

    @NonNull
    public final MaterialTextView tvState;

    /**
     * Stores the given views as they are; bind is the path that has already checked that each one
     * was found.
     */
    public ItemHeaderBalanceDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnClose, @NonNull MaterialTextView tvTitle, @NonNull MaterialTextView tvDate, @NonNull MaterialTextView tvAmount, @NonNull MaterialTextView tvState) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.tvTitle = tvTitle;
        this.tvDate = tvDate;
        this.tvAmount = tvAmount;
        this.tvState = tvState;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHeaderBalanceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHeaderBalanceDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets parent only for layout params; attaching is done with addView when
        // requested.
        View root = inflater.inflate(R.layout.item_header_balance_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static ItemHeaderBalanceDetailsBinding bind(@NonNull View rootView) {
        // id keeps the last id tried, so after a break it names the missing view: if tvDate is
        // absent, the block breaks after finding btnClose and tvTitle, and id still holds
        // R.id.tvDate.
        int id;
        missingId: {
            id = R.id.btnClose;
            ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvDate;
            MaterialTextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvAmount;
            MaterialTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tvState;
            MaterialTextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            return new ItemHeaderBalanceDetailsBinding((LinearLayout) rootView, btnClose, tvTitle, tvDate, tvAmount, tvState);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
