/*
 * Binds a collapsible section whose root is a MotionLayout, holding a header text, a show-section
 * arrow image and a RecyclerView for the section's rows. bind looks up the arrow, the list and the
 * header in that order and throws on the first that is absent. The constructor stores the root
 * twice, once privately for getRoot and once as the public container field. Only the
 * three-argument inflate is offered.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dorvelor.mobile.comercios.R;

/**
 * Binding for a collapsible section (item_section_header): header, arrow and the section's rows.
 */
public final class ItemSectionHeaderBinding implements ViewBinding {
    @NonNull
    private final MotionLayout rootView;

    /** The root view itself. */
    @NonNull
    public final MotionLayout container;

    @NonNull
    public final ImageView btnShowSection;

    @NonNull
    public final RecyclerView rvSection;

    @NonNull
    public final TextView tvSectionHeader;

    /**
     * Public, so a binding can be built from views already at hand; nothing here checks that they
     * sit under rootView.
     */
    public ItemSectionHeaderBinding(@NonNull MotionLayout rootView, @NonNull ImageView btnShowSection, @NonNull RecyclerView rvSection, @NonNull TextView tvSectionHeader) {
        this.rootView = rootView;
        // container exposes the root as a public MotionLayout field, so callers can reach it
        // without calling getRoot. Both fields always refer to the same object.
        this.container = rootView;
        this.btnShowSection = btnShowSection;
        this.rvSection = rvSection;
        this.tvSectionHeader = tvSectionHeader;
    }

    @Override
    @NonNull
    public MotionLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_section_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSectionHeaderBinding bind(@NonNull View rootView) {
        ImageView btnShowSection = rootView.findViewById(R.id.btnShowSection);
        if (btnShowSection == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnShowSection));
        }
        RecyclerView rvSection = rootView.findViewById(R.id.rvSection);
        if (rvSection == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rvSection));
        }
        TextView tvSectionHeader = rootView.findViewById(R.id.tvSectionHeader);
        if (tvSectionHeader == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvSectionHeader));
        }
        // The cast requires the inflated root to be a MotionLayout; any other root type throws
        // ClassCastException here.
        return new ItemSectionHeaderBinding((MotionLayout) rootView, btnShowSection, rvSection, tvSectionHeader);
    }
}
