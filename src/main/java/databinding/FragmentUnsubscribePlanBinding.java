/*
 * Binds the fragment_unsubscribe_plan layout, exposing its LinearLayout root and two buttons,
 * btnAppoved and btnCancel. Unlike bindings that check views in bind, here bind only casts the
 * root. The private constructor then looks up both buttons and stores whatever findViewById
 * returns.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for leaving the government instalment plan (fragment_unsubscribe_plan).
 */
public final class FragmentUnsubscribePlanBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final MaterialButton btnAppoved;
    @NonNull
    public final MaterialButton btnCancel;

    /**
     * Both lookups search the view tree of the root given here, so the binding reflects whatever
     * layout that root came from.
     */
    private FragmentUnsubscribePlanBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.btnAppoved = rootView.findViewById(R.id.btnAppoved);
        this.btnCancel = rootView.findViewById(R.id.btnCancel);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUnsubscribePlanBinding bind(@NonNull View root) {
        // The cast throws ClassCastException when the root is not a LinearLayout, before any
        // button lookup happens.
        return new FragmentUnsubscribePlanBinding((LinearLayout) root);
    }

    @NonNull
    public static FragmentUnsubscribePlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUnsubscribePlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_unsubscribe_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
