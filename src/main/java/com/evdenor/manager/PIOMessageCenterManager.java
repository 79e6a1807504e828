/*
 * Keeps the message-center flag in persisted storage and clears the launcher badge on reset.
 * getInstance creates one instance per process on its first call and keeps that call's Context;
 * the Context passed to any later call is ignored.
 */
package com.evdenor.manager;

import android.content.Context;

/**
 * Whether the message center is on, and its reset.
 */
class PIOMessageCenterManager {

    private static PIOMessageCenterManager INSTANCE;
    private final Context mContext;
    private final EvdeNorPersistenceManager mPersistenceManager;

    private PIOMessageCenterManager(Context context) {
        mContext = context;
        mPersistenceManager = new EvdeNorPersistenceManager(context);
    }

    public static synchronized PIOMessageCenterManager getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new PIOMessageCenterManager(context);
        }
        return INSTANCE;
    }

    public boolean isMessageCenterEnabled() {
        // Reads false until setMessageCenterEnabled has stored a value.
        return mPersistenceManager.getBoolean("messageCenterEnabled", false);
    }

    public void setMessageCenterEnabled(boolean enabled) {
        mPersistenceManager.putBoolean("messageCenterEnabled", enabled);
    }

    /**
     * Forgets the badge count and clears it from the app icon.
     */
    public void resetMessageCenter() {
        PIOBadgeManager.getInstance(mContext).setBadgeCount(0, false);
    }
}
