/*
 * The binding covers a LinearLayout root that holds an app bar, its toolbar and a fragment
 * container. Both inflate overloads end in bind, which requires all three views and names the
 * first one missing. It checks them in the order app bar, toolbar, container.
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
 * Binding for the QR registration activity (activity_register_qr): the app bar with its toolbar and the registration nav host.
 */
public final class ActivityRegisterQrBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout ablTitleRegisterQr;
    @NonNull
    public final MaterialToolbar tlbRegisterQr;
    @NonNull
    public final FragmentContainerView nvfRegisterQr;

    private ActivityRegisterQrBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout ablTitleRegisterQr, @NonNull MaterialToolbar tlbRegisterQr, @NonNull FragmentContainerView nvfRegisterQr) {
        this.rootView = rootView;
        this.ablTitleRegisterQr = ablTitleRegisterQr;
        this.tlbRegisterQr = tlbRegisterQr;
        this.nvfRegisterQr = nvfRegisterQr;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRegisterQrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegisterQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only for layout params. The view is attached by addView below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_register_qr, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRegisterQrBinding bind(@NonNull View rootView) {
        // Each lookup is checked before the next one runs, so when several views are missing the
        // exception names only the first. For example, if both the app bar and the toolbar are
        // gone, the message names abl_title_register_qr.
        AppBarLayout ablTitleRegisterQr = rootView.findViewById(R.id.abl_title_register_qr);
        if (ablTitleRegisterQr == null) throw missing(rootView, R.id.abl_title_register_qr);
        MaterialToolbar tlbRegisterQr = rootView.findViewById(R.id.tlb_register_qr);
        if (tlbRegisterQr == null) throw missing(rootView, R.id.tlb_register_qr);
        FragmentContainerView nvfRegisterQr = rootView.findViewById(R.id.nvf_register_qr);
        if (nvfRegisterQr == null) throw missing(rootView, R.id.nvf_register_qr);
        // The root cast assumes activity_register_qr has a LinearLayout at its top; any other root
        // type throws ClassCastException.
        return new ActivityRegisterQrBinding((LinearLayout) rootView, ablTitleRegisterQr, tlbRegisterQr, nvfRegisterQr);
    }

    /**
     * This returns the exception for the caller to throw. The message ends with the id's full
     * resource name from getResourceName.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
