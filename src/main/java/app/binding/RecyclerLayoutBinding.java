/*
 * Binds recycler_layout, a ConstraintLayout that holds a RecyclerView with the id list. inflate
 * builds the views, can attach them to the parent, and then checks that the list is there before
 * it returns the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dorvelor.mobile.comercios.R;

public final class RecyclerLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView list;

  public RecyclerLayoutBinding(ConstraintLayout rootView, RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates recycler_layout (a ConstraintLayout holding the RecyclerView list).
   */
  public static RecyclerLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the new layout rather than the parent; the attach step
    // is done separately below.
    View root = inflater.inflate(R.layout.recycler_layout, parent, false);
    if (attachToParent) {
      // The view is attached before the lookup, so a missing list still leaves the view added to
      // the parent when the exception is thrown.
      parent.addView(root);
    }
    // findViewById searches the root and all of its descendants, so the list can sit at any depth.
    RecyclerView list = root.findViewById(R.id.list);
    if (list == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.list)));
    }
    // The cast throws ClassCastException if recycler_layout's root is not a ConstraintLayout.
    return new RecyclerLayoutBinding((ConstraintLayout) root, list);
  }
}
