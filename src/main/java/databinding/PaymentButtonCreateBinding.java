/*
 * Binds a screen whose root is a MotionLayout. Its views are a toolbar, amount and detail texts,
 * and two lists. It also holds establishment and dues subtitles, labels and values, a terms text,
 * create and cancel actions, a StateView and a Group. inflate builds the tree and passes it to
 * bind, which resolves sixteen children in a fixed order, leaves at the first one absent, and only
 * then builds the binding. The root is exposed twice, through getRoot and through
 * motionLayoutMain.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.melvalor.core_app.viewcustom.stateview.StateView;

/**
 * Nuevo link de pago: marca, medio de pago, establecimiento y cuotas.
 */
public final class PaymentButtonCreateBinding implements ViewBinding {
    @NonNull
    private final MotionLayout rootView;

    /**
     * Same object as rootView. It has no lookup of its own, so it can never be the missing view.
     */
    @NonNull
    public final MotionLayout motionLayoutMain;

    @NonNull
    public final MaterialToolbar tblCreateButton;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final RecyclerView rvwBrands;

    @NonNull
    public final RecyclerView rvwPaymentType;

    @NonNull
    public final TextView tvSubtitleEstablishment;

    @NonNull
    public final TextView tvEstablishmentLabel;

    @NonNull
    public final TextView tvEstablishments;

    @NonNull
    public final TextView tvSubtitleDues;

    @NonNull
    public final TextView tvDuesLabel;

    @NonNull
    public final TextView tvDues;

    @NonNull
    public final MaterialTextView tvTermsConditions;

    @NonNull
    public final MaterialButton btnCreate;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final StateView itemState;

    /**
     * A constraint Group draws nothing itself. It is still looked up like any other child, so its
     * absence also makes bind fail.
     */
    @NonNull
    public final Group grpPaymentButton;

    /**
     * Public and unchecked: it stores whatever it is given. It sets motionLayoutMain from rootView
     * instead of from a separate argument, so the two fields can never differ.
     */
    public PaymentButtonCreateBinding(@NonNull MotionLayout rootView, @NonNull MaterialToolbar tblCreateButton, @NonNull TextView tvAmount, @NonNull TextView tvDetail, @NonNull RecyclerView rvwBrands, @NonNull RecyclerView rvwPaymentType, @NonNull TextView tvSubtitleEstablishment, @NonNull TextView tvEstablishmentLabel, @NonNull TextView tvEstablishments, @NonNull TextView tvSubtitleDues, @NonNull TextView tvDuesLabel, @NonNull TextView tvDues, @NonNull MaterialTextView tvTermsConditions, @NonNull MaterialButton btnCreate, @NonNull TextView tvCancel, @NonNull StateView itemState, @NonNull Group grpPaymentButton) {
        this.rootView = rootView;
        this.motionLayoutMain = rootView;
        this.tblCreateButton = tblCreateButton;
        this.tvAmount = tvAmount;
        this.tvDetail = tvDetail;
        this.rvwBrands = rvwBrands;
        this.rvwPaymentType = rvwPaymentType;
        this.tvSubtitleEstablishment = tvSubtitleEstablishment;
        this.tvEstablishmentLabel = tvEstablishmentLabel;
        this.tvEstablishments = tvEstablishments;
        this.tvSubtitleDues = tvSubtitleDues;
        this.tvDuesLabel = tvDuesLabel;
        this.tvDues = tvDues;
        this.tvTermsConditions = tvTermsConditions;
        this.btnCreate = btnCreate;
        this.tvCancel = tvCancel;
        this.itemState = itemState;
        this.grpPaymentButton = grpPaymentButton;
    }

    @Override
    @NonNull
    public MotionLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentButtonCreateBinding inflate(@NonNull LayoutInflater inflater) {
        // For callers that place the root themselves: with no parent, no layout params are derived
        // during inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentButtonCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflated detached. When attaching is requested, the view is added by addView
        // afterwards, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.payment_button_create, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static PaymentButtonCreateBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it holds the id of the first view that was
        // not found.
        int id;
        // Breaking out of this labelled block skips the constructor and falls through to the
        // exception below. The normal exit is the return inside the block.
        missingId: {
            id = R.id.tblCreateButton;
            // ViewBindings.findChildViewById searches the root's children and their descendants,
            // not the root itself.
            MaterialToolbar tblCreateButton = ViewBindings.findChildViewById(rootView, id);
            if (tblCreateButton == null) {
                break missingId;
            }

            id = R.id.tvAmount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tvDetail;
            TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.rvwBrands;
            RecyclerView rvwBrands = ViewBindings.findChildViewById(rootView, id);
            if (rvwBrands == null) {
                break missingId;
            }

            id = R.id.rvwPaymentType;
            RecyclerView rvwPaymentType = ViewBindings.findChildViewById(rootView, id);
            if (rvwPaymentType == null) {
                break missingId;
            }

            id = R.id.tvSubtitleEstablishment;
            TextView tvSubtitleEstablishment = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitleEstablishment == null) {
                break missingId;
            }

            id = R.id.tvEstablishmentLabel;
            TextView tvEstablishmentLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvEstablishmentLabel == null) {
                break missingId;
            }

            id = R.id.tvEstablishments;
            TextView tvEstablishments = ViewBindings.findChildViewById(rootView, id);
            if (tvEstablishments == null) {
                break missingId;
            }

            id = R.id.tvSubtitleDues;
            TextView tvSubtitleDues = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitleDues == null) {
                break missingId;
            }

            id = R.id.tvDuesLabel;
            TextView tvDuesLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvDuesLabel == null) {
                break missingId;
            }

            id = R.id.tvDues;
            TextView tvDues = ViewBindings.findChildViewById(rootView, id);
            if (tvDues == null) {
                break missingId;
            }

            // Typed as MaterialTextView while the other labels are plain TextView. The layout must
            // use that class or a subclass here, or the assignment throws ClassCastException.
            id = R.id.tvTermsConditions;
            MaterialTextView tvTermsConditions = ViewBindings.findChildViewById(rootView, id);
            if (tvTermsConditions == null) {
                break missingId;
            }

            // The generic result is cast on assignment, so a view that is not a MaterialButton
            // under this id throws ClassCastException instead of breaking.
            id = R.id.btnCreate;
            MaterialButton btnCreate = ViewBindings.findChildViewById(rootView, id);
            if (btnCreate == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            // StateView is a custom view type; only its presence is checked here.
            id = R.id.itemState;
            StateView itemState = ViewBindings.findChildViewById(rootView, id);
            if (itemState == null) {
                break missingId;
            }

            id = R.id.grpPaymentButton;
            Group grpPaymentButton = ViewBindings.findChildViewById(rootView, id);
            if (grpPaymentButton == null) {
                break missingId;
            }

            // All sixteen lookups passed. The cast requires the root to be a MotionLayout, and the
            // same reference fills both rootView and motionLayoutMain.
            return new PaymentButtonCreateBinding((MotionLayout) rootView, tblCreateButton, tvAmount, tvDetail, rvwBrands, rvwPaymentType, tvSubtitleEstablishment, tvEstablishmentLabel, tvEstablishments, tvSubtitleDues, tvDuesLabel, tvDues, tvTermsConditions, btnCreate, tvCancel, itemState, grpPaymentButton);
        }
        // Example: with the toolbar, amount and detail present but rvwBrands absent, the fourth
        // check breaks, id is R.id.rvwBrands, and the message names it. getResourceName itself
        // throws Resources.NotFoundException if the id has no resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
