/*
 * Binds item_new_user_input, whose root is a NestedScrollableHost, to typed fields: three buttons,
 * the text input with its layout, a ScrollView, four MaterialTextViews and a nested
 * ItemNewUserMoreInfoBinding. bind walks eleven IDs in order; for container_more_info it hands the
 * found view to ItemNewUserMoreInfoBinding.bind, so that block gets its own binding. Field names
 * are camelCase forms of snake_case IDs, except recycler, which holds the view found under
 * scroll_new_user. The constructor also sets textInputLayout from tilDataNewUser, so both names
 * refer to one layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;
import com.dorvelor.mobile.comercios.commons.viewcustom.NestedScrollableHost;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * A sign-up single-field step (item_new_user_input): CUIT or establishment number, with the
 * more-information note.
 */
public final class NewUserInputBinding implements ViewBinding {
    /**
     * Typed as the app's own NestedScrollableHost, so getRoot returns that type, and bind's cast
     * requires the layout root to be one.
     */
    @NonNull
    private final NestedScrollableHost rootView;

    @NonNull
    public final MaterialButton btnCancel;

    @NonNull
    public final MaterialButton btnContinue;

    @NonNull
    public final MaterialButton btnMoreInfo;

    /**
     * A nested binding rather than a view; its views are reached through containerMoreInfo's own
     * fields.
     */
    @NonNull
    public final ItemNewUserMoreInfoBinding containerMoreInfo;

    @NonNull
    public final TextInputEditText inputNewUser;

    /**
     * Holds the ScrollView found under scroll_new_user.
     */
    @NonNull
    public final ScrollView recycler;

    @NonNull
    public final TextInputLayout tilDataNewUser;

    @NonNull
    public final MaterialTextView tvDescriptionStep;

    @NonNull
    public final MaterialTextView tvNewSession;

    @NonNull
    public final MaterialTextView tvTitleInput;

    @NonNull
    public final MaterialTextView tvTitleStep;

    /** The same view as tilDataNewUser. */
    @NonNull
    public final TextInputLayout textInputLayout;

    /**
     * Public and takes twelve arguments; textInputLayout gets no argument of its own and is copied
     * from tilDataNewUser.
     */
    public NewUserInputBinding(@NonNull NestedScrollableHost rootView, @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnContinue, @NonNull MaterialButton btnMoreInfo, @NonNull ItemNewUserMoreInfoBinding containerMoreInfo, @NonNull TextInputEditText inputNewUser, @NonNull ScrollView recycler, @NonNull TextInputLayout tilDataNewUser, @NonNull MaterialTextView tvDescriptionStep, @NonNull MaterialTextView tvNewSession, @NonNull MaterialTextView tvTitleInput, @NonNull MaterialTextView tvTitleStep) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnContinue = btnContinue;
        this.btnMoreInfo = btnMoreInfo;
        this.containerMoreInfo = containerMoreInfo;
        this.inputNewUser = inputNewUser;
        this.recycler = recycler;
        this.tilDataNewUser = tilDataNewUser;
        this.tvDescriptionStep = tvDescriptionStep;
        this.tvNewSession = tvNewSession;
        this.tvTitleInput = tvTitleInput;
        this.tvTitleStep = tvTitleStep;
        this.textInputLayout = tilDataNewUser;
    }

    @Override
    @NonNull
    public NestedScrollableHost getRoot() {
        return rootView;
    }

    @NonNull
    public static NewUserInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes have no container to build params from,
        // and the view is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewUserInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params of the parent's
        // type; parent must be non-null when attachToParent is true, since addView is called on
        // it.
        View root = inflater.inflate(R.layout.item_new_user_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static NewUserInputBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // IDs here are snake_case, and each one is tied to its camelCase field only by this
            // method, so renaming an ID in the layout means changing the matching R.id reference
            // here.
            id = R.id.btn_cancel;
            MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }
            id = R.id.btn_continue;
            MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }
            id = R.id.btn_more_info;
            MaterialButton btnMoreInfo = ViewBindings.findChildViewById(rootView, id);
            if (btnMoreInfo == null) {
                break missingId;
            }
            id = R.id.container_more_info;
            // Found first as a plain View, so if it is absent, it is reported through the
            // missingId path like any other child.
            View containerMoreInfoView = ViewBindings.findChildViewById(rootView, id);
            if (containerMoreInfoView == null) {
                break missingId;
            }
            // Runs before input_new_user is looked up; any exception from this nested bind is not
            // caught here, so it leaves the method directly instead of through the message below.
            ItemNewUserMoreInfoBinding containerMoreInfo = ItemNewUserMoreInfoBinding.bind(containerMoreInfoView);
            id = R.id.input_new_user;
            TextInputEditText inputNewUser = ViewBindings.findChildViewById(rootView, id);
            if (inputNewUser == null) {
                break missingId;
            }
            id = R.id.scroll_new_user;
            // Searched under the root's descendants, so the ScrollView cannot be the root itself,
            // which is the NestedScrollableHost.
            ScrollView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }
            id = R.id.til_data_new_user;
            TextInputLayout tilDataNewUser = ViewBindings.findChildViewById(rootView, id);
            if (tilDataNewUser == null) {
                break missingId;
            }
            id = R.id.tv_description_step;
            MaterialTextView tvDescriptionStep = ViewBindings.findChildViewById(rootView, id);
            if (tvDescriptionStep == null) {
                break missingId;
            }
            id = R.id.tv_new_session;
            MaterialTextView tvNewSession = ViewBindings.findChildViewById(rootView, id);
            if (tvNewSession == null) {
                break missingId;
            }
            id = R.id.tv_title_input;
            MaterialTextView tvTitleInput = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleInput == null) {
                break missingId;
            }
            id = R.id.tv_title_step;
            MaterialTextView tvTitleStep = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleStep == null) {
                break missingId;
            }
            // The cast requires the layout root to be a NestedScrollableHost; any other root type
            // throws ClassCastException.
            return new NewUserInputBinding((NestedScrollableHost) rootView, btnCancel, btnContinue, btnMoreInfo, containerMoreInfo, inputNewUser, recycler, tilDataNewUser, tvDescriptionStep, tvNewSession, tvTitleInput, tvTitleStep);
        }
        // id still holds the last ID tried; for example, if only tv_title_step is absent, the
        // message names tv_title_step in package:id/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
