/*
 * Gives the countdown dialog typed access to its seven views through final fields. inflate builds
 * dialog_timer without attaching it, adds it to the parent only on request, and hands the tree to
 * bind; a dialog that already has its view tree can call bind directly. bind looks the views up
 * one by one and throws as soon as one is absent, so every field of a built binding refers to a
 * child of getRoot().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for dialog_timer: the countdown dialog of TimerDialogFragment (close icon, image, title, subtitle, content, remaining time and the positive button).
 */
public final class TimerDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnInfoClose;

    @NonNull
    public final ImageView imgInfo;

    @NonNull
    public final MaterialTextView tvInfoTitle;

    @NonNull
    public final MaterialTextView tvInfoSubtitle;

    @NonNull
    public final MaterialTextView tvInfoContent;

    @NonNull
    public final TextView tvTimer;

    @NonNull
    public final MaterialButton btnPositiveContainer;

    /**
     * Public, so a binding can also be assembled from views found elsewhere; only bind checks that
     * each one exists.
     */
    public TimerDialogBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnInfoClose, @NonNull ImageView imgInfo, @NonNull MaterialTextView tvInfoTitle, @NonNull MaterialTextView tvInfoSubtitle, @NonNull MaterialTextView tvInfoContent, @NonNull TextView tvTimer, @NonNull MaterialButton btnPositiveContainer) {
        this.rootView = rootView;
        this.btnInfoClose = btnInfoClose;
        this.imgInfo = imgInfo;
        this.tvInfoTitle = tvInfoTitle;
        this.tvInfoSubtitle = tvInfoSubtitle;
        this.tvInfoContent = tvInfoContent;
        this.tvTimer = tvTimer;
        this.btnPositiveContainer = btnPositiveContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimerDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters from a container and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater from attaching; the parent only supplies layout
        // parameters.
        View root = inflater.inflate(R.layout.dialog_timer, parent, false);
        // A true flag requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static TimerDialogBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so after a break it names the missing view; for
        // example, a layout without tvTimer fails after the five earlier views were found and
        // reports tvTimer.
        missingId: {
            id = R.id.btnInfoClose;
            MaterialButton btnInfoClose = ViewBindings.findChildViewById(rootView, id);
            if (btnInfoClose == null) {
                break missingId;
            }

            id = R.id.imgInfo;
            ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
            if (imgInfo == null) {
                break missingId;
            }

            id = R.id.tvInfoTitle;
            MaterialTextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvInfoTitle == null) {
                break missingId;
            }

            id = R.id.tvInfoSubtitle;
            MaterialTextView tvInfoSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvInfoSubtitle == null) {
                break missingId;
            }

            id = R.id.tvInfoContent;
            MaterialTextView tvInfoContent = ViewBindings.findChildViewById(rootView, id);
            if (tvInfoContent == null) {
                break missingId;
            }

            id = R.id.tvTimer;
            TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
            if (tvTimer == null) {
                break missingId;
            }

            id = R.id.btnPositiveContainer;
            MaterialButton btnPositiveContainer = ViewBindings.findChildViewById(rootView, id);
            if (btnPositiveContainer == null) {
                break missingId;
            }

            // The layout's root must be a LinearLayout for this cast to succeed.
            return new TimerDialogBinding((LinearLayout) rootView, btnInfoClose, imgInfo, tvInfoTitle, tvInfoSubtitle, tvInfoContent, tvTimer, btnPositiveContainer);
        }
        // Reached only through a break; the numeric id is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
