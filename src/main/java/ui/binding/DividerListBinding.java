/*
 * Binding shared by two list layouts, each with a title, a subtitle, an icon, a divider-like view
 * and a RecyclerView; the constructor used sets variant to 0 or 1. The fields are typed broadly
 * because the two layouts put different classes in the same role: divider is a MaterialDivider in
 * variant 0 but a Group in variant 1, and the root is the ConstraintLayout in variant 0 but the
 * card container in variant 1. getRoot reads variant to return the matching root.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

public final class DividerListBinding implements ViewBinding {
    // Identifies the layout this binding was created for
    public final int variant;
    public final View divider;
    public final ViewGroup container;
    public final View iconView;

    public final ConstraintLayout rootLayout;

    public final RecyclerView recyclerView;

    public final MaterialTextView subtitleView;

    public final MaterialTextView titleView;

    /**
     * Variant 0: rooted at rootLayout, with an inner ConstraintLayout as container and an
     * ImageView as icon.
     */
    public DividerListBinding(final ConstraintLayout rootLayout, final MaterialDivider divider,
                              final ConstraintLayout container, final MaterialTextView subtitleView,
                              final MaterialTextView titleView, final ImageView iconView,
                              final RecyclerView recyclerView) {
        this.variant = 0;
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.container = container;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.iconView = iconView;
        this.recyclerView = recyclerView;
    }

    /**
     * Variant 1: the MaterialCardView container is the root; rootLayout is an inner
     * ConstraintLayout here and the icon is itself a card.
     */
    public DividerListBinding(final MaterialCardView container, final Group divider,
                              final MaterialTextView subtitleView, final ConstraintLayout rootLayout,
                              final MaterialCardView iconView, final RecyclerView recyclerView,
                              final MaterialTextView titleView) {
        this.variant = 1;
        this.container = container;
        this.divider = divider;
        this.subtitleView = subtitleView;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        switch (variant) {
            case 0:
                return rootLayout;
            default:
                // Only variant 1 reaches here through the shown constructors, and its constructor
                // takes the container as a card, so the cast holds.
                return (MaterialCardView) container;
        }
    }
}
