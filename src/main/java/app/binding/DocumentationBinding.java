/*
 * Binds the documentation screen to its row list and its send button. inflate builds the layout
 * and passes the root to bind. bind fails when either view is missing, so the screen can attach an
 * adapter to the list and a listener to the button straight away.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for the compliance documentation screen: the document rows and the send button.
 */
public final class DocumentationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The list view only; its adapter and layout manager must be set by the code that uses this
     * binding.
     */
    @NonNull
    public final RecyclerView rvDataCompliance;

    @NonNull
    public final MaterialButton btnSend;

    public DocumentationBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvDataCompliance, @NonNull MaterialButton btnSend) {
        this.rootView = rootView;
        this.rvDataCompliance = rvDataCompliance;
        this.btnSend = btnSend;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DocumentationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DocumentationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching and added to parent afterwards only on request; a null parent
        // with attachToParent true makes addView throw.
        View root = inflater.inflate(R.layout.fragment_compliance_documentation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static DocumentationBinding bind(@NonNull View rootView) {
        int id;
        // The list is checked before the button, so the list is reported when both are missing.
        missingId: {
            id = R.id.rvDataCompliance;
            RecyclerView rvDataCompliance = ViewBindings.findChildViewById(rootView, id);
            if (rvDataCompliance == null) {
                break missingId;
            }

            id = R.id.btnSend;
            MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new DocumentationBinding((LinearLayout) rootView, rvDataCompliance, btnSend);
        }
        // For example, if only btnSend is missing, id holds R.id.btnSend and its resource name
        // ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
