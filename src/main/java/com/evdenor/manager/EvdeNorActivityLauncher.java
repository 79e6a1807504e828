/*
 * Relays a notification tap to the launcher activity and finishes at once, so this activity never
 * shows a screen of its own.
 */
package com.evdenor.manager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opened by a pressed notification: starts the app's launcher activity with the notification's
 * extras, marked as coming from a push notification, and closes.
 */
public class EvdeNorActivityLauncher extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is null when the package declares no launcher activity; in that case nothing starts
        // and the activity still finishes.
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launch != null) {
            if (getIntent().getExtras() != null) {
                launch.putExtras(getIntent().getExtras());
            }
            // Added after the copied extras, so it replaces any notification extra with the same
            // name.
            launch.putExtra("evdeNorLaunchSource", "pushNotification");
            startActivity(launch);
        }
        finish();
    }
}
