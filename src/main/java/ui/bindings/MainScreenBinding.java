/*
 * Typed holder for a screen's views: a toolbar, a text input with its layout, a checkbox, a text
 * view, a list, a StateView and a Group under a ConstraintLayout root. The constructor copies each
 * argument into a final field without checks, so a null argument stays null.
 */
package ui.bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.melvalor.core_app.viewcustom.stateview.StateView;

public final class MainScreenBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialCheckBox checkBox;

  /**
   * Typed only as View, so callers get no widget-specific methods through this field.
   */
  public final View contentView;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to every view it references, so
   * toggling it changes several children at once.
   */
  public final Group group;

  public final StateView stateView;

  public final RecyclerView recyclerView;

  public final MaterialToolbar toolbar;

  public final TextInputEditText inputEditText;

  public final TextInputLayout inputLayout;

  public final MaterialTextView textView;

  public MainScreenBinding(ConstraintLayout rootView, MaterialCheckBox checkBox, View contentView,
      Group group, StateView stateView, RecyclerView recyclerView, MaterialToolbar toolbar,
      TextInputEditText inputEditText, TextInputLayout inputLayout, MaterialTextView textView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.contentView = contentView;
    this.group = group;
    this.stateView = stateView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.inputEditText = inputEditText;
    this.inputLayout = inputLayout;
    this.textView = textView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
