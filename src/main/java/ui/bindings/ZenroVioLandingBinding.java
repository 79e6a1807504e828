/*
 * Typed holder for a landing screen: under a ConstraintLayout root it keeps a toolbar, a title, a
 * RadioGroup, two radio buttons, two buttons, three RecyclerViews, a NestedScrollView, a Group and
 * a StateView. Every field is final and set once in the constructor, which does no lookup or null
 * check.
 */
package ui.bindings;

import android.view.View;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import com.melvalor.core_app.viewcustom.stateview.StateView;

public final class ZenroVioLandingBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialRadioButton radioFirst;

  public final MaterialButton buttonFirst;

  public final MaterialButton buttonSecond;

  public final MaterialRadioButton radioSecond;

  /**
   * NestedScrollView scrolls a single direct child and takes part in nested scrolling with
   * children such as RecyclerView.
   */
  public final NestedScrollView scrollView;

  /**
   * Setting visibility on this Group applies it to every view the Group references in the layout.
   */
  public final Group group;

  public final RecyclerView listFirst;

  public final RecyclerView listSecond;

  public final RecyclerView listThird;

  public final StateView stateView;

  public final MaterialToolbar toolbar;

  /**
   * A RadioGroup unchecks its other RadioButton children when one is checked, and
   * getCheckedRadioButtonId reports the current selection.
   */
  public final RadioGroup radioGroup;

  public final MaterialTextView titleText;

  public ZenroVioLandingBinding(ConstraintLayout rootView, MaterialRadioButton radioFirst,
      MaterialButton buttonFirst, MaterialButton buttonSecond, MaterialRadioButton radioSecond,
      NestedScrollView scrollView, Group group, RecyclerView listFirst, RecyclerView listSecond,
      RecyclerView listThird, StateView stateView, MaterialToolbar toolbar, RadioGroup radioGroup,
      MaterialTextView titleText) {
    this.rootView = rootView;
    this.radioFirst = radioFirst;
    this.buttonFirst = buttonFirst;
    this.buttonSecond = buttonSecond;
    this.radioSecond = radioSecond;
    this.scrollView = scrollView;
    this.group = group;
    this.listFirst = listFirst;
    this.listSecond = listSecond;
    this.listThird = listThird;
    this.stateView = stateView;
    this.toolbar = toolbar;
    this.radioGroup = radioGroup;
    this.titleText = titleText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
