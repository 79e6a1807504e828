/*
 * Pairs a ConstraintLayout root with its one MaterialButton. It has no inflate or bind, so callers
 * build it from views they have already found.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ButtonLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton button;

  public ButtonLayoutBinding(ConstraintLayout rootView, MaterialButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
