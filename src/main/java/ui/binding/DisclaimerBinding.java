/*
 * Holds a warning text, an icon and a card view for four layouts, with variant set to 0 to 3 by
 * whichever constructor ran. Java picks the constructor from the static types of the arguments, so
 * the same four fields hold different view types per variant. bind treats the root as a
 * MaterialCardView, finds icDisclaimer and then tv_estimated_warning, and builds variant 0.
 * getRoot returns the card for variant 0 and otherwise goes through getRootLayout, which casts
 * rootView to ConstraintLayout.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.dorvelor.mobile.comercios.R;

import androidx.viewbinding.ViewBindings;

// Shared by four layouts; variant tells which constructor filled the fields.
public final class DisclaimerBinding implements ViewBinding {
    public final int variant;

    @NonNull
    public final ViewGroup rootView;

    /**
     * View-typed so each variant can store its own kind here: the card in variant 0, a
     * MaterialTextView in variants 2 and 3, and any View in variant 1.
     */
    @NonNull
    public final View cardView;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView warningText;

    @NonNull
    public final View disclaimerIcon;

    /**
     * In this variant warningText is the third argument and disclaimerIcon, a MaterialTextView, is
     * the fourth.
     */
    public DisclaimerBinding(@NonNull ConstraintLayout rootView, @NonNull View cardView,
            @NonNull com.google.android.material.textview.MaterialTextView warningText,
            @NonNull com.google.android.material.textview.MaterialTextView disclaimerIcon) {
        variant = 1;
        this.rootView = rootView;
        this.cardView = cardView;
        this.warningText = warningText;
        this.disclaimerIcon = disclaimerIcon;
    }

    @NonNull
    public static DisclaimerBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a MaterialCardView fails with
        // ClassCastException rather than with the missing-id exception.
        com.google.android.material.card.MaterialCardView cardView = (com.google.android.material.card.MaterialCardView) rootView;

        int id;
        missingId: {
            id = R.id.icDisclaimer;
            ImageView disclaimerIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (disclaimerIcon == null) {
                break missingId;
            }

            id = R.id.tv_estimated_warning;
            com.google.android.material.textview.MaterialTextView tvEstimatedWarning = (com.google.android.material.textview.MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEstimatedWarning == null) {
                break missingId;
            }

            // These argument types select the variant 0 constructor, and the card fills both
            // rootView and cardView.
            return new DisclaimerBinding(cardView, cardView, disclaimerIcon, tvEstimatedWarning);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        switch (variant) {
            case 1:
                return (ConstraintLayout) rootView;
            case 2:
                return (ConstraintLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }

    @Override
    @NonNull
    public View getRoot() {
        switch (variant) {
            // Variant 0's root is the MaterialCardView passed to its constructor, so it is
            // returned directly rather than through getRootLayout.
            case 0:
                return (com.google.android.material.card.MaterialCardView) rootView;
            case 1:
                return getRootLayout();
            case 2:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }

    /**
     * Variant 2 differs from variant 1 by taking an ImageView icon second and storing a
     * MaterialTextView as cardView last.
     */
    public DisclaimerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView disclaimerIcon,
            @NonNull com.google.android.material.textview.MaterialTextView warningText,
            @NonNull com.google.android.material.textview.MaterialTextView cardView) {
        variant = 2;
        this.rootView = rootView;
        this.disclaimerIcon = disclaimerIcon;
        this.warningText = warningText;
        this.cardView = cardView;
    }

    /**
     * With four text-view arguments this overload is more specific than the variant 1 one, so such
     * a call lands here and sets variant 3.
     */
    public DisclaimerBinding(@NonNull ConstraintLayout rootView,
            @NonNull com.google.android.material.textview.MaterialTextView warningText,
            @NonNull com.google.android.material.textview.MaterialTextView cardView,
            @NonNull com.google.android.material.textview.MaterialTextView disclaimerIcon) {
        variant = 3;
        this.rootView = rootView;
        this.warningText = warningText;
        this.cardView = cardView;
        this.disclaimerIcon = disclaimerIcon;
    }

    public DisclaimerBinding(@NonNull com.google.android.material.card.MaterialCardView rootView,
            @NonNull com.google.android.material.card.MaterialCardView cardView,
            @NonNull ImageView disclaimerIcon,
            @NonNull com.google.android.material.textview.MaterialTextView warningText) {
        variant = 0;
        this.rootView = rootView;
        this.cardView = cardView;
        this.disclaimerIcon = disclaimerIcon;
        this.warningText = warningText;
    }
}
