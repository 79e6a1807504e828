/*
 * Holds a ConstraintLayout root with an AppBarLayout and its MaterialToolbar. There is no inflate
 * or bind, so both views have to be found by the caller and passed in.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class MainAppBarBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppBarLayout appBar;

  /**
   * Usually handed to setSupportActionBar; the binding itself does not set up any menu or
   * navigation.
   */
  public final MaterialToolbar toolbar;

  public MainAppBarBinding(ConstraintLayout rootView, AppBarLayout appBar,
      MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
