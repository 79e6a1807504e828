package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds one button inside a ConstraintLayout root; it shares its field name with a button in
 * ButtonPanelBinding.
 */
public final class SingleButtonBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton btnGoToAccountLevel;

  public SingleButtonBinding(ConstraintLayout rootView, MaterialButton btnGoToAccountLevel) {
    this.rootView = rootView;
    this.btnGoToAccountLevel = btnGoToAccountLevel;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
