/*
 * Binds the profile-edit screen: a steps list, a pager for the sections and one action button, all
 * under a ConstraintLayout root. inflate builds the layout and passes its root to bind. bind
 * resolves the three views in order and builds the instance only when all are present; otherwise
 * it throws, naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dorvelor.mobile.comercios.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of fragment_human_profile_edit: the steps row, the section pager and the next/save
 * button.
 */
public final class FragmentHumanProfileEditBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvSteps;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final MaterialButton nextButton;

    /**
     * Private, so every instance comes from bind with all three views confirmed present.
     */
    private FragmentHumanProfileEditBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvSteps,
            @NonNull ViewPager2 viewPager, @NonNull MaterialButton nextButton) {
        this.rootView = rootView;
        this.rvSteps = rvSteps;
        this.viewPager = viewPager;
        this.nextButton = nextButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHumanProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHumanProfileEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only contributes layout params. bind receives the inflated root whether or
        // not it is attached, and attaching with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_human_profile_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static FragmentHumanProfileEditBinding bind(@NonNull View rootView) {
        // Example: if rvSteps resolves but viewPager does not, id stays at R.id.viewPager and
        // nextButton is never looked up.
        int id;
        missingId: {
            id = R.id.rvSteps;
            RecyclerView rvSteps = ViewBindings.findChildViewById(rootView, id);
            if (rvSteps == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.nextButton;
            MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type fails
            // here with a ClassCastException.
            return new FragmentHumanProfileEditBinding((ConstraintLayout) rootView, rvSteps, viewPager, nextButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
