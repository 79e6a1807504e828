/*
 * Groups the views of a scrolling document-preview screen. The root is a NestedScrollView that
 * holds a next button, a title, two DocumentItemBinding cards and two DniUploadBinding sections.
 * There is no bind here, so it is built from views and nested bindings that already exist.
 */
package app.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ui.binding.DniUploadBinding;

public final class DocumentPreviewBinding implements ViewBinding {
  public final NestedScrollView rootView;

  public final MaterialButton btnNext;

  /**
   * The nested bindings keep their own roots; code reaches their inner views through these fields
   * rather than through this root.
   */
  public final DocumentItemBinding docFullFront;

  public final DocumentItemBinding docFullReverse;

  /**
   * A separate NestedScrollView field next to rootView; the constructor does not require the two
   * to be different views.
   */
  public final NestedScrollView scrollContainer;

  public final MaterialTextView txtTitleDocuments;

  public final DniUploadBinding uploadSelfie;

  public final DniUploadBinding upload1;

  /**
   * Stores each argument as given, with no null checks.
   */
  public DocumentPreviewBinding(NestedScrollView rootView, MaterialButton btnNext,
      DocumentItemBinding docFullFront, DocumentItemBinding docFullReverse,
      NestedScrollView scrollContainer, MaterialTextView txtTitleDocuments,
      DniUploadBinding uploadSelfie, DniUploadBinding upload1) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.docFullFront = docFullFront;
    this.docFullReverse = docFullReverse;
    this.scrollContainer = scrollContainer;
    this.txtTitleDocuments = txtTitleDocuments;
    this.uploadSelfie = uploadSelfie;
    this.upload1 = upload1;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
