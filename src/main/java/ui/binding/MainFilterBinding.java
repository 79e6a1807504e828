/*
 * Binds a filter screen with a close button, a clear button, an apply button and four
 * MainFilterHeaderView sections. inflate is the only entry point; it inflates the layout with no
 * parent and hands the root to the private constructor, which fills each field with findViewById.
 * Nothing is checked, so the fields reflect whatever the layout provides under those ids.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorvelor.mobile.comercios.R;
import com.melvalor.core_app.viewcustom.filterheader.MainFilterHeaderView;

/**
 * Binding for fragment_main_filter (MainFilterFragment): the close button, the four sections
 * (sale method, brand, bank, establishments), "clear" and "apply".
 */
public final class MainFilterBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageButton cancel;
    @NonNull
    public final Button btnClear;
    @NonNull
    public final Button btnSelected;
    @NonNull
    public final MainFilterHeaderView filterSaleMethod;
    @NonNull
    public final MainFilterHeaderView filterBrand;
    @NonNull
    public final MainFilterHeaderView filterBank;
    @NonNull
    public final MainFilterHeaderView filterEstablishment;

    /**
     * Fills all seven fields from the given root with findViewById; the order does not matter
     * because the lookups are independent.
     */
    private MainFilterBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.cancel = rootView.findViewById(R.id.cancel);
        this.btnClear = rootView.findViewById(R.id.btnClear);
        this.btnSelected = rootView.findViewById(R.id.btnSelected);
        this.filterSaleMethod = rootView.findViewById(R.id.filterSaleMethod);
        this.filterBrand = rootView.findViewById(R.id.filterBrand);
        this.filterBank = rootView.findViewById(R.id.filterBank);
        this.filterEstablishment = rootView.findViewById(R.id.filterEstablishment);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MainFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attach, so the root has no parent-resolved layout
        // parameters and the caller decides where it goes.
        return new MainFilterBinding(inflater.inflate(R.layout.fragment_main_filter, null, false));
    }
}
