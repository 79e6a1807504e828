package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Two text views with no separate parent. The subtitle view is used as the root.
 */
public final class TwoTextViewBinding implements ViewBinding {
    public final MaterialTextView subtitleView;

    public final MaterialTextView titleView;

    public TwoTextViewBinding(final MaterialTextView subtitleView, final MaterialTextView titleView) {
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    /**
     * The root is the subtitle view, so attaching or detaching the root moves only that view.
     */
    @Override
    @NonNull
    public View getRoot() {
        return subtitleView;
    }
}
