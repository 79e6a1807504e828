/*
 * Inflates the landing text layout and exposes its root ConstraintLayout and the view with id
 * tvDescription, held in the field textView. The only entry point inflates the view and builds the
 * binding in one step, with no attach option and no bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.textview.MaterialTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dorvelor.mobile.comercios.R;

/**
 * Binding for a landing text row (item_landing_text): the text, which may carry a link.
 */
public final class ItemLandingActionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final MaterialTextView textView;

    private ItemLandingActionBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.textView = rootView.findViewById(R.id.tvDescription);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLandingActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Inflated with attaching off and never added here, so the caller must add the root to a
        // container itself.
        View root = inflater.inflate(R.layout.item_landing_text, parent, false);
        return new ItemLandingActionBinding((ConstraintLayout) root);
    }
}
