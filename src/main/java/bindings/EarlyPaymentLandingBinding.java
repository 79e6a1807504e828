/*
 * Binds fragment_early_payment_landing differently from the bind-style bindings. The private
 * constructor looks up every field with findViewById on the root and checks none of them. The only
 * way to create it is inflate with an inflater, which inflates without a parent and wraps the
 * root. The binding keeps only these references.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.melvalor.core_app.viewcustom.stateview.StateView;

/**
 * Binding for the early-payment landing (fragment_early_payment_landing): the toolbar, the offer
 * list, and the establishments container with its carousel, title, tabs, buttons, list and state.
 */
public final class EarlyPaymentLandingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final MaterialToolbar tblChargeBackHistory;
    @NonNull
    public final RecyclerView rvLanding;
    @NonNull
    public final FrameLayout containerLandingEstablishment;
    @NonNull
    public final RecyclerView rvCarousel;
    @NonNull
    public final TextView txtTitle;
    @NonNull
    public final RadioGroup toggleButton;
    @NonNull
    public final RadioButton btnActive;
    @NonNull
    public final RadioButton btnInactive;
    @NonNull
    public final MaterialButton btnAllActive;
    @NonNull
    public final Group grpAllActive;
    @NonNull
    public final RecyclerView rvEstablishments;
    @NonNull
    public final StateView stateView;
    @NonNull
    public final MaterialButton btnAddEstablishment;

    /**
     * A view whose id is absent from the layout leaves its field null here instead of causing a
     * throw.
     */
    private EarlyPaymentLandingBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.tblChargeBackHistory = rootView.findViewById(R.id.tbl_charge_back_history);
        this.rvLanding = rootView.findViewById(R.id.rv_landing);
        this.containerLandingEstablishment = rootView.findViewById(R.id.container_landing_establishment);
        this.rvCarousel = rootView.findViewById(R.id.rv_carousel);
        this.txtTitle = rootView.findViewById(R.id.txtTitle);
        this.toggleButton = rootView.findViewById(R.id.toggle_button);
        this.btnActive = rootView.findViewById(R.id.btnActive);
        this.btnInactive = rootView.findViewById(R.id.btnInactive);
        this.btnAllActive = rootView.findViewById(R.id.btn_all_active);
        // A ConstraintLayout Group that shows or hides its referenced views together with
        // btnAllActive.
        this.grpAllActive = rootView.findViewById(R.id.grp_all_active);
        this.rvEstablishments = rootView.findViewById(R.id.rv_establishments);
        // The StateView comes from the app's own view library.
        this.stateView = rootView.findViewById(R.id.stateView);
        this.btnAddEstablishment = rootView.findViewById(R.id.btn_add_establishment);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * There is no overload with a parent and no static bind, so the root is always created
     * detached and without parent layout params.
     */
    @NonNull
    public static EarlyPaymentLandingBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_early_payment_landing, null, false);
        // The cast requires the layout's root to be a ConstraintLayout.
        return new EarlyPaymentLandingBinding((ConstraintLayout) root);
    }
}
