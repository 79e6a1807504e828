/*
 * Holds the views of the movement details screen, whose coordinator root contains a title,
 * subtitle, amount and status chip plus a list. inflate builds the view tree and always passes it
 * to bind. bind looks each required view up by id and throws as soon as one is missing, so a
 * returned binding has every field set. It uses View.findViewById on the root rather than
 * ViewBindings, and its constructor is private, so bind is the only way to get an instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.chip.Chip;

/**
 * Binding for an online movement's details (fragment_movements_details): the status header and the rows.
 */
public final class FragmentMovementsDetailsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final TextView title;

    /**
     * Typed only as View, so code using it gets no widget-specific methods without a cast.
     */
    @NonNull
    public final View extra;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView amount;

    @NonNull
    public final Chip chip;

    @NonNull
    public final RecyclerView list;

    /**
     * Private: only bind can create an instance, so its checks cannot be skipped.
     */
    private FragmentMovementsDetailsBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView title, @NonNull View extra, @NonNull TextView subtitle, @NonNull TextView amount, @NonNull Chip chip, @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.title = title;
        this.extra = extra;
        this.subtitle = subtitle;
        this.amount = amount;
        this.chip = chip;
        this.list = list;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMovementsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMovementsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed to give the root layout params, yet false keeps the root detached.
        // attachToParent then adds it explicitly, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_movements_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMovementsDetailsBinding bind(@NonNull View rootView) {
        // Each lookup is checked right away, in field order, and the first null throws. If both
        // title and list were absent, only title would appear in the message.
        TextView title = rootView.findViewById(R.id.title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title));
        }
        View extra = rootView.findViewById(R.id.extra);
        if (extra == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.extra));
        }
        TextView subtitle = rootView.findViewById(R.id.subtitle);
        if (subtitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.subtitle));
        }
        TextView amount = rootView.findViewById(R.id.amount);
        if (amount == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.amount));
        }
        Chip chip = rootView.findViewById(R.id.chip);
        if (chip == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.chip));
        }
        RecyclerView list = rootView.findViewById(R.id.list);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.list));
        }
        // A root that is not a CoordinatorLayout fails here with a ClassCastException, after all
        // six views were found.
        return new FragmentMovementsDetailsBinding((CoordinatorLayout) rootView, title, extra, subtitle, amount, chip, list);
    }
}
