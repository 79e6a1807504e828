/*
 * Holds a ConstraintLayout root and the AppCompatRadioButton inside it. There is no inflate or
 * bind here, so callers construct it from views they have already found, and getRoot returns the
 * layout for attaching.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RadioButtonBinding implements ViewBinding {

    public final AppCompatRadioButton radioButton;
    public final ConstraintLayout rootLayout;

    public RadioButtonBinding(@NonNull ConstraintLayout rootLayout,
                              @NonNull AppCompatRadioButton radioButton) {
        this.rootLayout = rootLayout;
        this.radioButton = radioButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
