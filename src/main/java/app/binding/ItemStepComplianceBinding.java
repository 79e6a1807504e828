/*
 * Wraps one step of a step indicator, item_step_compliance, exposing the step's CheckBox and the
 * divider view after it. inflate creates the row and passes its root to bind, which resolves both
 * children by ID and either builds the binding or throws, naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;

/**
 * Binding for one step of the compliance step indicator: its number and the divider to the next.
 */
public final class ItemStepComplianceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as CheckBox, so it carries a checked state as well as text.
     */
    @NonNull
    public final CheckBox tvStep;

    @NonNull
    public final View divider;

    public ItemStepComplianceBinding(@NonNull LinearLayout rootView, @NonNull CheckBox tvStep, @NonNull View divider) {
        this.rootView = rootView;
        this.tvStep = tvStep;
        this.divider = divider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStepComplianceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStepComplianceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params of the parent's
        // type; the add below happens only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_step_compliance, parent, false);
        // parent must be non-null whenever this branch runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static ItemStepComplianceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tvStep;
            // findChildViewById searches the root's descendants, not the root itself, so the
            // root's own ID would never match here.
            CheckBox tvStep = ViewBindings.findChildViewById(rootView, id);
            if (tvStep == null) {
                break missingId;
            }

            id = R.id.divider;
            // Looked up as a plain View, so any view class under this ID is accepted.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new ItemStepComplianceBinding((LinearLayout) rootView, tvStep, divider);
        }
        // id still holds whichever of the two IDs failed, e.g. R.id.divider when only the divider
        // is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
