/*
 * Keeps the views of several layouts in one class, with variant recording which constructor filled
 * the fields. The four-view constructor takes variant from its caller and leaves header, footer
 * and tag null; the slide constructor fixes variant 2 and fills every field. bind builds only the
 * slide form, looking up header, footer and tag in that order. Both getRoot and getRootLayout
 * return rootView whatever the variant.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvelor.mobile.comercios.R;

// Shared by several layouts; variant tells which one is held.
public final class ContainerBinding implements ViewBinding {
    public final int variant;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View bar;

    /**
     * Typed Object, so callers must cast it to whatever their variant placed here; for a slide it
     * is the header ImageView.
     */
    @NonNull
    public final Object dotsIndicator;

    @NonNull
    public final View extra;

    /** Onboarding slide (item_slide, variant 2): its picture, title and text. */
    public final ImageView header;

    public final TextView footer;

    public final TextView tag;

    /**
     * header, footer and tag stay null after this constructor, whatever variant is passed in.
     */
    public ContainerBinding(@NonNull ConstraintLayout rootView, @NonNull View bar,
            @NonNull Object dotsIndicator, @NonNull View extra, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.bar = bar;
        this.dotsIndicator = dotsIndicator;
        this.extra = extra;
        this.header = null;
        this.footer = null;
        this.tag = null;
    }

    public ContainerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView header,
            @NonNull TextView footer, @NonNull TextView tag) {
        this.variant = 2;
        this.rootView = rootView;
        // A slide has no bar, indicator or extra view of its own: they stand for its picture.
        this.bar = header;
        this.dotsIndicator = header;
        this.extra = header;
        this.header = header;
        this.footer = footer;
        this.tag = tag;
    }

    /** Binds an onboarding slide (item_slide); the first missing view is named in the exception. */
    @NonNull
    public static ContainerBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still naming the view that was not
        // found. For example, if footer is absent, id is R.id.footer and the message ends with its
        // resource name.
        missingId: {
            id = R.id.header;
            ImageView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.footer;
            TextView footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            id = R.id.tag;
            TextView tag = ViewBindings.findChildViewById(rootView, id);
            if (tag == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the slide's root is not a ConstraintLayout.
            return new ContainerBinding((ConstraintLayout) rootView, header, footer, tag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        switch (variant) {
            case 0:
                return rootView;
            case 1:
                return rootView;
            default:
                return rootView;
        }
    }

    @Override
    @NonNull
    public View getRoot() {
        switch (variant) {
            case 0:
                return getRootLayout();
            case 1:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }
}
