/*
 * The binding gives typed access to the landing screen's views under a MotionLayout root. bind
 * casts the root and looks up the six children by id, then passes them to the private constructor.
 * Both inflate overloads go through bind, so the layout's root must be a MotionLayout or the cast
 * throws ClassCastException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding for the home (activity_landing): the MotionLayout root (layout), the landing graph's host
 * fcv_landing, the bottom tabs, the "+" menu and the tutorial pager.
 */
public final class ActivityLandingBinding implements ViewBinding {
    @NonNull
    private final MotionLayout rootView;
    @NonNull
    public final MotionLayout layout;
    @NonNull
    public final FragmentContainerView fcvLanding;
    @NonNull
    public final BottomNavigationView bnvLanding;
    @NonNull
    public final RecyclerView rvFabs;
    @NonNull
    public final FloatingActionButton fabMore;
    @NonNull
    public final FloatingActionButton fabClose;
    @NonNull
    public final ViewPager2 vpTutors;

    private ActivityLandingBinding(@NonNull MotionLayout rootView, @NonNull FragmentContainerView fcvLanding,
            @NonNull BottomNavigationView bnvLanding, @NonNull RecyclerView rvFabs,
            @NonNull FloatingActionButton fabMore, @NonNull FloatingActionButton fabClose,
            @NonNull ViewPager2 vpTutors) {
        this.rootView = rootView;
        // layout and rootView are the same MotionLayout object. layout is the public handle to it,
        // because rootView is private and reachable only through getRoot.
        this.layout = rootView;
        this.fcvLanding = fcvLanding;
        this.bnvLanding = bnvLanding;
        this.rvFabs = rvFabs;
        this.fabMore = fabMore;
        this.fabClose = fabClose;
        this.vpTutors = vpTutors;
    }

    @Override
    @NonNull
    public MotionLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false keeps attaching under this method's control. With
        // attachToParent true the parent must not be null, because addView is called on it.
        View root = inflater.inflate(R.layout.activity_landing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLandingBinding bind(@NonNull View rootView) {
        // The arguments follow the constructor's parameter order: container, bottom navigation,
        // fab list, more button, close button, tutorial pager. A new view has to be added at the
        // same position in both places.
        return new ActivityLandingBinding((MotionLayout) rootView,
                rootView.findViewById(R.id.fcv_landing),
                rootView.findViewById(R.id.bnv_landing),
                rootView.findViewById(R.id.rv_fabs),
                rootView.findViewById(R.id.fab_more),
                rootView.findViewById(R.id.fab_close),
                rootView.findViewById(R.id.vp_tutors));
    }
}
