/*
 * Pairs a ConstraintLayout root with one MaterialTextView. Without inflate or bind, callers pass
 * both views in themselves.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class TextItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialTextView text;

  public TextItemBinding(ConstraintLayout rootView, MaterialTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
