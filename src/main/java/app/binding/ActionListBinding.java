package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds a list screen with two buttons, a floating action button and a RecyclerView. Fields are
 * final and set once in the constructor.
 */
public final class ActionListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton btnAddNewAccount;

  public final MaterialButton btnLogout;

  public final FloatingActionButton fab;

  public final RecyclerView list;

  public ActionListBinding(ConstraintLayout rootView, MaterialButton btnAddNewAccount,
      MaterialButton btnLogout, FloatingActionButton fab, RecyclerView list) {
    this.rootView = rootView;
    this.btnAddNewAccount = btnAddNewAccount;
    this.btnLogout = btnLogout;
    this.fab = fab;
    this.list = list;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
