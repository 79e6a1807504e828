/*
 * Binds the views of main_filter_establishment: toolbar, back control, select-all box, search
 * field, results list, and clear and apply buttons. inflate always inflates detached, attaches the
 * root only on request, and then calls bind. bind looks up the eight views in a fixed order and
 * stops at the first one missing. It throws a NullPointerException naming that id, so no partly
 * filled binding ever exists. The binding holds only final references and keeps no state of its
 * own.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for main_filter_establishment: the establishments section of the main filter (search, select all, list, clear and apply).
 */
public final class MainFilterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar toolbarFilter;

    /**
     * Typed as plain View, so the back control can be any kind of view in the layout.
     */
    @NonNull
    public final View btnBack;

    @NonNull
    public final CheckBox selectionCheck;

    @NonNull
    public final TextInputLayout tilSearch;

    /**
     * The editable text inside tilSearch. Both are bound so callers can reach both the layout's
     * decorations and the text.
     */
    @NonNull
    public final TextInputEditText tiSearch;

    @NonNull
    public final RecyclerView rvDataFilter;

    @NonNull
    public final MaterialButton btnClear;

    @NonNull
    public final MaterialButton btnSelected;

    /**
     * Stores already-found views with no checks. bind is the checked way in.
     */
    public MainFilterBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbarFilter, @NonNull View btnBack, @NonNull CheckBox selectionCheck, @NonNull TextInputLayout tilSearch, @NonNull TextInputEditText tiSearch, @NonNull RecyclerView rvDataFilter, @NonNull MaterialButton btnClear, @NonNull MaterialButton btnSelected) {
        this.rootView = rootView;
        this.toolbarFilter = toolbarFilter;
        this.btnBack = btnBack;
        this.selectionCheck = selectionCheck;
        this.tilSearch = tilSearch;
        this.tiSearch = tiSearch;
        this.rvDataFilter = rvDataFilter;
        this.btnClear = btnClear;
        this.btnSelected = btnSelected;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach is false here so inflate returns the root itself. Adding it to the parent happens
        // only in the branch below.
        View root = inflater.inflate(R.layout.main_filter_establishment, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent fails here with a NullPointerException from
            // the addView call.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static MainFilterBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup sets id before it runs. A null result breaks out of this block, and id then
        // names the view that failed.
        missingId: {
            id = R.id.toolbarFilter;
            MaterialToolbar toolbarFilter = ViewBindings.findChildViewById(rootView, id);
            if (toolbarFilter == null) {
                break missingId;
            }

            id = R.id.btnBack;
            // findChildViewById searches the root's descendants for the id and returns null when
            // no view has it.
            View btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.selectionCheck;
            CheckBox selectionCheck = ViewBindings.findChildViewById(rootView, id);
            if (selectionCheck == null) {
                break missingId;
            }

            id = R.id.tilSearch;
            TextInputLayout tilSearch = ViewBindings.findChildViewById(rootView, id);
            if (tilSearch == null) {
                break missingId;
            }

            id = R.id.tiSearch;
            TextInputEditText tiSearch = ViewBindings.findChildViewById(rootView, id);
            if (tiSearch == null) {
                break missingId;
            }

            id = R.id.rvDataFilter;
            RecyclerView rvDataFilter = ViewBindings.findChildViewById(rootView, id);
            if (rvDataFilter == null) {
                break missingId;
            }

            id = R.id.btnClear;
            MaterialButton btnClear = ViewBindings.findChildViewById(rootView, id);
            if (btnClear == null) {
                break missingId;
            }

            id = R.id.btnSelected;
            MaterialButton btnSelected = ViewBindings.findChildViewById(rootView, id);
            if (btnSelected == null) {
                break missingId;
            }

            // Runs only when all eight lookups succeeded. The cast requires the layout root to be
            // a LinearLayout, or it throws ClassCastException.
            return new MainFilterBinding((LinearLayout) rootView, toolbarFilter, btnBack, selectionCheck, tilSearch, tiSearch, rvDataFilter, btnClear, btnSelected);
        }
        // Turns the failing id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
