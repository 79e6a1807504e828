/*
 * Builds the row view for a settings list: it inflates item_setting, finds three ImageViews and a
 * MaterialTextView, and returns them as typed fields. The ViewGroup overload casts the parent and
 * hands it to the RecyclerView overload. That overload inflates the row, finds each child in turn
 * and throws NullPointerException naming the first id that is missing. getRoot returns the row's
 * ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dorvelor.mobile.comercios.R;

import androidx.viewbinding.ViewBindings;

public final class ItemSettingBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView ivwImage;

  public final ImageView ivwImageGo;

  public final ImageView ivwInformationStatus;

  public final MaterialTextView tvwSettingTitle;

  public ItemSettingBinding(ConstraintLayout rootView, ImageView ivwImage, ImageView ivwImageGo,
      ImageView ivwInformationStatus, MaterialTextView tvwSettingTitle) {
    this.rootView = rootView;
    this.ivwImage = ivwImage;
    this.ivwImageGo = ivwImageGo;
    this.ivwInformationStatus = ivwInformationStatus;
    this.tvwSettingTitle = tvwSettingTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Same as the RecyclerView form, for adapters that get their parent as a plain ViewGroup (it is
   * the RecyclerView).
   */
  public static ItemSettingBinding inflate(LayoutInflater inflater, android.view.ViewGroup parent) {
    // The cast throws ClassCastException if the parent is not a RecyclerView.
    return inflate(inflater, (RecyclerView) parent);
  }

  /**
   * Unlike the other inflate methods, this one has no attach flag; the row is never added to the
   * parent here.
   */
  public static ItemSettingBinding inflate(LayoutInflater inflater, RecyclerView parent) {
    // Inflated with attach set to false so that the parent only supplies layout params; the
    // RecyclerView adds the row itself when the adapter hands back the ViewHolder.
    View root = inflater.inflate(R.layout.item_setting, parent, false);
    // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException even when every child is present.
    ConstraintLayout layout = (ConstraintLayout) root;
    int id;
    // For example, if ivw_image and ivw_image_go are found but ivwInformationStatus is not, the
    // break leaves id at ivwInformationStatus, and that is the id named.
    missingId: {
      id = R.id.ivw_image;
      ImageView ivwImage = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivwImage == null) {
        break missingId;
      }

      id = R.id.ivw_image_go;
      ImageView ivwImageGo = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivwImageGo == null) {
        break missingId;
      }

      id = R.id.ivwInformationStatus;
      ImageView ivwInformationStatus = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivwInformationStatus == null) {
        break missingId;
      }

      id = R.id.tvw_setting_title;
      MaterialTextView tvwSettingTitle = (MaterialTextView) ViewBindings.findChildViewById(root, id);
      if (tvwSettingTitle == null) {
        break missingId;
      }

      return new ItemSettingBinding(layout, ivwImage, ivwImageGo,
          ivwInformationStatus, tvwSettingTitle);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
