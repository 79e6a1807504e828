package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds six navigation buttons under one ConstraintLayout root. Constructor argument order must
 * match the field order below, since all six share one type.
 */
public final class ButtonPanelBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton btnFinish;

  public final MaterialButton btnGoToAccountLevel;

  public final MaterialButton btnGoToForm;

  public final MaterialButton btnGoToLegalPerson;

  public final MaterialButton btnGoToPersonal;

  public final MaterialButton btnGoToTos;

  public ButtonPanelBinding(ConstraintLayout rootView, MaterialButton btnFinish,
      MaterialButton btnGoToAccountLevel, MaterialButton btnGoToForm,
      MaterialButton btnGoToLegalPerson, MaterialButton btnGoToPersonal,
      MaterialButton btnGoToTos) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.btnGoToAccountLevel = btnGoToAccountLevel;
    this.btnGoToForm = btnGoToForm;
    this.btnGoToLegalPerson = btnGoToLegalPerson;
    this.btnGoToPersonal = btnGoToPersonal;
    this.btnGoToTos = btnGoToTos;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
