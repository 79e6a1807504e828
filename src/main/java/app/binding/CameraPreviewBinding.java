/*
 * Holds the views of a camera screen: a ConstraintLayout root, a nested ConstraintLayout, a back
 * button, four Guidelines, an ImageView, two text views and a CameraX PreviewView. There is no
 * inflate or bind here, so whoever builds it must first find each view under the root and pass it
 * in. getRoot returns the outer layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class CameraPreviewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout inside the root, kept separately so its group of views can be
   * handled as one.
   */
  public final ConstraintLayout confirmationButtons;

  public final MaterialButton idCameraGoBack;

  /**
   * The four Guideline fields are layout anchors for ConstraintLayout; at run time they draw
   * nothing.
   */
  public final Guideline idCameraGuideline1;

  public final Guideline idCameraGuideline2;

  public final Guideline idCameraGuideline3;

  public final Guideline idCameraGuideline4;

  public final ImageView selfie;

  public final MaterialTextView selfieText;

  public final MaterialTextView subtitleSelfie;

  /**
   * The CameraX PreviewView; a camera Preview use case has to be given its surface provider before
   * any frames appear.
   */
  public final PreviewView viewFinder;

  /**
   * Stores each argument as given, with no null checks.
   */
  public CameraPreviewBinding(ConstraintLayout rootView,
      ConstraintLayout confirmationButtons, MaterialButton idCameraGoBack,
      Guideline idCameraGuideline1, Guideline idCameraGuideline2, Guideline idCameraGuideline3,
      Guideline idCameraGuideline4, ImageView selfie, MaterialTextView selfieText,
      MaterialTextView subtitleSelfie, PreviewView viewFinder) {
    this.rootView = rootView;
    this.confirmationButtons = confirmationButtons;
    this.idCameraGoBack = idCameraGoBack;
    this.idCameraGuideline1 = idCameraGuideline1;
    this.idCameraGuideline2 = idCameraGuideline2;
    this.idCameraGuideline3 = idCameraGuideline3;
    this.idCameraGuideline4 = idCameraGuideline4;
    this.selfie = selfie;
    this.selfieText = selfieText;
    this.subtitleSelfie = subtitleSelfie;
    this.viewFinder = viewFinder;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
