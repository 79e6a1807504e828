/*
 * Holds a card root and its ShapeableImageView; there is no inflate factory here, so callers pass
 * both views in and getRoot returns the card.
 */
package ui.bindings;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemLandingBrandBinding implements ViewBinding {
  public final MaterialCardView rootView;

  public final ShapeableImageView image;

  public ItemLandingBrandBinding(MaterialCardView rootView, ShapeableImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
