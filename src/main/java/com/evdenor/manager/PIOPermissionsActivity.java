/*
 * Activity with no layout of its own that makes one runtime permission request and then closes,
 * whatever the answer.
 */
package com.evdenor.manager;

import android.app.Activity;
import android.os.Bundle;

/**
 * Asks for the permissions named in the "permissions" extra and closes once answered.
 */
public class PIOPermissionsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra("permissions");
        // An absent or empty extra closes the activity at once without asking for anything.
        if (permissions == null || permissions.length == 0) {
            finish();
            return;
        }
        requestPermissions(permissions, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant results are not read here, so callers must check the permissions themselves
        // afterwards.
        finish();
    }
}
