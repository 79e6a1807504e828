/*
 * Binds a ConstraintLayout that holds one MaterialTextView with the id text. bind finds the text
 * view, throws if it is missing, and returns both views in the binding.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dorvelor.mobile.comercios.R;

public final class TextLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialTextView text;

  public TextLayoutBinding(ConstraintLayout rootView, MaterialTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * The root must be a ConstraintLayout holding a MaterialTextView with the id text.
   */
  public static TextLayoutBinding bind(View rootView) {
    // findViewById also checks the root itself, so it would match if the root had the id text; the
    // cast below would then fail, since the root has to be a ConstraintLayout.
    MaterialTextView text = rootView.findViewById(R.id.text);
    if (text == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.text)));
    }
    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    return new TextLayoutBinding((ConstraintLayout) rootView, text);
  }
}
