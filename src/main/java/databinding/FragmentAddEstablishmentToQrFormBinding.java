/*
 * Resolves the views of the fragment_add_establishment_to_qr_form layout, whose root is a
 * ScrollView, into a holder with a title, a name text, an info image, a card list and a create
 * button. Callers either inflate the layout, which then calls bind, or bind an existing root. The
 * lookup order in bind decides which missing id is reported, and the holder does not change once
 * built.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.button.MaterialButton;

/**
 * QR form, establishments step: the point of sale and QR, an info icon, one card per brand and the create button.
 */
public final class FragmentAddEstablishmentToQrFormBinding implements ViewBinding {
    /**
     * findChildViewById searches each child's subtree, so the listed views can sit below the
     * ScrollView's content child rather than directly under it.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView txtFormTitle;

    @NonNull
    public final TextView tvSalePointAndQrName;

    @NonNull
    public final ImageView imvInfo;

    @NonNull
    public final RecyclerView rvCards;

    @NonNull
    public final MaterialButton btnRegistrationCreate;

    public FragmentAddEstablishmentToQrFormBinding(@NonNull ScrollView rootView, @NonNull TextView txtFormTitle, @NonNull TextView tvSalePointAndQrName, @NonNull ImageView imvInfo, @NonNull RecyclerView rvCards, @NonNull MaterialButton btnRegistrationCreate) {
        this.rootView = rootView;
        this.txtFormTitle = txtFormTitle;
        this.tvSalePointAndQrName = tvSalePointAndQrName;
        this.imvInfo = imvInfo;
        this.rvCards = rvCards;
        this.btnRegistrationCreate = btnRegistrationCreate;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddEstablishmentToQrFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddEstablishmentToQrFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the returned view is the ScrollView root that bind expects.
        // Attaching, if requested, happens afterwards and requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_add_establishment_to_qr_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static FragmentAddEstablishmentToQrFormBinding bind(@NonNull View rootView) {
        // Tracks the last id tried. For example, if only btnRegistrationCreate is absent, four
        // lookups succeed and the message names R.id.btnRegistrationCreate.
        int id;
        missingId: {
            id = R.id.txtFormTitle;
            TextView txtFormTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtFormTitle == null) {
                break missingId;
            }

            id = R.id.tvSalePointAndQrName;
            TextView tvSalePointAndQrName = ViewBindings.findChildViewById(rootView, id);
            if (tvSalePointAndQrName == null) {
                break missingId;
            }

            id = R.id.imvInfo;
            ImageView imvInfo = ViewBindings.findChildViewById(rootView, id);
            if (imvInfo == null) {
                break missingId;
            }

            id = R.id.rvCards;
            RecyclerView rvCards = ViewBindings.findChildViewById(rootView, id);
            if (rvCards == null) {
                break missingId;
            }

            id = R.id.btnRegistrationCreate;
            MaterialButton btnRegistrationCreate = ViewBindings.findChildViewById(rootView, id);
            if (btnRegistrationCreate == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a ScrollView.
            return new FragmentAddEstablishmentToQrFormBinding((ScrollView) rootView, txtFormTitle, tvSalePointAndQrName, imvInfo, rvCards, btnRegistrationCreate);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // shows a readable id rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
