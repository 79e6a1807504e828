/*
 * The binding gives typed access to the app bar, its toolbar and the fragment container under a
 * LinearLayout root. There is no bind method: the private constructor looks each view up by id
 * itself, so inflate is the only way to get an instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for the government plan activity (activity_government_plan): the title bar with its
 * toolbar and the host of the plan graph.
 */
public final class ActivityGovernmentPlanBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppBarLayout ablTitle;
    @NonNull
    public final MaterialToolbar tlbSelvaLin;
    @NonNull
    public final FragmentContainerView governmentNavigationHost;

    private ActivityGovernmentPlanBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.ablTitle = rootView.findViewById(R.id.ablTitle);
        this.tlbSelvaLin = rootView.findViewById(R.id.tlbSelvaLin);
        // The field name differs from the id: governmentNavigationHost is the view with id
        // nvf_government_plan.
        this.governmentNavigationHost = rootView.findViewById(R.id.nvf_government_plan);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGovernmentPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGovernmentPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, only supplies layout params. Attaching is done by addView, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_government_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActivityGovernmentPlanBinding((LinearLayout) root);
    }
}
