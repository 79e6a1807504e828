/*
 * Publishes a badge count for the app's launcher activity as a broadcast carrying the count and
 * the activity's package and class names.
 */
package com.evdenor.manager.shortcutbadger;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Shows a count on the app's launcher icon, through the badge broadcast that launchers listen to.
 */
public final class ShortcutBadger {

    private ShortcutBadger() {
    }

    /**
     * A count of 0 removes the badge.
     */
    public static boolean applyCount(Context context, int badgeCount) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launch == null ? null : launch.getComponent();
        // Without a launchable activity there is no component to name, so nothing is sent and
        // false is returned.
        if (component == null) {
            return false;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", badgeCount);
        intent.putExtra("badge_count_package_name", component.getPackageName());
        intent.putExtra("badge_count_class_name", component.getClassName());
        context.sendBroadcast(intent);
        // True only means the broadcast was sent; whether any launcher shows the badge is not
        // known here.
        return true;
    }
}
