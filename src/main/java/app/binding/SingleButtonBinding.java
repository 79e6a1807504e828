/*
 * Binds a layout with a single button: a ConstraintLayout root and a MaterialButton with the id
 * btnGoToAccountLevel. inflate builds activity_root_check and passes its root to bind. bind makes
 * sure the button exists before it builds the binding.
 */
package app.binding;

import com.dorvelor.mobile.comercios.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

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

  @NonNull
  public static SingleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent; the result suits
    // setContentView.
    View root = inflater.inflate(R.layout.activity_root_check, null, false);
    return bind(root);
  }

  /** Looks the button up; a missing one is named in the exception. */
  @NonNull
  public static SingleButtonBinding bind(@NonNull View rootView) {
    // findChildViewById looks among the root's children, so the button has to sit under the root
    // rather than be the root.
    MaterialButton btnGoToAccountLevel = ViewBindings.findChildViewById(rootView, R.id.btnGoToAccountLevel);
    // A missing button stops bind with a NullPointerException that names the id as
    // package:id/btnGoToAccountLevel.
    if (btnGoToAccountLevel == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.btnGoToAccountLevel)));
    }
    // The cast throws ClassCastException if activity_root_check's root is not a ConstraintLayout.
    return new SingleButtonBinding((ConstraintLayout) rootView, btnGoToAccountLevel);
  }
}
