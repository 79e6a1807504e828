package com.evdenor.manager;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.StatFs;

import java.util.HashMap;
import java.util.Map;

/**
 * Describes the device and the app for the SDK's reports.
 */
enum PIODeviceProfiler implements PIOContextProviderListener {
    INSTANCE;

    private Context mContext;

    public void init(Context context) {
        mContext = context;
    }

    @Override
    public Map<String, String> provideContext(PIOContextType type) {
        Map<String, String> context = new HashMap<>();
        context.put("osVer", Build.VERSION.RELEASE);
        context.put("model", Build.MODEL);
        if (mContext == null) {
            return context;
        }
        context.put("deviceId", new EvdeNorPersistenceManager(mContext).getDeviceId());
        try {
            context.put("appVer", mContext.getPackageManager()
                    .getPackageInfo(mContext.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            PIOLogger.v("PIODP pC " + e.getMessage());
        }
        // Disk space goes only into crash reports, not into a registration.
        if (type != PIOContextType.CRASH_REPORT) {
            return context;
        }
        // Disk space in megabytes: free counts blocks reserved for the system, available does not.
        StatFs stat = new StatFs(mContext.getFilesDir().getPath());
        context.put("freeDiskSpace", String.valueOf(stat.getFreeBytes() / (1024 * 1024)));
        context.put("availableDiskSpace", String.valueOf(stat.getAvailableBytes() / (1024 * 1024)));
        return context;
    }
}
