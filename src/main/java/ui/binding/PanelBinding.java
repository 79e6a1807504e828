/*
 * Holds the views of three layouts in one class. Each constructor stores variant 0, 1 or 2 and
 * puts different view types in the same View-typed fields. inflate builds only variant 0: it
 * inflates panel without a parent, finds eight children in order and fails on the first missing
 * one. getRoot uses variant to pick the root: the CoordinatorLayout for 0, layout for 1 and the
 * MaterialCardView for any other value.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

// Shared by three layouts; variant tells which constructor filled the fields.
public final class PanelBinding implements ViewBinding {
    public final int variant;

    /**
     * In variant 1, getRoot returns this field, not rootView.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final ViewGroup rootView;

    /**
     * Its type depends on variant: a Guideline in 0, a Chip in 1 and any View in 2. guideline17
     * likewise holds a Guideline, a RecyclerView or an ImageView.
     */
    @NonNull
    public final View guideline10;

    @NonNull
    public final ImageView image;

    @NonNull
    public final View guideline17;

    @NonNull
    public final MaterialTextView title;

    @NonNull
    public final View next;

    @NonNull
    public final View viewPagerSales;

    @NonNull
    public final View walletDotsIndicator;

    /**
     * Variant 1 takes two ConstraintLayouts, layout and rootView, and keeps both.
     */
    public PanelBinding(ConstraintLayout layout, ConstraintLayout rootView, Chip guideline10, ImageView image,
            RecyclerView guideline17, MaterialTextView title, MaterialTextView next,
            MaterialTextView viewPagerSales, View walletDotsIndicator) {
        variant = 1;
        this.layout = layout;
        this.rootView = rootView;
        this.guideline10 = guideline10;
        this.image = image;
        this.guideline17 = guideline17;
        this.title = title;
        this.next = next;
        this.viewPagerSales = viewPagerSales;
        this.walletDotsIndicator = walletDotsIndicator;
    }

    @Override
    @NonNull
    public View getRoot() {
        switch (variant) {
            case 0:
                // These casts are checked only at run time. Each one holds because the constructor
                // that sets this variant accepts only that root type.
                return (CoordinatorLayout) rootView;
            case 1:
                return layout;
            default:
                return (MaterialCardView) rootView;
        }
    }

    /**
     * The parameter order here differs from the field order and from the other constructors, so
     * arguments must follow this signature.
     */
    public PanelBinding(MaterialCardView rootView, View guideline10, MaterialTextView title, ImageView image,
            ImageView guideline17, ConstraintLayout layout, MaterialCardView next,
            MaterialTextView viewPagerSales, MaterialTextView walletDotsIndicator) {
        variant = 2;
        this.rootView = rootView;
        this.guideline10 = guideline10;
        this.title = title;
        this.image = image;
        this.guideline17 = guideline17;
        this.layout = layout;
        this.next = next;
        this.viewPagerSales = viewPagerSales;
        this.walletDotsIndicator = walletDotsIndicator;
    }

    /**
     * inflate passes the children in exactly this order.
     */
    public PanelBinding(CoordinatorLayout rootView, ConstraintLayout layout, Guideline guideline10,
            Guideline guideline17, MaterialButton next, ImageView image, MaterialTextView title,
            ViewPager2 viewPagerSales, TabLayout walletDotsIndicator) {
        variant = 0;
        this.rootView = rootView;
        this.layout = layout;
        this.guideline10 = guideline10;
        this.guideline17 = guideline17;
        this.next = next;
        this.image = image;
        this.title = title;
        this.viewPagerSales = viewPagerSales;
        this.walletDotsIndicator = walletDotsIndicator;
    }

    /**
     * Inflates the learn-more panel (variant 0) with no parent.
     */
    @NonNull
    public static PanelBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent no layout params are generated for the root, and attachToRoot has no
        // effect.
        View root = inflater.inflate(R.layout.panel, null, false);
        int id;
        // Each failed lookup leaves id naming that view. For example, a missing next button leaves
        // id equal to R.id.next, and the message names it.
        missingId: {
            id = R.id.layout;
            ConstraintLayout layout = ViewBindings.findChildViewById(root, id);
            if (layout == null) {
                break missingId;
            }
            id = R.id.guideline10;
            Guideline guideline10 = ViewBindings.findChildViewById(root, id);
            if (guideline10 == null) {
                break missingId;
            }
            id = R.id.guideline17;
            Guideline guideline17 = ViewBindings.findChildViewById(root, id);
            if (guideline17 == null) {
                break missingId;
            }
            id = R.id.next;
            MaterialButton next = ViewBindings.findChildViewById(root, id);
            if (next == null) {
                break missingId;
            }
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(root, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.title;
            MaterialTextView title = ViewBindings.findChildViewById(root, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.viewPagerSales;
            // viewPagerSales and walletDotsIndicator are looked up as a ViewPager2 and a
            // TabLayout, matching the parameter types of the variant 0 constructor.
            ViewPager2 viewPagerSales = ViewBindings.findChildViewById(root, id);
            if (viewPagerSales == null) {
                break missingId;
            }
            id = R.id.walletDotsIndicator;
            TabLayout walletDotsIndicator = ViewBindings.findChildViewById(root, id);
            if (walletDotsIndicator == null) {
                break missingId;
            }
            // The root cast comes after the lookups, so a wrong root type shows up as
            // ClassCastException only when every child was found.
            return new PanelBinding((CoordinatorLayout) root, layout, guideline10, guideline17, next, image,
                    title, viewPagerSales, walletDotsIndicator);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
