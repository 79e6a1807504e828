/*
 * Binds a document item card whose root is a MaterialCardView. bind looks up a fixed sequence of
 * child ids, stops at the first one missing and throws NullPointerException naming it. When every
 * lookup succeeds, it stores a delete button, a ShapeableImageView and three text views. getRoot
 * returns the card.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.dorvelor.mobile.comercios.R;

import androidx.viewbinding.ViewBindings;

public final class DocumentItemBinding implements ViewBinding {
  public final MaterialCardView rootView;

  public final MaterialButton btnDelete;

  public final ShapeableImageView ivwImage;

  public final MaterialTextView tvDocName;

  public final MaterialTextView txtDocumentPreviewSubTitle;

  public final MaterialTextView txtTitleDocument;

  public DocumentItemBinding(MaterialCardView rootView, MaterialButton btnDelete,
      ShapeableImageView ivwImage, MaterialTextView tvDocName,
      MaterialTextView txtDocumentPreviewSubTitle, MaterialTextView txtTitleDocument) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.ivwImage = ivwImage;
    this.tvDocName = tvDocName;
    this.txtDocumentPreviewSubTitle = txtDocumentPreviewSubTitle;
    this.txtTitleDocument = txtTitleDocument;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * The root has to be a MaterialCardView; otherwise the cast at the end throws ClassCastException
   * after all the lookups have passed.
   */
  public static DocumentItemBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so on a break it holds the id that failed; for example, if
    // btn_delete is missing, the very first check breaks and btn_delete is named.
    missingId: {
      id = R.id.btn_delete;
      // Each cast has to match the view's class in the layout, or it throws ClassCastException.
      MaterialButton btnDelete = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imgCheckGreen;
      ImageView imgCheckGreen = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCheckGreen == null) {
        break missingId;
      }

      id = R.id.ivw_image;
      ShapeableImageView ivwImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivwImage == null) {
        break missingId;
      }

      id = R.id.tvDocName;
      MaterialTextView tvDocName = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDocName == null) {
        break missingId;
      }

      id = R.id.txtDocumentPreviewSubTitle;
      MaterialTextView txtDocumentPreviewSubTitle =
          (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDocumentPreviewSubTitle == null) {
        break missingId;
      }

      id = R.id.txtTitleDocument;
      MaterialTextView txtTitleDocument = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitleDocument == null) {
        break missingId;
      }

      // Reached only when every lookup in the sequence has returned a view.
      return new DocumentItemBinding((MaterialCardView) rootView, btnDelete, ivwImage, tvDocName,
          txtDocumentPreviewSubTitle, txtTitleDocument);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
