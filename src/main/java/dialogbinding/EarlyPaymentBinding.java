/*
 * Binds the early-payment sheet, with the constructor doing all the work. inflate inflates the
 * layout with no parent and passes the cast root in, and the constructor looks every view up by
 * id. There is no bind method and no parent overload, so the root is always created detached and
 * the caller attaches it.
 */
package dialogbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Binding for the early-payment bottom sheet (dialog_early_payment): close icon, loading bar,
 * state image, texts, the terms check, the send and link buttons and the group holding them.
 */
public final class EarlyPaymentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout bottomSheet;
    @NonNull
    public final ImageView imvClose;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final ImageView imgState;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvNumberOfEstablishments;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final MaterialCheckBox cZenroVioTermsConditions;
    @NonNull
    public final MaterialButton btnSend;
    @NonNull
    public final MaterialButton btnLink;
    @NonNull
    public final Group grpActivateEstablishment;

    private EarlyPaymentBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        // bottomSheet and rootView are the same ConstraintLayout, so the root is reachable under
        // both names.
        this.bottomSheet = rootView;
        // Each field takes whatever findViewById returns for its id; the search covers the root
        // and all of its descendants.
        this.imvClose = rootView.findViewById(R.id.imv_close);
        this.loadingBar = rootView.findViewById(R.id.loading_bar);
        this.imgState = rootView.findViewById(R.id.img_state);
        this.tvTitle = rootView.findViewById(R.id.tv_title);
        this.tvNumberOfEstablishments = rootView.findViewById(R.id.tv_number_of_establishments);
        this.tvDescription = rootView.findViewById(R.id.tv_description);
        this.cZenroVioTermsConditions = rootView.findViewById(R.id.c_zenro_vio_terms_conditions);
        this.btnSend = rootView.findViewById(R.id.btn_send);
        this.btnLink = rootView.findViewById(R.id.btn_link);
        // A Group is a ConstraintLayout helper: setting its visibility applies to every view it
        // references.
        this.grpActivateEstablishment = rootView.findViewById(R.id.grp_activate_establishment);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EarlyPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not applied; the container it is
        // later added to supplies its params.
        View root = inflater.inflate(R.layout.dialog_early_payment, null, false);
        return new EarlyPaymentBinding((ConstraintLayout) root);
    }
}
