package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

// Shared by several layouts; variant tells which one is held.
public final class ContainerBinding implements ViewBinding {
    /**
     * Any int chosen by the caller; no value changes the result, since every branch returns
     * rootView.
     */
    public final int variant;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View bar;

    /**
     * Typed Object so each layout can store whatever indicator it has; callers must cast to the
     * actual type.
     */
    @NonNull
    public final Object dotsIndicator;

    @NonNull
    public final View extra;

    /**
     * The caller supplies variant directly, unlike the other shared bindings where each
     * constructor fixes it.
     */
    public ContainerBinding(@NonNull ConstraintLayout rootView, @NonNull View bar,
            @NonNull Object dotsIndicator, @NonNull View extra, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.bar = bar;
        this.dotsIndicator = dotsIndicator;
        this.extra = extra;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        switch (variant) {
            case 0:
                return rootView;
            case 1:
                return rootView;
            default:
                return rootView;
        }
    }

    @Override
    @NonNull
    public View getRoot() {
        switch (variant) {
            case 0:
                return getRootLayout();
            case 1:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }
}
