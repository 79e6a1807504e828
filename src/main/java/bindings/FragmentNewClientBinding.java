/*
 * Gives the client-type choice screen its views as fields. The static inflate methods create the
 * layout and pass its root to the private constructor, which looks up each child by id once. There
 * is no bind method, so a binding of this class can only come from inflate.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dorvelor.mobile.comercios.R;

/**
 * Binding for the client-type choice (fragment_new_client): the two option cards with their radios,
 * the message, the loading view and Continue.
 */
public final class FragmentNewClientBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout cvAlreadyClient;
    @NonNull
    public final LinearLayout cvNotClient;
    @NonNull
    public final RadioButton alreadyClientRadio;
    @NonNull
    public final RadioButton notClientRadio;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ProgressBar loadingView;
    @NonNull
    public final Button btnContinue;

    /**
     * Every field is read from this one root, so all of them belong to the same view tree for as
     * long as the binding lives.
     */
    private FragmentNewClientBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.cvAlreadyClient = rootView.findViewById(R.id.cvAlreadyClient);
        this.cvNotClient = rootView.findViewById(R.id.cvNotClient);
        this.alreadyClientRadio = rootView.findViewById(R.id.alreadyClientRadio);
        this.notClientRadio = rootView.findViewById(R.id.notClientRadio);
        this.messageText = rootView.findViewById(R.id.messageText);
        this.loadingView = rootView.findViewById(R.id.loadingView);
        this.btnContinue = rootView.findViewById(R.id.btnContinue);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewClientBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewClientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so that a given parent still supplies layout params, then
        // adds the root itself only when asked. A non-null parent is required when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.fragment_new_client, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast holds only while the layout's root is a LinearLayout.
        return new FragmentNewClientBinding((LinearLayout) root);
    }
}
