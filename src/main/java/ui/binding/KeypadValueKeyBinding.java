/*
 * Inflates the keypad's value-key layout, whose root is the MaterialTextView itself, so rootView
 * and label always refer to the same view. There are two inflate overloads. A parent typed as
 * RecyclerView picks the first, which also rejects a null result; any other ViewGroup picks the
 * second.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dorvelor.mobile.comercios.R;

/**
 * There is no bind method, so bindings come only from inflate.
 */
public final class KeypadValueKeyBinding implements ViewBinding {
    @NonNull
    public final com.google.android.material.textview.MaterialTextView rootView;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView label;

    public KeypadValueKeyBinding(@NonNull com.google.android.material.textview.MaterialTextView rootView,
            @NonNull com.google.android.material.textview.MaterialTextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    @NonNull
    public static KeypadValueKeyBinding inflate(@NonNull LayoutInflater inflater, RecyclerView parent) {
        // attachToRoot is false because a RecyclerView attaches item views itself, and the parent
        // only lends layout params.
        View root = inflater.inflate(R.layout.item_numeric_keypad_value_key, parent, false);
        if (root == null) {
            throw new NullPointerException("rootView");
        }

        com.google.android.material.textview.MaterialTextView label = (com.google.android.material.textview.MaterialTextView) root;

        return new KeypadValueKeyBinding(label, label);
    }

    /**
     * The same inflation for a parent given only as a ViewGroup (the keypad's own RecyclerView).
     */
    @NonNull
    public static KeypadValueKeyBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // Casts straight away with no null check, so a root that is not a MaterialTextView throws
        // ClassCastException.
        com.google.android.material.textview.MaterialTextView label =
                (com.google.android.material.textview.MaterialTextView) inflater.inflate(
                        R.layout.item_numeric_keypad_value_key, parent, false);
        return new KeypadValueKeyBinding(label, label);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
