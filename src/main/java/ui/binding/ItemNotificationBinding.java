/*
 * Wraps an already inflated notification item and fills seven view references from it in the
 * constructor. There is no inflate method, so callers inflate the layout themselves and pass the
 * root to bind. Lookups are plain findViewById calls with no presence check.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorvelor.mobile.comercios.R;

/**
 * Binding for item_notification: one notification (background, title, message, time, its link
 * action and the divider below it).
 */
public final class ItemNotificationBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final View viewItem;
    @NonNull
    public final View background;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvAction;

    /**
     * Each field is filled by findViewById on the root and nothing is checked, so a field holds
     * whatever that lookup returns for the given view.
     */
    private ItemNotificationBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.viewItem = rootView.findViewById(R.id.view_item);
        this.background = rootView.findViewById(R.id.background);
        this.divider = rootView.findViewById(R.id.divider);
        this.tvTitle = rootView.findViewById(R.id.tv_title);
        this.tvMessage = rootView.findViewById(R.id.tv_message);
        this.tvTime = rootView.findViewById(R.id.tv_time);
        this.tvAction = rootView.findViewById(R.id.tv_action);
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the view passed to bind, typed as a plain View because the root type is not
        // fixed here.
        return rootView;
    }

    @NonNull
    public static ItemNotificationBinding bind(@NonNull View rootView) {
        // Only entry point: it wraps the given view, and every call builds a new binding that
        // repeats the lookups.
        return new ItemNotificationBinding(rootView);
    }
}
