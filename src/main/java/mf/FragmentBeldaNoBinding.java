/*
 * View binding for the paper roll request screen. inflate builds the layout under a
 * ConstraintLayout root, and the private constructor fetches each view by id once. The two Group
 * fields let the screen show or hide sets of views with one call, since a ConstraintLayout Group
 * passes its visibility to every view it references.
 */
package mf;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.melvalor.core_app.viewcustom.stateview.StateView;

/**
 * Binding for the paper roll request (fragment_belda_no): the terminal chooser, the delivery address
 * and roll amounts, the disclaimer, the main button and the state view.
 */
public final class FragmentBeldaNoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout cardContent;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final TextInputEditText tvDevice;
    @NonNull
    public final MaterialButton btContact;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final RecyclerView rvRolls;
    @NonNull
    public final MaterialTextView tvDisclaimer;
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final Group grpBeldaNo;
    @NonNull
    public final Group grpPaperDeviceData;
    @NonNull
    public final StateView itemState;

    /**
     * findViewById searches every depth under the root, so each id resolves wherever it is nested.
     */
    private FragmentBeldaNoBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.cardContent = rootView.findViewById(R.id.cardContent);
        this.inputLayout = rootView.findViewById(R.id.inputLayout);
        this.tvDevice = rootView.findViewById(R.id.tvDevice);
        this.btContact = rootView.findViewById(R.id.btContact);
        this.tvAddress = rootView.findViewById(R.id.tvAddress);
        this.rvRolls = rootView.findViewById(R.id.rvRolls);
        this.tvDisclaimer = rootView.findViewById(R.id.tvDisclaimer);
        this.button = rootView.findViewById(R.id.button);
        this.grpBeldaNo = rootView.findViewById(R.id.grpBeldaNo);
        this.grpPaperDeviceData = rootView.findViewById(R.id.grpPaperDeviceData);
        this.itemState = rootView.findViewById(R.id.itemState);
    }

    /**
     * The return type is narrowed to ConstraintLayout, more specific than ViewBinding's View.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBeldaNoBinding inflate(@NonNull LayoutInflater inflater) {
        // The parentless form: no layout params from a parent and nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBeldaNoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached, with parent used only for layout params. When attachToParent is
        // true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_belda_no, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The layout's root element must be a ConstraintLayout or this cast throws.
        return new FragmentBeldaNoBinding((ConstraintLayout) root);
    }
}
