/*
 * Wraps the template dialog's layout, whose only element is the state view. inflate inflates it
 * detached and optionally adds it to parent. bind just casts the root, so the binding holds no
 * child fields and getRoot returns the StateView already typed.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;
import com.melvalor.core_app.viewcustom.stateview.StateView;

/**
 * Binding for the template dialog (template_dialog_state): the root is the state view itself.
 */
public final class TemplateDialogStateBinding implements ViewBinding {
    @NonNull
    private final StateView rootView;

    public TemplateDialogStateBinding(@NonNull StateView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public StateView getRoot() {
        return rootView;
    }

    @NonNull
    public static TemplateDialogStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TemplateDialogStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params here. When attachToParent is true it must not be
        // null, because addView is called on it.
        View root = inflater.inflate(R.layout.template_dialog_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static TemplateDialogStateBinding bind(@NonNull View rootView) {
        // No lookup happens, so this method never throws the missing-view exception. A root that
        // is not a StateView throws ClassCastException.
        return new TemplateDialogStateBinding((StateView) rootView);
    }
}
