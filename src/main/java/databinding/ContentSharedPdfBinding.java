/*
 * The binding covers a LinearLayout root holding one share button. inflate feeds bind, which finds
 * sharedPdf with ViewBindings.findChildViewById. bind either builds the binding or throws a
 * NullPointerException naming that id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvelor.mobile.comercios.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for the share sheet of a liquidation's details (content_shared_pdf).
 */
public final class ContentSharedPdfBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton sharedPdf;

    public ContentSharedPdfBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton sharedPdf) {
        this.rootView = rootView;
        this.sharedPdf = sharedPdf;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentSharedPdfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentSharedPdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only provides layout params here. Attaching is a separate addView, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.content_shared_pdf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in order; the first one missing is named in the exception.
     */
    @NonNull
    public static ContentSharedPdfBinding bind(@NonNull View rootView) {
        int id;
        // There is a single view, so id is always R.id.sharedPdf when the break is taken, and the
        // message can only name that id.
        missingId: {
            id = R.id.sharedPdf;
            MaterialButton sharedPdf = ViewBindings.findChildViewById(rootView, id);
            if (sharedPdf == null) {
                break missingId;
            }

            return new ContentSharedPdfBinding((LinearLayout) rootView, sharedPdf);
        }
        // This line is reachable only through the break above. getResourceName gives the full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
