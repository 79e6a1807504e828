/*
 * Wraps the management menu layout. Its root view is the RecyclerView itself, so rootView and list
 * always refer to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvelor.mobile.comercios.R;

/**
 * Binding of the management menu (fragment_managements_settings): the list is its root.
 */
public final class FragmentManagementsSettingsBinding implements ViewBinding {
  public final RecyclerView rootView;

  public final RecyclerView list;

  public FragmentManagementsSettingsBinding(RecyclerView rootView) {
    this.rootView = rootView;
    this.list = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root's layout_ attributes produce no layout params until a
   * container adds it. No id lookups are done, only the cast, which fails if the root is not a
   * RecyclerView.
   */
  public static FragmentManagementsSettingsBinding inflate(LayoutInflater inflater) {
    return new FragmentManagementsSettingsBinding(
        (RecyclerView) inflater.inflate(R.layout.fragment_managements_settings, null, false));
  }
}
