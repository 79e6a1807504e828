/*
 * View binding for one terminal row. bind wraps an existing row view, and inflate creates one and
 * then wraps it, so a list adapter can use either.
 */
package mf;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for a terminal row of the paper roll request's sheet (item_devices_paper_input).
 */
public final class ItemDevicesBeldaNoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView imgDevices;
    @NonNull
    public final MaterialTextView tvDeviceType;
    @NonNull
    public final MaterialTextView tvDeviceNumber;

    /**
     * findViewById searches the whole row, so each id resolves wherever it is nested.
     */
    private ItemDevicesBeldaNoBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.imgDevices = rootView.findViewById(R.id.imgDevices);
        this.tvDeviceType = rootView.findViewById(R.id.tvDeviceType);
        this.tvDeviceNumber = rootView.findViewById(R.id.tvDeviceNumber);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * bind does no inflation, so it suits a row view that already exists. The view must be a
     * LinearLayout or the cast throws.
     */
    @NonNull
    public static ItemDevicesBeldaNoBinding bind(@NonNull View root) {
        return new ItemDevicesBeldaNoBinding((LinearLayout) root);
    }

    @NonNull
    public static ItemDevicesBeldaNoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached, with parent used only for layout params. Attaching follows only on
        // request, and then parent must be non-null.
        View root = inflater.inflate(R.layout.item_devices_paper_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
