/*
 * Wraps a layout whose root is a StateView, which getRoot returns as it is; the binding is built
 * directly through the constructor, with no lookups.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melvalor.core_app.viewcustom.stateview.StateView;

public final class StateViewBinding implements ViewBinding {
    public final StateView stateView;

    public StateViewBinding(final StateView stateView) {
        this.stateView = stateView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return stateView;
    }
}
