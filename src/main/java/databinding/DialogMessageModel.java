/*
 * The binding holds the notification screen's views under a ConstraintLayout root, all of them
 * already found by its caller. It has no inflate or bind, so the caller does every lookup and the
 * constructor stores each view as given.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.melvalor.core_app.viewcustom.stateview.StateView;

/**
 * Binding for fragment_notification (NotificationFragment): the state view, the list, the toolbar
 * and the unread count.
 */
public final class DialogMessageModel implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final StateView itemState;
    @NonNull
    public final RecyclerView rvwNotification;
    @NonNull
    public final MaterialToolbar tblNotification;
    @NonNull
    public final MaterialTextView tvCount;

    public DialogMessageModel(@NonNull ConstraintLayout rootView, @NonNull StateView itemState,
            @NonNull RecyclerView rvwNotification, @NonNull MaterialToolbar tblNotification,
            @NonNull MaterialTextView tvCount) {
        this.rootView = rootView;
        this.itemState = itemState;
        this.rvwNotification = rvwNotification;
        this.tblNotification = tblNotification;
        this.tvCount = tvCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
