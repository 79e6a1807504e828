/*
 * Wraps the action_list layout, a ConstraintLayout root holding two MaterialButtons, a
 * FloatingActionButton and a RecyclerView, as typed fields. Callers either inflate the layout,
 * which then goes through bind, or hand an existing root straight to bind. bind finds every
 * required view before building the object, so a returned instance never holds a null view. The
 * two button fields also have second names, so code can reach them by position as well.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvelor.mobile.comercios.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActionListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton btnAddNewAccount;

  public final MaterialButton btnLogout;

  public final FloatingActionButton fab;

  public final RecyclerView list;

  /** The same button as btnAddNewAccount (the components screen's first button). */
  public final MaterialButton firstButton;

  /** The same button as btnLogout (the components screen's second button). */
  public final MaterialButton secondButton;

  /**
   * Does no checking of its own; bind is the path that makes sure no argument is null.
   */
  public ActionListBinding(ConstraintLayout rootView, MaterialButton btnAddNewAccount,
      MaterialButton btnLogout, FloatingActionButton fab, RecyclerView list) {
    this.rootView = rootView;
    this.btnAddNewAccount = btnAddNewAccount;
    this.btnLogout = btnLogout;
    this.fab = fab;
    this.list = list;
    // These two lines only make aliases, so a change to one button field has to be repeated here.
    this.firstButton = btnAddNewAccount;
    this.secondButton = btnLogout;
  }

  public static ActionListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActionListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with attach set to false even when the caller wants it attached,
    // because inflate with true would return the parent rather than the new root, and bind would
    // then look in the wrong view.
    View root = inflater.inflate(R.layout.action_list, parent, false);
    // A true flag with a null parent fails on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks the views up in order; the first one missing is named in the exception. */
  public static ActionListBinding bind(View rootView) {
    int id;
    // Each lookup breaks out of this labeled block on its first miss, so id still holds the id
    // that was not found; for example, if fab is missing, the message names the fab id as
    // package:id/fab.
    missingId: {
      id = R.id.btn_add_new_account;
      MaterialButton btnAddNewAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewAccount == null) {
        break missingId;
      }
      id = R.id.btn_logout;
      MaterialButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActionListBinding((ConstraintLayout) rootView, btnAddNewAccount, btnLogout, fab, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
