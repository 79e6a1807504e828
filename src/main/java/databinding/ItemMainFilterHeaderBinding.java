/*
 * Binds the filter header, a ConstraintLayout with header and sub header texts, a dropdown image
 * and the RecyclerView of filters. Both inflate overloads end in bind, which checks the four
 * children in order and either builds the binding or throws, naming the first missing id. Unlike
 * the other bindings with a bind method, the root field is public as well as reachable through
 * getRoot, and the public constructor takes views without checking them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.dorvelor.mobile.comercios.R;

/**
 * Binding for the filter header layout (item_main_filter_header): header, sub header, dropdown
 * icon and the filter list.
 */
public final class ItemMainFilterHeaderBinding implements ViewBinding {
    /**
     * Public and final, so callers may read it directly; it is the same object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final MaterialTextView header;
    @NonNull
    public final MaterialTextView headerSubText;
    @NonNull
    public final ImageView imgDropdown;
    @NonNull
    public final RecyclerView recyclerView;

    public ItemMainFilterHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialTextView header, @NonNull MaterialTextView headerSubText,
            @NonNull ImageView imgDropdown, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.header = header;
        this.headerSubText = headerSubText;
        this.imgDropdown = imgDropdown;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainFilterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so nothing is attached and the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainFilterHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout params; addView attaches the root when
        // requested.
        View root = inflater.inflate(R.layout.item_main_filter_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainFilterHeaderBinding bind(@NonNull View rootView) {
        // Each step sets id before its lookup, so after a break id names the view that was
        // missing: if imgDropdown is absent, the message carries the resource name of
        // R.id.imgDropdown.
        int id;
        missingId: {
            id = R.id.header;
            MaterialTextView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.headerSubText;
            MaterialTextView headerSubText = ViewBindings.findChildViewById(rootView, id);
            if (headerSubText == null) {
                break missingId;
            }

            id = R.id.imgDropdown;
            ImageView imgDropdown = ViewBindings.findChildViewById(rootView, id);
            if (imgDropdown == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new ItemMainFilterHeaderBinding((ConstraintLayout) rootView, header,
                    headerSubText, imgDropdown, recyclerView);
        }
        // Reached only through a break, since a complete layout returns from inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
