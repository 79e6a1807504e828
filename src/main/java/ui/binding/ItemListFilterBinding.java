/*
 * Binds one row of a selectable list: a LinearLayout root holding a title and a check box. The
 * private constructor means instances come only from inflate or bind. inflate inflates the layout
 * and optionally attaches it, then delegates to bind, which requires both children before building
 * the binding.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;

/**
 * Binding for one row of the movements-type list (item_list_filter): its title and check box.
 */
public final class ItemListFilterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvSelection;

    @NonNull
    public final CheckBox cbSelection;

    /**
     * Private, so the only instances are those that bind has checked.
     */
    private ItemListFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSelection,
            @NonNull CheckBox cbSelection) {
        this.rootView = rootView;
        this.tvSelection = tvSelection;
        this.cbSelection = cbSelection;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemListFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters and attaching happens below, so a true
        // attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.item_list_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static ItemListFilterBinding bind(@NonNull View rootView) {
        // id holds the lookup in progress, so a break leaves it naming the missing view:
        // tvSelection if the first lookup fails, otherwise cbSelection.
        int id;
        // Any failed lookup leaves this labeled block past the return, so the throw runs only when
        // a view is absent.
        missingId: {
            id = R.id.tvSelection;
            TextView tvSelection = ViewBindings.findChildViewById(rootView, id);
            if (tvSelection == null) {
                break missingId;
            }

            id = R.id.cbSelection;
            CheckBox cbSelection = ViewBindings.findChildViewById(rootView, id);
            if (cbSelection == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; another root type throws ClassCastException.
            return new ItemListFilterBinding((LinearLayout) rootView, tvSelection, cbSelection);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
