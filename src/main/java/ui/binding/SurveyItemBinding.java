/*
 * Binds one option of a survey: a LinearLayout root with an image and a MaterialTextView label.
 * bind looks up both children first, then throws if either is missing. The constructor is public
 * and the root field is public too, so callers can read rootView directly as well as through
 * getRoot.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.dorvelor.mobile.comercios.R;

/**
 * Binding of one rating option of the feedback survey (item_satisfaction_survey): its face image
 * and its label.
 */
public final class SurveyItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView imgSurvey;

    @NonNull
    public final MaterialTextView tvSurvey;

    /**
     * Assigns the views without checks; bind is the path that verifies they exist.
     */
    public SurveyItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSurvey,
            @NonNull MaterialTextView tvSurvey) {
        this.rootView = rootView;
        this.imgSurvey = imgSurvey;
        this.tvSurvey = tvSurvey;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the LinearLayout root, widened to View as ViewBinding declares.
        return rootView;
    }

    @NonNull
    public static SurveyItemBinding bind(@NonNull View rootView) {
        // Both lookups run before any check, unlike a lookup that stops at the first missing view.
        ImageView imgSurvey = ViewBindings.findChildViewById(rootView, R.id.img_survey);
        MaterialTextView tvSurvey = ViewBindings.findChildViewById(rootView, R.id.tv_survey);
        if (imgSurvey == null || tvSurvey == null) {
            // When both views are missing, img_survey is reported, because it is tested first; if
            // only the label is missing, tv_survey is reported.
            int id = imgSurvey == null ? R.id.img_survey : R.id.tv_survey;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The cast requires a LinearLayout root; any other type throws ClassCastException.
        return new SurveyItemBinding((LinearLayout) rootView, imgSurvey, tvSurvey);
    }
}
