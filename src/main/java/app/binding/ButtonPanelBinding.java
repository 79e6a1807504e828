/*
 * Wraps the button_panel layout, a ConstraintLayout root with six MaterialButtons, as typed
 * fields. inflate builds the view tree and passes its root to bind. bind looks up the six buttons
 * in a fixed order and stops at the first one missing. Each button is stored twice: once under its
 * id-based name and once under a numbered name from buttonOne to buttonSix, in the same order as
 * the constructor's parameters.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvelor.mobile.comercios.R;

import com.google.android.material.button.MaterialButton;

public final class ButtonPanelBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton btnFinish;

  public final MaterialButton btnGoToAccountLevel;

  public final MaterialButton btnGoToForm;

  public final MaterialButton btnGoToLegalPerson;

  public final MaterialButton btnGoToPersonal;

  public final MaterialButton btnGoToTos;

  /** The same six buttons in field order, as the components dialogs screen numbers its cases. */
  public final MaterialButton buttonOne;

  public final MaterialButton buttonTwo;

  public final MaterialButton buttonThree;

  public final MaterialButton buttonFour;

  public final MaterialButton buttonFive;

  public final MaterialButton buttonSix;


  /**
   * Does no null checks; bind is the path that makes sure all six buttons exist.
   */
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
    // The numbered fields follow the parameter order, so buttonOne is btnFinish and buttonSix is
    // btnGoToTos. If the buttons are reordered, both this list and the numbered cases that use it
    // have to change.
    this.buttonOne = btnFinish;
    this.buttonTwo = btnGoToAccountLevel;
    this.buttonThree = btnGoToForm;
    this.buttonFour = btnGoToLegalPerson;
    this.buttonFive = btnGoToPersonal;
    this.buttonSix = btnGoToTos;
  }

  public static ButtonPanelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ButtonPanelBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached so that the value passed to bind is the layout root; with
    // attach set to true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.button_panel, parent, false);
    // A true flag with a null parent fails on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks the views up in order; the first one missing is named in the exception. */
  public static ButtonPanelBinding bind(View rootView) {
    int id;
    // id is set just before each lookup, and a miss breaks out of this block with that id; for
    // example, if only btn_go_to_form is absent, the first two lookups pass and the message names
    // btn_go_to_form.
    missingId: {
      id = R.id.btn_finish;
      MaterialButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }
      id = R.id.btn_go_to_account_level;
      MaterialButton btnGoToAccountLevel = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToAccountLevel == null) {
        break missingId;
      }
      id = R.id.btn_go_to_form;
      MaterialButton btnGoToForm = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToForm == null) {
        break missingId;
      }
      id = R.id.btn_go_to_legal_person;
      MaterialButton btnGoToLegalPerson = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToLegalPerson == null) {
        break missingId;
      }
      id = R.id.btn_go_to_personal;
      MaterialButton btnGoToPersonal = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToPersonal == null) {
        break missingId;
      }
      id = R.id.btn_go_to_tos;
      MaterialButton btnGoToTos = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToTos == null) {
        break missingId;
      }
      // Reached only after all six lookups have succeeded; the cast needs the root to be a
      // ConstraintLayout.
      return new ButtonPanelBinding((ConstraintLayout) rootView, btnFinish, btnGoToAccountLevel, btnGoToForm, btnGoToLegalPerson, btnGoToPersonal, btnGoToTos);
    }
    // The name comes from getResourceName, which has the package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
