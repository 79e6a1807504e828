/*
 * Holds the views of the government plan state screen: a card with an icon, title, subtitle and
 * effective date texts, the RecyclerView rvSelvaLin, a links text and a release button. inflate
 * inflates detached, adds the root to the parent when asked and hands it to bind. bind casts the
 * root to NestedScrollView and builds the binding, and the private constructor resolves every
 * field by ID at that moment.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for the state of the government instalment plan (fragment_government_plan_state).
 */
public final class FragmentGovernmentPlanStateBinding implements ViewBinding {
    /**
     * The root is a NestedScrollView, so everything below scrolls together inside it.
     */
    @NonNull
    private final NestedScrollView rootView;
    @NonNull
    public final CardView planCard;
    @NonNull
    public final ImageView planIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView effectiveDateText;
    @NonNull
    public final RecyclerView rvSelvaLin;
    @NonNull
    public final MaterialTextView links;
    @NonNull
    public final MaterialButton btnReleasePlan;

    /**
     * Runs every lookup once, at construction; later changes to the tree are not reflected in
     * these fields.
     */
    private FragmentGovernmentPlanStateBinding(@NonNull NestedScrollView rootView) {
        this.rootView = rootView;
        this.planCard = rootView.findViewById(R.id.planCard);
        this.planIcon = rootView.findViewById(R.id.planIcon);
        this.titleText = rootView.findViewById(R.id.titleText);
        this.subtitleText = rootView.findViewById(R.id.subtitleText);
        this.effectiveDateText = rootView.findViewById(R.id.effectiveDateText);
        this.rvSelvaLin = rootView.findViewById(R.id.rvSelvaLin);
        this.links = rootView.findViewById(R.id.links);
        this.btnReleasePlan = rootView.findViewById(R.id.btnReleasePlan);
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * No lookups of its own; a root that is not a NestedScrollView fails here with
     * ClassCastException.
     */
    @NonNull
    public static FragmentGovernmentPlanStateBinding bind(@NonNull View root) {
        return new FragmentGovernmentPlanStateBinding((NestedScrollView) root);
    }

    @NonNull
    public static FragmentGovernmentPlanStateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGovernmentPlanStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attach false so that root is this layout's NestedScrollView and not the
        // parent, which the cast in bind depends on.
        View root = inflater.inflate(R.layout.fragment_government_plan_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
