package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of a ConstraintLayout root holding one checkable text view.
 */
public final class CheckedLabelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatCheckedTextView checkedText;

    public CheckedLabelBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatCheckedTextView checkedText) {
        this.rootView = rootView;
        this.checkedText = checkedText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
