/*
 * Binds the small more-information note layout: a LinearLayout root with a single TextView.
 * inflate inflates it and hands the root to bind, which looks up tvMoreInfo and throws with its
 * resource name when it is absent. A built binding therefore always has the text view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;

/**
 * The more-information note under the establishment number field of the sign-up.
 */
public final class ItemNewUserMoreInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvMoreInfo;

    public ItemNewUserMoreInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMoreInfo) {
        this.rootView = rootView;
        this.tvMoreInfo = tvMoreInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewUserMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewUserMoreInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false. With attachToParent true, the root is added to parent
        // afterwards, so parent must then be non-null.
        View root = inflater.inflate(R.layout.item_new_user_more_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static ItemNewUserMoreInfoBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, the labeled block either returns the binding or breaks with id
        // equal to R.id.tvMoreInfo.
        missingId: {
            id = R.id.tvMoreInfo;
            TextView tvMoreInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreInfo == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a LinearLayout.
            return new ItemNewUserMoreInfoBinding((LinearLayout) rootView, tvMoreInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
