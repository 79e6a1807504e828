/*
 * Holds typed references to the views of the item_balance_header layout, so callers can reach the
 * filter button, the count badge and the clear label without repeated lookups. Both inflate
 * overloads inflate the layout without attaching it, add the root to the parent if asked, then
 * pass it to bind. bind resolves each child by ID and builds the binding, and the constructor only
 * stores what bind found. Every reference is final and set once, so a binding belongs to the
 * single view tree it was built from.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for the balance screen's filter header (item_balance_header): filter button, active-filter count and clear.
 */
public final class ItemBalanceHeaderBinding implements ViewBinding {
    /**
     * Root of the inflated layout, which getRoot returns.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialTextView goToFilter;

    @NonNull
    public final LinearLayout dataFilter;

    @NonNull
    public final MaterialTextView labelClear;

    @NonNull
    public final FrameLayout shapeCountFilter;

    @NonNull
    public final MaterialTextView count;

    public ItemBalanceHeaderBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView goToFilter, @NonNull LinearLayout dataFilter, @NonNull MaterialTextView labelClear, @NonNull FrameLayout shapeCountFilter, @NonNull MaterialTextView count) {
        this.rootView = rootView;
        this.goToFilter = goToFilter;
        this.dataFilter = dataFilter;
        this.labelClear = labelClear;
        this.shapeCountFilter = shapeCountFilter;
        this.count = count;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBalanceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the inflater has no parent layout params to apply to the root, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBalanceHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while forcing attach to false lets the inflater use the parent's layout
        // params for the root, and leaves the attach decision to the next step.
        View root = inflater.inflate(R.layout.item_balance_header, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so parent must then be non-null because
            // addView is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static ItemBalanceHeaderBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block sends every failed lookup to one shared error path, and id always
        // holds the last ID tried. For example, if goToFilter and dataFilter are found but
        // labelClear is not, the break leaves id at labelClear's ID and the exception names that
        // resource.
        missingId: {
            id = R.id.goToFilter;
            MaterialTextView goToFilter = ViewBindings.findChildViewById(rootView, id);
            if (goToFilter == null) {
                break missingId;
            }

            id = R.id.dataFilter;
            LinearLayout dataFilter = ViewBindings.findChildViewById(rootView, id);
            if (dataFilter == null) {
                break missingId;
            }

            id = R.id.labelClear;
            MaterialTextView labelClear = ViewBindings.findChildViewById(rootView, id);
            if (labelClear == null) {
                break missingId;
            }

            id = R.id.shapeCountFilter;
            FrameLayout shapeCountFilter = ViewBindings.findChildViewById(rootView, id);
            if (shapeCountFilter == null) {
                break missingId;
            }

            id = R.id.count;
            MaterialTextView count = ViewBindings.findChildViewById(rootView, id);
            if (count == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; the cast assumes the layout root is a
            // LinearLayout and throws ClassCastException otherwise.
            return new ItemBalanceHeaderBinding((LinearLayout) rootView, goToFilter, dataFilter, labelClear, shapeCountFilter, count);
        }
        // getResourceName turns the numeric ID back into its resource name so the exception
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
