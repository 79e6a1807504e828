/*
 * Binds the proof upload layout, whose root is itself the scrolling container, to a step text, a
 * document list and two buttons. inflate creates the layout and passes the root to bind. bind
 * looks up only the four child views, because the root is taken from its argument, not searched
 * for. getRoot and scrPersonInfo return the same scroll view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for the proof-of-registration upload screen: the document pages and the save button.
 */
public final class ComplianceProofBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Not looked up by id: the constructor assigns the root to it, so it can never be reported
     * missing and always equals getRoot().
     */
    @NonNull
    public final NestedScrollView scrPersonInfo;

    @NonNull
    public final TextView tvStepDNI;

    @NonNull
    public final RecyclerView rvDocument;

    @NonNull
    public final MaterialButton btnSave;

    /**
     * A second, separate button found by its own id; btnSave and continueButton are two views, and
     * a listener set on one does not apply to the other.
     */
    @NonNull
    public final MaterialButton continueButton;

    /**
     * Takes no scrPersonInfo argument; that field is derived from rootView.
     */
    public ComplianceProofBinding(@NonNull NestedScrollView rootView, @NonNull TextView tvStepDNI, @NonNull RecyclerView rvDocument, @NonNull MaterialButton btnSave, @NonNull MaterialButton continueButton) {
        this.rootView = rootView;
        this.scrPersonInfo = rootView;
        this.tvStepDNI = tvStepDNI;
        this.rvDocument = rvDocument;
        this.btnSave = btnSave;
        this.continueButton = continueButton;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ComplianceProofBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComplianceProofBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.compliance_proof, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static ComplianceProofBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The search covers only the root's descendants, which is why the root's own view is
            // not part of these checks.
            id = R.id.tvStepDNI;
            TextView tvStepDNI = ViewBindings.findChildViewById(rootView, id);
            if (tvStepDNI == null) {
                break missingId;
            }

            id = R.id.rvDocument;
            RecyclerView rvDocument = ViewBindings.findChildViewById(rootView, id);
            if (rvDocument == null) {
                break missingId;
            }

            id = R.id.btnSave;
            MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.continueButton;
            MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the root is a NestedScrollView.
            return new ComplianceProofBinding((NestedScrollView) rootView, tvStepDNI, rvDocument, btnSave, continueButton);
        }
        // For example, if btnSave is absent, id is R.id.btnSave here and the exception names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
