/*
 * Pairs a ConstraintLayout root with one ImageView. With no inflate or bind, callers pass both
 * views in themselves.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView image;

  public ImageItemBinding(ConstraintLayout rootView, ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
