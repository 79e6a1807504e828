/*
 * Binds the information hub layout, whose root is a FrameLayout, and exposes the settings list,
 * the disclaimer text, a constraint Group and the send button. The inflate overloads pass the
 * layout root to bind. bind confirms that all four views exist before building an instance that
 * cannot change, and otherwise throws, naming the first absent id. The public constructor also
 * lets a caller build an instance from views it already holds, which skips those checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for the compliance information hub: the settings list, the disclaimer and the send button.
 */
public final class FragmentInformationSettingsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView rvSettings;

    @NonNull
    public final TextView disclaimerText;

    /**
     * A ConstraintLayout Group: setting its visibility changes the visibility of the views it
     * references.
     */
    @NonNull
    public final Group disclaimerGroup;

    @NonNull
    public final MaterialButton btnSendDocumentation;

    /**
     * Public, so nothing here requires the arguments to be non-null or to come from one layout.
     */
    public FragmentInformationSettingsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvSettings, @NonNull TextView disclaimerText, @NonNull Group disclaimerGroup, @NonNull MaterialButton btnSendDocumentation) {
        this.rootView = rootView;
        this.rvSettings = rvSettings;
        this.disclaimerText = disclaimerText;
        this.disclaimerGroup = disclaimerGroup;
        this.btnSendDocumentation = btnSendDocumentation;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInformationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInformationSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so the parent only supplies layout params. A true flag with
        // a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_information_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static FragmentInformationSettingsBinding bind(@NonNull View rootView) {
        // Example: if rvSettings and disclaimerText resolve but disclaimerGroup does not, id is
        // left at R.id.disclaimerGroup and the message names it.
        int id;
        missingId: {
            id = R.id.rvSettings;
            RecyclerView rvSettings = ViewBindings.findChildViewById(rootView, id);
            if (rvSettings == null) {
                break missingId;
            }

            id = R.id.disclaimerText;
            TextView disclaimerText = ViewBindings.findChildViewById(rootView, id);
            if (disclaimerText == null) {
                break missingId;
            }

            id = R.id.disclaimerGroup;
            Group disclaimerGroup = ViewBindings.findChildViewById(rootView, id);
            if (disclaimerGroup == null) {
                break missingId;
            }

            id = R.id.btnSendDocumentation;
            MaterialButton btnSendDocumentation = ViewBindings.findChildViewById(rootView, id);
            if (btnSendDocumentation == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a FrameLayout.
            return new FragmentInformationSettingsBinding((FrameLayout) rootView, rvSettings, disclaimerText, disclaimerGroup, btnSendDocumentation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
