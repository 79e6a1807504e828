/*
 * Binds the dashboard sheet layout, whose root is itself the only bound view, so bind needs no
 * child lookups.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import com.dorvelor.mobile.comercios.R;

/**
 * Binding for dashboard_sheet: the landing's details sheet, a MotionLayout that opens by running
 * its transition to the end.
 */
public final class DashboardSheetBinding implements ViewBinding {
    @NonNull
    private final MotionLayout rootView;

    @NonNull
    public final MotionLayout detailsBottomSheet;

    /**
     * Private, so instances come only from bind; the root doubles as detailsBottomSheet because
     * both are the same MotionLayout.
     */
    private DashboardSheetBinding(@NonNull MotionLayout rootView) {
        this.rootView = rootView;
        this.detailsBottomSheet = rootView;
    }

    @Override
    @NonNull
    public MotionLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DashboardSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DashboardSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root; a true attachToParent needs a non-null parent for
        // addView below.
        View root = inflater.inflate(R.layout.dashboard_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardSheetBinding bind(@NonNull View rootView) {
        // An explicit check takes the place of child lookups: a null root throws with the
        // parameter name as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException if the layout's root is not a MotionLayout.
        return new DashboardSheetBinding((MotionLayout) rootView);
    }
}
