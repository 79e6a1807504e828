/*
 * Binds the item_landing_establishment row layout: inflate creates the row view, finds each
 * required child by id, and either builds the binding with typed references or throws naming the
 * first absent view. The constructor only stores references, and getRoot returns the root
 * ConstraintLayout.
 */
package ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.dorvelor.mobile.comercios.R;

import androidx.viewbinding.ViewBindings;

public final class ItemEstablishmentBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialCheckBox checkBox;

  public final ImageView brandImage;

  public final MaterialTextView bankText;

  public final MaterialTextView fantasyNameText;

  public final MaterialTextView idText;

  public final MaterialTextView progressText;

  public final MaterialTextView saleMethodText;

  public ItemEstablishmentBinding(ConstraintLayout rootView, MaterialCheckBox checkBox,
      ImageView brandImage, MaterialTextView bankText, MaterialTextView fantasyNameText,
      MaterialTextView idText, MaterialTextView progressText, MaterialTextView saleMethodText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.brandImage = brandImage;
    this.bankText = bankText;
    this.fantasyNameText = fantasyNameText;
    this.idText = idText;
    this.progressText = progressText;
    this.saleMethodText = saleMethodText;
  }

  public static ItemEstablishmentBinding inflate(LayoutInflater inflater, RecyclerView parent) {
    // Passing false for attachToRoot gives the view the parent's layout params without adding it,
    // since RecyclerView attaches item views itself.
    View rootView = inflater.inflate(R.layout.item_landing_establishment, parent, false);
    // Holds the last id tried; it is read only after a break out of the labeled block, where it
    // names the lookup that returned null.
    int id;
    // Each lookup records its id so the first missing view can be reported
    missingId: {
      id = R.id.btnStatus;
      // findChildViewById searches the root's descendants and yields null when no view carries the
      // id, which is what triggers each break.
      MaterialCheckBox checkBox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, R.id.btnStatus);
      if (checkBox == null) {
        break missingId;
      }

      // The guideline must exist for inflation to succeed, yet it is not passed to the constructor
      // and has no field.
      id = R.id.gln;
      Guideline gln = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gln);
      if (gln == null) {
        break missingId;
      }

      id = R.id.imvBrand;
      ImageView brandImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imvBrand);
      if (brandImage == null) {
        break missingId;
      }

      id = R.id.tvBank;
      MaterialTextView bankText = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.tvBank);
      if (bankText == null) {
        break missingId;
      }

      id = R.id.tvFantasyName;
      MaterialTextView fantasyNameText = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.tvFantasyName);
      if (fantasyNameText == null) {
        break missingId;
      }

      id = R.id.tvId;
      MaterialTextView idText = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.tvId);
      if (idText == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      MaterialTextView progressText = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.tvProgress);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.tvSaleMethod;
      MaterialTextView saleMethodText = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.tvSaleMethod);
      if (saleMethodText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast assumes the layout's top element is
      // a ConstraintLayout and throws ClassCastException otherwise.
      return new ItemEstablishmentBinding((ConstraintLayout) rootView, checkBox, brandImage,
          bankText, fantasyNameText, idText, progressText, saleMethodText);
    }
    // For example, if tvBank is absent the block breaks right after id was set to R.id.tvBank, so
    // the message names that entry rather than btnStatus or any later view.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
