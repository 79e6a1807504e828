package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds a single text view whose root is a MaterialCardView, not a ConstraintLayout.
 */
public final class CardTextBinding implements ViewBinding {
  public final MaterialCardView rootView;

  public final MaterialTextView text;

  public CardTextBinding(MaterialCardView rootView, MaterialTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
