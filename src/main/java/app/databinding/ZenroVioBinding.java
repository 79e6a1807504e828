/*
 * View binding for the item_new_user_list layout. inflate builds the view tree, bind finds each
 * required child by id and fails fast if one is absent, and the constructor stores the found views
 * in public fields. The root NestedScrollView serves both as getRoot() and as containerScroll.
 * btnCancel and btnContinue hold the same buttons as cancelButton and continueButton, so either
 * name works. Instances don't change once built.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * A sign-up list step (item_new_user_list): title, description, the options list and the step buttons. The root scroll view is also containerScroll.
 */
public final class ZenroVioBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final MaterialButton cancelButton;

    @NonNull
    public final MaterialButton continueButton;

    @NonNull
    public final MaterialCardView cardContent;

    @NonNull
    public final ConstraintLayout containerNewUser;

    @NonNull
    public final NestedScrollView containerScroll;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final LinearLayout stepContent;

    @NonNull
    public final MaterialTextView description;

    @NonNull
    public final MaterialTextView tvNewSession;

    @NonNull
    public final MaterialTextView title;

    /** The same view as cancelButton. */
    @NonNull
    public final MaterialButton btnCancel;

    /** The same view as continueButton. */
    @NonNull
    public final MaterialButton btnContinue;

    /**
     * Has no parameters for btnCancel and btnContinue; they are copied from cancelButton and
     * continueButton at the end.
     */
    public ZenroVioBinding(@NonNull NestedScrollView rootView, @NonNull MaterialButton cancelButton, @NonNull MaterialButton continueButton, @NonNull MaterialCardView cardContent, @NonNull ConstraintLayout containerNewUser, @NonNull NestedScrollView containerScroll, @NonNull ImageView logo, @NonNull RecyclerView recycler, @NonNull LinearLayout stepContent, @NonNull MaterialTextView description, @NonNull MaterialTextView tvNewSession, @NonNull MaterialTextView title) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.continueButton = continueButton;
        this.cardContent = cardContent;
        this.containerNewUser = containerNewUser;
        this.containerScroll = containerScroll;
        this.logo = logo;
        this.recycler = recycler;
        this.stepContent = stepContent;
        this.description = description;
        this.tvNewSession = tvNewSession;
        this.title = title;
        this.btnCancel = cancelButton;
        this.btnContinue = continueButton;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ZenroVioBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZenroVioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach false even when attaching, so inflate returns the layout root
        // itself rather than the parent; the parent only supplies layout params here.
        View root = inflater.inflate(R.layout.item_new_user_list, parent, false);
        if (attachToParent) {
            // Attached by hand after inflation; parent must be non-null whenever attachToParent is
            // true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static ZenroVioBinding bind(@NonNull View rootView) {
        // Set before each lookup; after a break out of missingId it still holds the failed id,
        // which the exception then turns into a resource name.
        int id;
        // A labelled block: each failed lookup breaks out of it, skipping the remaining lookups
        // and reaching the throw below; it returns only when all ten views are found.
        missingId: {
            id = R.id.btn_cancel;
            MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            id = R.id.btn_continue;
            MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }
            id = R.id.card_content;
            MaterialCardView cardContent = ViewBindings.findChildViewById(rootView, id);
            if (cardContent == null) {
                break missingId;
            }
            id = R.id.container_new_user;
            ConstraintLayout containerNewUser = ViewBindings.findChildViewById(rootView, id);
            if (containerNewUser == null) {
                break missingId;
            }
            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }
            // Field names differ from the ids: recycler is rv_items, description is
            // tv_description_step and title is tv_title_step, so search the layout by id.
            id = R.id.rv_items;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }
            id = R.id.step_content;
            LinearLayout stepContent = ViewBindings.findChildViewById(rootView, id);
            if (stepContent == null) {
                break missingId;
            }
            id = R.id.tv_description_step;
            MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }
            id = R.id.tv_new_session;
            MaterialTextView tvNewSession = ViewBindings.findChildViewById(rootView, id);
            if (tvNewSession == null) {
                break missingId;
            }
            id = R.id.tv_title_step;
            MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The root is cast to NestedScrollView, so binding any other root type throws
            // ClassCastException; passing it twice makes rootView and containerScroll one object.
            return new ZenroVioBinding((NestedScrollView) rootView, cancelButton, continueButton, cardContent, containerNewUser, (NestedScrollView) rootView, logo, recycler, stepContent, description, tvNewSession, title);
        }
        // getResourceName gives the full package:type/entry name of the failed id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout missing a required view fails here at bind time rather than later, on the first
        // use of a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
