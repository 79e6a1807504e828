/*
 * Binds a card layout whose root is a MaterialCardView holding one MaterialTextView. bind finds
 * the text view and wraps both in the binding, and getRoot returns the card.
 */
package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.dorvelor.mobile.comercios.R;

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

  /**
   * The root must be the card; its text view has the id text.
   */
  public static CardTextBinding bind(View rootView) {
    // findViewById searches the root and all of its descendants, so the text view does not have to
    // be a direct child.
    MaterialTextView text = rootView.findViewById(R.id.text);
    if (text == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.text)));
    }
    // The cast throws ClassCastException if the root view is not a MaterialCardView.
    return new CardTextBinding((MaterialCardView) rootView, text);
  }
}
