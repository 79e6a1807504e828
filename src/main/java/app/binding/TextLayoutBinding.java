package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Same shape as TextItemBinding, kept as its own type for its own layout.
 */
public final class TextLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialTextView text;

  public TextLayoutBinding(ConstraintLayout rootView, MaterialTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
