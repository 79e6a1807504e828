/*
 * View binding for the terminal chooser sheet. inflate builds the layout, and the private
 * constructor fetches each view by id once, keeping the references in final fields for the screen
 * to use.
 */
package mf;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.melvalor.core_app.viewcustom.stateview.StateView;

/**
 * Binding for the terminal chooser sheet (fragment_belda_no_devices_sheet). The search field's
 * layout is reachable both as tilSearchDevices and as inputLayout.
 */
public final class BeldaNoDevicesSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final MaterialToolbar tblBeldaNo;
    @NonNull
    public final MaterialTextView tvBeldaNoDescription;
    @NonNull
    public final TextInputLayout tilSearchDevices;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final TextInputEditText tiSearchDevices;
    @NonNull
    public final NestedScrollView scrollContainer;
    @NonNull
    public final RecyclerView rvBeldaNoDevices;
    @NonNull
    public final StateView itemState;

    /**
     * findViewById searches the whole tree under the root, so each id resolves at whatever depth
     * it is nested.
     */
    private BeldaNoDevicesSheetBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.tblBeldaNo = rootView.findViewById(R.id.tblBeldaNo);
        this.tvBeldaNoDescription = rootView.findViewById(R.id.tvBeldaNoDescription);
        this.tilSearchDevices = rootView.findViewById(R.id.tilSearchDevices);
        // Copied from tilSearchDevices rather than looked up again, so both names hold one
        // reference and a change through either shows on the same field.
        this.inputLayout = this.tilSearchDevices;
        this.tiSearchDevices = rootView.findViewById(R.id.tiSearchDevices);
        this.scrollContainer = rootView.findViewById(R.id.scrollContainer);
        this.rvBeldaNoDevices = rootView.findViewById(R.id.rvBeldaNoDevices);
        this.itemState = rootView.findViewById(R.id.itemState);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BeldaNoDevicesSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // The parentless form: no layout params from a parent and nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BeldaNoDevicesSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached, with parent used only for layout params. When attachToParent is
        // true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_belda_no_devices_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast requires a LinearLayout as the layout's root.
        return new BeldaNoDevicesSheetBinding((LinearLayout) root);
    }
}
