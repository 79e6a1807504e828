/*
 * Binds an app bar made of an AppBarLayout and a MaterialToolbar under a ConstraintLayout root.
 * inflate builds the activity_compliance layout and hands its root to bind. bind finds both bars
 * and throws if either one is missing. Only the two bar views are kept in the binding; any other
 * views in the layout have to be reached through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.dorvelor.mobile.comercios.R;

public final class SecondaryAppBarBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppBarLayout appBar;

  public final MaterialToolbar toolbar;

  public SecondaryAppBarBinding(ConstraintLayout rootView, AppBarLayout appBar,
      MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates the compliance activity's layout: this app bar over the compliance graph's host.
   */
  public static SecondaryAppBarBinding inflate(LayoutInflater inflater) {
    // With a null parent there is no parent to supply layout params, so the root's own
    // layout_width and layout_height attributes are not applied; this suits a view passed to
    // setContentView.
    return bind(inflater.inflate(R.layout.activity_compliance, null, false));
  }

  public static SecondaryAppBarBinding bind(View rootView) {
    // Both lookups run before the check, so the error message can pick between the two ids.
    AppBarLayout appBar = rootView.findViewById(R.id.appBar);
    MaterialToolbar toolbar = rootView.findViewById(R.id.toolbar);
    if (appBar == null || toolbar == null) {
      // If both are missing, appBar is named, because the ternary tests appBar first.
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(appBar == null ? R.id.appBar : R.id.toolbar)));
    }
    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    return new SecondaryAppBarBinding((ConstraintLayout) rootView, appBar, toolbar);
  }
}
