/*
 * Gives typed access to the views of feedback_survey. inflate builds the layout with no parent,
 * casts its root to ConstraintLayout and passes it to the constructor. The constructor finds each
 * of the fifteen views through find, in field order. The first missing id stops construction with
 * its resource name in the exception message.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.dorvelor.mobile.comercios.R;
import com.melvalor.core_app.viewcustom.stateview.StateView;

/**
 * Binding of the feedback survey sheet (feedback_survey).
 */
public final class FeedbackSurveyBinding implements ViewBinding {
    /**
     * Public here and also returned by getRoot, so both give the same ConstraintLayout.
     */
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final ImageView imvClose;
    @NonNull public final ImageView imvHeader;
    @NonNull public final MaterialTextView tvTitle;
    @NonNull public final MaterialTextView tvDescription;
    /**
     * A ConstraintLayout Group: setting its visibility changes every view it references.
     */
    @NonNull public final Group grpHeader;
    @NonNull public final View optionBackground;
    @NonNull public final RecyclerView rvAnswerSurvey;
    @NonNull public final MaterialTextView tvQuestion;
    @NonNull public final RecyclerView rvTags;
    @NonNull public final TextInputLayout tilOtherComments;
    @NonNull public final MaterialButton btnSend;
    @NonNull public final MaterialTextView tvAfter;
    /**
     * Like grpHeader, visibility set on this group applies to all the views it references.
     */
    @NonNull public final Group grpSend;
    @NonNull public final ProgressBar loadingBar;
    @NonNull public final StateView itemState;

    /**
     * Lookups run in field order, so only the first missing view is reported even when several are
     * absent.
     */
    private FeedbackSurveyBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.imvClose = find(rootView, R.id.imv_close);
        this.imvHeader = find(rootView, R.id.imv_header);
        this.tvTitle = find(rootView, R.id.tv_title);
        this.tvDescription = find(rootView, R.id.tv_description);
        this.grpHeader = find(rootView, R.id.grp_header);
        this.optionBackground = find(rootView, R.id.option_background);
        this.rvAnswerSurvey = find(rootView, R.id.rv_answer_survey);
        this.tvQuestion = find(rootView, R.id.tv_question);
        this.rvTags = find(rootView, R.id.rv_tags);
        this.tilOtherComments = find(rootView, R.id.til_other_comments);
        this.btnSend = find(rootView, R.id.btn_send);
        this.tvAfter = find(rootView, R.id.tv_after);
        this.grpSend = find(rootView, R.id.grp_send);
        this.loadingBar = find(rootView, R.id.loading_bar);
        this.itemState = find(rootView, R.id.item_state);
    }

    /**
     * T is inferred from the field being assigned. Because generics are erased, the cast is
     * checked at that assignment, so a view of another type throws ClassCastException in the
     * constructor.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedbackSurveyBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent layout params. The cast needs the layout root to
        // be a ConstraintLayout.
        return new FeedbackSurveyBinding((ConstraintLayout) inflater.inflate(R.layout.feedback_survey, null, false));
    }
}
