/*
 * Gives typed access to the onboarding screen's four views under a ConstraintLayout root. The
 * inflate overloads build the layout and pass its root to bind. bind resolves the tabs, the Next
 * and Skip texts and the pager in that order, and creates an instance that cannot change only when
 * all four are found; the exception names the first absent id. The constructor is public, so
 * callers can also build an instance directly from views they hold.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for the onboarding slides (fragment_on_boarding): the pager, its dots and the Skip and
 * Next options.
 */
public final class FragmentOnBoardingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Only stored here. Nothing in this class links the tabs to the pager, so any such link is
     * made by the caller.
     */
    @NonNull
    public final TabLayout tabOnboarding;

    @NonNull
    public final TextView tvOnboardingOptionsNext;

    @NonNull
    public final TextView tvOnboardingOptionsSkip;

    @NonNull
    public final ViewPager2 vpOnboarding;

    /**
     * Public constructor: views passed in directly get no presence check.
     */
    public FragmentOnBoardingBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabOnboarding,
            @NonNull TextView tvOnboardingOptionsNext, @NonNull TextView tvOnboardingOptionsSkip,
            @NonNull ViewPager2 vpOnboarding) {
        this.rootView = rootView;
        this.tabOnboarding = tabOnboarding;
        this.tvOnboardingOptionsNext = tvOnboardingOptionsNext;
        this.tvOnboardingOptionsSkip = tvOnboardingOptionsSkip;
        this.vpOnboarding = vpOnboarding;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params. Attaching is a separate step, and a true flag
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_on_boarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static FragmentOnBoardingBinding bind(@NonNull View rootView) {
        // Example: if tabOnboarding and tvOnboardingOptionsNext are found but
        // tvOnboardingOptionsSkip is not, id holds R.id.tvOnboardingOptionsSkip at the break and
        // vpOnboarding is never looked up.
        int id;
        missingId: {
            id = R.id.tabOnboarding;
            TabLayout tabOnboarding = ViewBindings.findChildViewById(rootView, id);
            if (tabOnboarding == null) {
                break missingId;
            }

            id = R.id.tvOnboardingOptionsNext;
            TextView tvOnboardingOptionsNext = ViewBindings.findChildViewById(rootView, id);
            if (tvOnboardingOptionsNext == null) {
                break missingId;
            }

            id = R.id.tvOnboardingOptionsSkip;
            TextView tvOnboardingOptionsSkip = ViewBindings.findChildViewById(rootView, id);
            if (tvOnboardingOptionsSkip == null) {
                break missingId;
            }

            id = R.id.vpOnboarding;
            ViewPager2 vpOnboarding = ViewBindings.findChildViewById(rootView, id);
            if (vpOnboarding == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout.
            return new FragmentOnBoardingBinding((ConstraintLayout) rootView, tabOnboarding,
                    tvOnboardingOptionsNext, tvOnboardingOptionsSkip, vpOnboarding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
