/*
 * Binds fragment_my_data, a LinearLayout holding a title TextView, a RecyclerView, a ViewPager2
 * and a MaterialButton. inflate creates the screen and passes its root to bind, which resolves
 * these four children by ID in that order and throws with the name of the first one absent. The
 * RecyclerView and ViewPager2 are only exposed here, and this class sets no adapter on either.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for the compliance data screen: the section title, the step indicator, the sections pager and the edit button.
 */
public final class MyDataBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView screenTitle;

    @NonNull
    public final RecyclerView rwDataCompliance;

    @NonNull
    public final ViewPager2 vwPagerCompliance;

    @NonNull
    public final MaterialButton goEditModeBtn;

    /**
     * Public; the views passed in are stored as given, with no check that they sit under rootView.
     */
    public MyDataBinding(@NonNull LinearLayout rootView, @NonNull TextView screenTitle, @NonNull RecyclerView rwDataCompliance, @NonNull ViewPager2 vwPagerCompliance, @NonNull MaterialButton goEditModeBtn) {
        this.rootView = rootView;
        this.screenTitle = screenTitle;
        this.rwDataCompliance = rwDataCompliance;
        this.vwPagerCompliance = vwPagerCompliance;
        this.goEditModeBtn = goEditModeBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyDataBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes have no container to build params from,
        // and the view is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params of the parent's
        // type; the add happens below only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_my_data, parent, false);
        // parent must be non-null when this branch runs, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static MyDataBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.screenTitle;
            // findChildViewById searches only the root's descendants, and the result is cast to
            // TextView at this assignment, so a view of another class under this ID throws
            // ClassCastException.
            TextView screenTitle = ViewBindings.findChildViewById(rootView, id);
            if (screenTitle == null) {
                break missingId;
            }

            id = R.id.rwDataCompliance;
            RecyclerView rwDataCompliance = ViewBindings.findChildViewById(rootView, id);
            if (rwDataCompliance == null) {
                break missingId;
            }

            id = R.id.vwPagerCompliance;
            // The lookup returns the ViewPager2 itself, not the RecyclerView it holds inside.
            ViewPager2 vwPagerCompliance = ViewBindings.findChildViewById(rootView, id);
            if (vwPagerCompliance == null) {
                break missingId;
            }

            id = R.id.goEditModeBtn;
            MaterialButton goEditModeBtn = ViewBindings.findChildViewById(rootView, id);
            if (goEditModeBtn == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new MyDataBinding((LinearLayout) rootView, screenTitle, rwDataCompliance, vwPagerCompliance, goEditModeBtn);
        }
        // id holds the ID that failed; for example, if only goEditModeBtn is absent, the first
        // three lookups succeeded and the message names goEditModeBtn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
