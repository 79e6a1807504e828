/*
 * Gives typed access to the label and the colour swatch of the item_style_orbita_color row.
 * inflate creates the row, adds it to the parent on request, and delegates to bind. bind resolves
 * text before view_color and builds the binding only when both are present. viewColor is typed as
 * a plain View, so a view of any type with that id satisfies the lookup.
 */
package com.dorvelor.mobile.comercios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for a colour row of the style gallery (item_style_orbita_color).
 */
public final class ItemStyleOrbitaColorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView text;

    @NonNull
    public final View viewColor;

    public ItemStyleOrbitaColorBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView text, @NonNull View viewColor) {
        this.rootView = rootView;
        this.text = text;
        this.viewColor = viewColor;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStyleOrbitaColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent lets its layout params apply to the row; a null parent with
        // attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.item_style_orbita_color, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static ItemStyleOrbitaColorBinding bind(@NonNull View rootView) {
        // Set before each lookup, so when a lookup fails, the block exits with that view's id. For
        // example, a missing view_color is reported even though text was found.
        int id;
        missingId: {
            id = R.id.text;
            MaterialTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }
            id = R.id.view_color;
            View viewColor = ViewBindings.findChildViewById(rootView, id);
            if (viewColor == null) {
                break missingId;
            }
            return new ItemStyleOrbitaColorBinding((ConstraintLayout) rootView, text, viewColor);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
