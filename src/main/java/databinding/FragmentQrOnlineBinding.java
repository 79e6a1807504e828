/*
 * Binds the fragment_qr_online layout: a divider, a StateView, a RecyclerView and a ProgressBar
 * under a LinearLayout root. inflate always routes through bind, which is the only place the
 * private constructor is called, so every instance has all four views present.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dorvelor.mobile.comercios.R;
import com.melvalor.core_app.viewcustom.stateview.StateView;

/**
 * Binding for the online QR payments tab of the QR history (fragment_qr_online): divider, the payments, the next-page progress and the empty/error state.
 */
public final class FragmentQrOnlineBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View divider;
    @NonNull
    public final StateView viewState;
    @NonNull
    public final RecyclerView rvData;
    @NonNull
    public final ProgressBar loadingProgress;

    /**
     * Private, so outside callers cannot get around the null checks in bind.
     */
    private FragmentQrOnlineBinding(@NonNull LinearLayout rootView, @NonNull View divider, @NonNull StateView viewState, @NonNull RecyclerView rvData, @NonNull ProgressBar loadingProgress) {
        this.rootView = rootView;
        this.divider = divider;
        this.viewState = viewState;
        this.rvData = rvData;
        this.loadingProgress = loadingProgress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentQrOnlineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQrOnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so layout parameters come from the parent, while the addView
        // below decides whether the root is attached.
        View root = inflater.inflate(R.layout.fragment_qr_online, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQrOnlineBinding bind(@NonNull View rootView) {
        // Views are checked in layout order. The first missing one ends bind with an exception
        // naming it, and later views are not looked up.
        View divider = rootView.findViewById(R.id.divider);
        if (divider == null) throw missing(rootView, R.id.divider);
        StateView viewState = rootView.findViewById(R.id.view_state);
        if (viewState == null) throw missing(rootView, R.id.view_state);
        RecyclerView rvData = rootView.findViewById(R.id.rv_data);
        if (rvData == null) throw missing(rootView, R.id.rv_data);
        ProgressBar loadingProgress = rootView.findViewById(R.id.loading_progress);
        if (loadingProgress == null) throw missing(rootView, R.id.loading_progress);
        // The cast throws ClassCastException if the given root is not a LinearLayout.
        return new FragmentQrOnlineBinding((LinearLayout) rootView, divider, viewState, rvData, loadingProgress);
    }

    /**
     * Returns the exception rather than throwing it, so each check in bind can write throw
     * missing(...) and the compiler sees that the branch ends there.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
