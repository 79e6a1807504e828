/*
 * Delivers each tracked event synchronously, in registration order, to every registered listener.
 */
package com.evdenor.manager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands every tracked event to the registered listeners.
 */
enum PIOEventManager {
    INSTANCE;

    /**
     * A copy-on-write list, so trackEvent iterates a snapshot and listeners may register while an
     * event is being delivered.
     */
    private final List<PIOEventListener> mListeners = new CopyOnWriteArrayList<>();

    public void registerEventListener(PIOEventListener listener) {
        // A listener that is already present is not added again.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void trackEvent(PIOEvent event) {
        for (PIOEventListener listener : mListeners) {
            listener.onEventTracked(event);
        }
    }

    interface PIOEventListener {
        void onEventTracked(PIOEvent event);
    }
}
