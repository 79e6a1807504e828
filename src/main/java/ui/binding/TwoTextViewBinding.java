/*
 * Binds the two_text_view layout, whose root is one MaterialTextView held in both fields. getRoot
 * returns subtitleView, and because both fields point at one view, text set through either
 * replaces what the other set, so the last write wins.
 */
package ui.binding;

import android.view.View;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.dorvelor.mobile.comercios.R;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class TwoTextViewBinding implements ViewBinding {
    public final MaterialTextView subtitleView;

    public final MaterialTextView titleView;

    public TwoTextViewBinding(final MaterialTextView subtitleView, final MaterialTextView titleView) {
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // When built by inflate, this is the same object as titleView.
        return subtitleView;
    }

    /**
     * Inflates two_text_view, a single text view that serves as both the title and the subtitle
     * view, so either can be the item view.
     */
    @NonNull
    public static TwoTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // The parent supplies layout params but attaching is done separately; attachToParent true
        // needs a non-null parent. The cast fails if the layout's root is not a MaterialTextView.
        MaterialTextView root = (MaterialTextView) inflater.inflate(R.layout.two_text_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new TwoTextViewBinding(root, root);
    }
}
