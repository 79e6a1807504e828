/*
 * Holds the views of the address dialog: a close button, an image, title, subtitle and content
 * texts, and phone and WhatsApp buttons. There is no bind method. inflate builds the binding
 * straight from the inflated root, and the private constructor resolves every field by
 * findViewById at that moment.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for the address dialog (fragment_dialog_address): close button, icon, texts and the phone
 * and WhatsApp buttons.
 */
public final class FragmentDialogAddressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final MaterialButton btnInfoClose;
    @NonNull
    public final ImageView imgInfo;
    @NonNull
    public final TextView tvInfoTitle;
    @NonNull
    public final TextView tvInfoSubtitle;
    @NonNull
    public final TextView tvInfoContent;
    @NonNull
    public final MaterialButton btnPhoneNumber;
    @NonNull
    public final MaterialButton btnWhatsapp;

    /**
     * Each lookup runs once, so views added or replaced under the root later are not reflected in
     * these fields.
     */
    private FragmentDialogAddressBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.btnInfoClose = rootView.findViewById(R.id.btnInfoClose);
        this.imgInfo = rootView.findViewById(R.id.imgInfo);
        this.tvInfoTitle = rootView.findViewById(R.id.tvInfoTitle);
        this.tvInfoSubtitle = rootView.findViewById(R.id.tvInfoSubtitle);
        this.tvInfoContent = rootView.findViewById(R.id.tvInfoContent);
        this.btnPhoneNumber = rootView.findViewById(R.id.btnPhoneNumber);
        this.btnWhatsapp = rootView.findViewById(R.id.btnWhatsapp);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDialogAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDialogAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so that root stays the dialog layout itself rather than the parent; it
        // is added to the parent afterwards only when requested.
        View root = inflater.inflate(R.layout.fragment_dialog_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast requires the layout's top view to be a LinearLayout. Even when attached, the
        // binding wraps the inflated root, not the parent.
        return new FragmentDialogAddressBinding((LinearLayout) root);
    }
}
