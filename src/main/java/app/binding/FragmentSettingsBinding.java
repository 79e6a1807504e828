/*
 * Inflates the settings layout and exposes its root and four child views as final fields for the
 * screen code to read. The static inflate is the only factory: it verifies that every required id
 * is present before it constructs the binding, so an instance built this way always holds non-null
 * children. The constructor can also be called directly with views the caller has already found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.dorvelor.mobile.comercios.R;

/**
 * Binding of the settings tab (fragment_settings): the role icon, the business name and CUIT of
 * the header, and the menu list.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView icon;

  public final MaterialTextView businessName;

  public final MaterialTextView cuit;

  public final RecyclerView list;

  public FragmentSettingsBinding(ConstraintLayout rootView, ImageView icon,
      MaterialTextView businessName, MaterialTextView cuit, RecyclerView list) {
    this.rootView = rootView;
    this.icon = icon;
    this.businessName = businessName;
    this.cuit = cuit;
    this.list = list;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentSettingsBinding inflate(LayoutInflater inflater) {
    // Inflating with a null parent and no attach means no container supplies layout params, and
    // the root is not added anywhere; the caller places it.
    View root = inflater.inflate(R.layout.fragment_settings, null, false);
    int[] ids = {R.id.ivw_settings_rol, R.id.tvw_settings_business_name, R.id.tvw_settings_cuit, R.id.rv_settings};
    // All four ids are checked before any view is stored, so a missing view fails at once and the
    // message names its resource. The loop keeps no references, so each view is looked up again
    // below.
    for (int id : ids) {
      if (ViewBindings.findChildViewById(root, id) == null) {
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
      }
    }
    // The cast requires the layout's root element to be a ConstraintLayout; any other root type
    // fails with a ClassCastException.
    return new FragmentSettingsBinding((ConstraintLayout) root,
        ViewBindings.findChildViewById(root, R.id.ivw_settings_rol),
        ViewBindings.findChildViewById(root, R.id.tvw_settings_business_name),
        ViewBindings.findChildViewById(root, R.id.tvw_settings_cuit),
        ViewBindings.findChildViewById(root, R.id.rv_settings));
  }
}
