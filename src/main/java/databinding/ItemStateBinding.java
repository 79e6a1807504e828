/*
 * Binds the state screen layout: a ConstraintLayout root with a logo, a state image, title and
 * description texts, primary, secondary and link buttons, and a disclaimer card with its icon and
 * text. Unlike the other bindings its root field is public, so callers can read it directly as
 * well as through getRoot. inflate creates the view and defers to bind. bind resolves the ten ids
 * in alphabetical order of their names inside one labeled block, then either returns a complete
 * binding or throws once, naming the first id that could not be found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.dorvelor.mobile.comercios.R;

/**
 * Binding for the state view layout (item_state): logo, state icon, title, description, the two
 * buttons, the link and the disclaimer card.
 */
public final class ItemStateBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton btnLink;
    @NonNull
    public final MaterialButton btnPrimary;
    @NonNull
    public final MaterialButton btnSecondary;
    @NonNull
    public final MaterialCardView cvDisclaimer;
    @NonNull
    public final ImageView icDisclaimer;
    @NonNull
    public final ImageView imgState;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final MaterialTextView tvDescription;
    @NonNull
    public final MaterialTextView tvDisclaimer;
    @NonNull
    public final MaterialTextView tvTitle;

    /**
     * Public, so a holder can be assembled from views already in hand. No lookup or check happens
     * here; each argument is stored as given.
     */
    public ItemStateBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnLink,
            @NonNull MaterialButton btnPrimary, @NonNull MaterialButton btnSecondary,
            @NonNull MaterialCardView cvDisclaimer, @NonNull ImageView icDisclaimer,
            @NonNull ImageView imgState, @NonNull ImageView logo,
            @NonNull MaterialTextView tvDescription, @NonNull MaterialTextView tvDisclaimer,
            @NonNull MaterialTextView tvTitle) {
        this.rootView = rootView;
        this.btnLink = btnLink;
        this.btnPrimary = btnPrimary;
        this.btnSecondary = btnSecondary;
        this.cvDisclaimer = cvDisclaimer;
        this.icDisclaimer = icDisclaimer;
        this.imgState = imgState;
        this.logo = logo;
        this.tvDescription = tvDescription;
        this.tvDisclaimer = tvDisclaimer;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation, so root is the ConstraintLayout itself and the cast in
        // bind holds. addView then attaches it when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id always holds the id being looked up, so a failure names the first missing view.
     */
    @NonNull
    public static ItemStateBinding bind(@NonNull View rootView) {
        // Left unassigned until the block sets it. Definite assignment still holds, because the
        // first statement in the block assigns id before any break can run.
        int id;
        missingId: {
            id = R.id.btnLink;
            // ViewBindings.findChildViewById searches the children of rootView for the id and
            // returns null when none matches, which triggers the break.
            MaterialButton btnLink = ViewBindings.findChildViewById(rootView, id);
            if (btnLink == null) {
                break missingId;
            }

            id = R.id.btnPrimary;
            MaterialButton btnPrimary = ViewBindings.findChildViewById(rootView, id);
            if (btnPrimary == null) {
                break missingId;
            }

            id = R.id.btnSecondary;
            MaterialButton btnSecondary = ViewBindings.findChildViewById(rootView, id);
            if (btnSecondary == null) {
                break missingId;
            }

            id = R.id.cvDisclaimer;
            MaterialCardView cvDisclaimer = ViewBindings.findChildViewById(rootView, id);
            if (cvDisclaimer == null) {
                break missingId;
            }

            id = R.id.icDisclaimer;
            ImageView icDisclaimer = ViewBindings.findChildViewById(rootView, id);
            if (icDisclaimer == null) {
                break missingId;
            }

            id = R.id.imgState;
            ImageView imgState = ViewBindings.findChildViewById(rootView, id);
            if (imgState == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            MaterialTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvDisclaimer;
            MaterialTextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
            if (tvDisclaimer == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new ItemStateBinding((ConstraintLayout) rootView, btnLink, btnPrimary,
                    btnSecondary, cvDisclaimer, icDisclaimer, imgState, logo, tvDescription,
                    tvDisclaimer, tvTitle);
        }
        // Reached only through a break, with id holding the lookup that failed. For example, if
        // tvDisclaimer is missing, id was set to R.id.tvDisclaimer just before the break and that
        // name is reported, even if tvTitle is missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
