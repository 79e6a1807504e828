package com.evdenor.manager;

import android.content.Context;

import com.evdenor.manager.shortcutbadger.ShortcutBadger;

/**
 * Stores the message-center badge count, can sync it with the server, and draws it on the app
 * icon.
 */
class PIOBadgeManager implements PIOCompletionListener {

    private static PIOBadgeManager INSTANCE;
    private Context mContext;
    private EvdeNorPersistenceManager mPersistenceManager;
    private boolean mIsForceSetBadge;
    private int mBadgeCount;
    private PIOBadgeRequestManager mBadgeRequestManager;
    private PIOBadgeSyncListener mBadgeSyncListener;

    private PIOBadgeManager(final Context context) {
        mContext = context;
        mPersistenceManager = new EvdeNorPersistenceManager(mContext);
        mBadgeRequestManager = new PIOBadgeRequestManager();
        mBadgeRequestManager.init(mContext);
        mBadgeRequestManager.registerCompletionListener(this);
    }

    /**
     * Static method to retrieve an instance of PIOBadgeManager
     *
     * @param context - Registered context
     * @return PIOBadgeManager object
     */
    public static PIOBadgeManager getInstance(final Context context) {

        // The instance is created lazily without locking. Only the first caller's context is kept.
        if (INSTANCE == null) {
            INSTANCE = new PIOBadgeManager(context);

        }
        return INSTANCE;
    }

    /**
     * @return the sync badge count
     * returns saved badge count
     */
    public int getBadgeCount() {
        return mPersistenceManager.getInt("msg_center_badge_count");
    }

    public boolean isBadgingEnabled() {
        return mPersistenceManager.getBoolean("messageCenterBadgingEnabled", true);
    }

    @Override
    public void onFailure(final String response) {

        // When the sync fails, the badge is still drawn only if the caller asked to force it.
        if (mIsForceSetBadge) {
            showBadgeOnAppIcon(mBadgeCount);
        }

        // The listener is whatever the last setBadgeCount call stored. It is null if only the
        // two-argument overload was used.
        if (mBadgeSyncListener != null) {
            mBadgeSyncListener.onBadgeSyncedFailure(response);
        }

    }

    @Override
    public void onSuccess(final String response) {

        showBadgeOnAppIcon(mBadgeCount);
        if (mBadgeSyncListener != null) {
            mBadgeSyncListener.onBadgeSyncedSuccess(response);
        }

    }

    /**
     * Sets or replaces the badge count, if message center badging is enabled.
     *
     * @param badgeCount       - The badge count to be set
     * @param syncWithServer   - The syncWithServer flag
     *                         true - sync message center badge count with server
     *                         false - do not sync message center badge count with server
     * @param forceSetBadge    show the badge on the app icon even if the sync fails
     * @param badgeSyncListener - listener to get success or failure response
     */
    public void setBadgeCount(final int badgeCount,
                              boolean forceSetBadge,
                              boolean syncWithServer,
                              PIOBadgeSyncListener badgeSyncListener) {

        // Negative counts are rejected before any state changes. Zero is accepted.
        if (!isCountValid(badgeCount)) {
            PIOLogger.d("PIOBM Badge Count value should be greater than or equal to 0");
            return;
        }

        mBadgeSyncListener = badgeSyncListener;
        mIsForceSetBadge = forceSetBadge;
        setBadgeCount(badgeCount, syncWithServer);
    }

    /**
     * @param badgingEnabled - Stores the boolean value to the flag
     */
    public void setBadgingEnabled(final boolean badgingEnabled) {

        mPersistenceManager.putBoolean("messageCenterBadgingEnabled",
                badgingEnabled);
    }

    public void showBadgeOnAppIcon(final int count) {
        PIOLogger.d("PIOBM SBOAI" + count);
        try {
            // Launcher badging can throw on some devices, so errors are logged and ignored.
            ShortcutBadger.applyCount(mContext, count);

        } catch (Exception e) {
            PIOLogger.d("PIOBM sBOAI error :" + e);
        }
    }

    private boolean isCountValid(final int count) {

        return count >= 0;
    }

    public void setBadgeCount(final int badgeCount, final boolean syncWithServer) {

        boolean isMessageCenterBadgingEnabled = isBadgingEnabled();

        PIOMessageCenterManager messageCenterManager = PIOMessageCenterManager.getInstance(mContext);
        messageCenterManager.isMessageCenterEnabled();
        // The count is kept in a field so that the async completion callbacks can draw the same
        // value later.
        mBadgeCount = badgeCount;

        if (isMessageCenterBadgingEnabled) {
            PIOLogger.d("PIOBM sBC"
                    + isMessageCenterBadgingEnabled + syncWithServer );

            // The count is saved before the sync starts, so it is kept even if the request fails.
            mPersistenceManager.putInt("msg_center_badge_count", badgeCount);

            if (syncWithServer) {
                mBadgeRequestManager.sendRequest(badgeCount);
            } else {

                showBadgeOnAppIcon(badgeCount);
            }
        } else {
            PIOLogger.v("Please enable message center badging by using setIsMessageCenterBadgingEnabled() API");
        }
    }
}
