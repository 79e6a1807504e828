/*
 * Binds item_landing_text, a row whose only tracked child is the tvDescription text view; inflate
 * builds the row detached from the RecyclerView parent and fails fast when that child is absent,
 * otherwise wrapping root and child in a new binding.
 */
package ui.bindings;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dorvelor.mobile.comercios.R;

import androidx.viewbinding.ViewBindings;

public final class ItemLandingActionBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialTextView descriptionText;

  public ItemLandingActionBinding(ConstraintLayout rootView, MaterialTextView descriptionText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
  }

  public static ItemLandingActionBinding inflate(LayoutInflater inflater, RecyclerView parent) {
    View rootView = inflater.inflate(R.layout.item_landing_text, parent, false);
    MaterialTextView descriptionText = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.tvDescription);
    if (descriptionText == null) {
      // The message carries the resource name of the missing id, resolved through the inflated
      // view's own resources.
      String resourceName = rootView.getResources().getResourceName(R.id.tvDescription);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    // The cast assumes the layout's root element is a ConstraintLayout.
    return new ItemLandingActionBinding((ConstraintLayout) rootView, descriptionText);
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
