/*
 * Binds the commerce picker sheet layout, giving sheet code typed access to its close icon, its
 * RecyclerView and the new-commerce link, under a LinearLayout root. inflate inflates the layout
 * and hands the root to bind, which checks the three children in order and fails on the first one
 * absent. container is not looked up by id: it is the root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;

/**
 * Binding for the commerce picker sheet (fragment_sheet_renla_rel): the close icon, the list of the user's commerces and the link to add one.
 */
public final class FragmentSheetRenlaRelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as rootView, set in the constructor rather than found by id, so it needs no
     * lookup and cannot be missing. It is public while rootView is private.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView closeDialog;

    @NonNull
    public final RecyclerView guidelineMiddle;

    @NonNull
    public final TextView tvNewCommerceLink;

    public FragmentSheetRenlaRelBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeDialog, @NonNull RecyclerView guidelineMiddle, @NonNull TextView tvNewCommerceLink) {
        this.rootView = rootView;
        // Aliases the root, so any change made through container, such as visibility or padding,
        // applies to the whole sheet.
        this.container = rootView;
        this.closeDialog = closeDialog;
        this.guidelineMiddle = guidelineMiddle;
        this.tvNewCommerceLink = tvNewCommerceLink;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSheetRenlaRelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSheetRenlaRelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_sheet_renla_rel, parent, false);
        // Needs a non-null parent when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static FragmentSheetRenlaRelBinding bind(@NonNull View rootView) {
        int id;
        // If tvNewCommerceLink is absent but the other two views are present, both earlier lookups
        // succeed, id ends as R.id.tvNewCommerceLink, and the exception names it.
        missingId: {
            id = R.id.closeDialog;
            ImageView closeDialog = ViewBindings.findChildViewById(rootView, id);
            if (closeDialog == null) {
                break missingId;
            }

            id = R.id.guidelineMiddle;
            RecyclerView guidelineMiddle = ViewBindings.findChildViewById(rootView, id);
            if (guidelineMiddle == null) {
                break missingId;
            }

            id = R.id.tvNewCommerceLink;
            TextView tvNewCommerceLink = ViewBindings.findChildViewById(rootView, id);
            if (tvNewCommerceLink == null) {
                break missingId;
            }

            return new FragmentSheetRenlaRelBinding((LinearLayout) rootView, closeDialog, guidelineMiddle, tvNewCommerceLink);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
