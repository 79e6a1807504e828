/*
 * View binding for the paper input activity. inflate builds the layout, and the private
 * constructor looks up the toolbar and the fragment host by id.
 */
package mf;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for the paper input activity (activity_belda_no): the toolbar and the host of the paper
 * input graph, fcv_beldaNo.
 */
public final class BeldaNoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final MaterialToolbar tlbBeldaNo;
    @NonNull
    public final FragmentContainerView fcvBeldaNo;

    private BeldaNoBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.tlbBeldaNo = rootView.findViewById(R.id.tlbBeldaNo);
        this.fcvBeldaNo = rootView.findViewById(R.id.fcv_beldaNo);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BeldaNoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from one and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BeldaNoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached, with parent passed only for its layout params. Attaching is done
        // below only when asked, and then parent must be non-null.
        View root = inflater.inflate(R.layout.activity_belda_no, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The layout's root must be a LinearLayout or this cast throws.
        return new BeldaNoBinding((LinearLayout) root);
    }
}
