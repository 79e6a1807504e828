/*
 * Holds the views of the government plan screen: a scroll view, dropdown title and text, the
 * RecyclerView, the effective date text, two plan buttons, a links text and a state view. The
 * inflate methods inflate detached, attach by hand when asked and pass the root to bind. bind only
 * casts the root and calls the private constructor, which resolves every field by findViewById at
 * that moment. All lookups therefore happen once, when the binding is built.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.melvalor.core_app.viewcustom.stateview.StateView;

/**
 * Binding for the plans of the government instalment plan (fragment_government_plan).
 */
public final class FragmentGovernmentPlanBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    /**
     * Declared as NestedScrollView under a FrameLayout root.
     */
    @NonNull
    public final NestedScrollView scrollGovernment;
    @NonNull
    public final TextView dropdownTitle;
    @NonNull
    public final TextView dropdownText;
    @NonNull
    public final RecyclerView rvGovernment;
    @NonNull
    public final TextView governmentDateEffectiveText;
    @NonNull
    public final MaterialButton btnPlanA;
    @NonNull
    public final MaterialButton btnPlanB;
    @NonNull
    public final MaterialTextView links;
    @NonNull
    public final StateView itemStateServices;

    /**
     * Reached only through bind; the IDs are looked up in the inflated fragment_government_plan
     * tree.
     */
    private FragmentGovernmentPlanBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.scrollGovernment = rootView.findViewById(R.id.scrollGovernment);
        this.dropdownTitle = rootView.findViewById(R.id.dropdownTitle);
        this.dropdownText = rootView.findViewById(R.id.dropdownText);
        this.rvGovernment = rootView.findViewById(R.id.rvGovernment);
        this.governmentDateEffectiveText = rootView.findViewById(R.id.governmentDateEffectiveText);
        this.btnPlanA = rootView.findViewById(R.id.btnPlanA);
        this.btnPlanB = rootView.findViewById(R.id.btnPlanB);
        this.links = rootView.findViewById(R.id.links);
        this.itemStateServices = rootView.findViewById(R.id.itemStateServices);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Only casts and wraps, and inflate also goes through here. A root that is not a FrameLayout
     * fails at this cast with ClassCastException.
     */
    @NonNull
    public static FragmentGovernmentPlanBinding bind(@NonNull View root) {
        return new FragmentGovernmentPlanBinding((FrameLayout) root);
    }

    @NonNull
    public static FragmentGovernmentPlanBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and never attaches; the caller places getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGovernmentPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach false keeps root as the layout's own FrameLayout, which bind needs for its cast.
        View root = inflater.inflate(R.layout.fragment_government_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
