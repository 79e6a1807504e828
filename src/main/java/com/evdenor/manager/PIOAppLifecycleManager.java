/*
 * Tracks the lifecycle state of every app activity except the SDK's own launcher and permission
 * screens, so other code can ask whether the app is open and which activity is in front. Once
 * registerActivityLifecycleCallbacks hooks the single enum instance into the Application, each
 * callback writes the activity's latest status into a shared concurrent map, and
 * onActivityDestroyed removes it. The app status and the foreground activity are both read from
 * that map. Each resume also inspects the activity's launch intent and records an app-open event
 * whose name depends on how the app was launched.
 */
package com.evdenor.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public enum PIOAppLifecycleManager implements Application.ActivityLifecycleCallbacks {

    INSTANCE;

    /**
     * Keys are live Activity objects. An entry lasts until onActivityDestroyed removes it, so the
     * map holds one status per activity that has not been destroyed.
     */
    private ConcurrentHashMap<Activity, ActivityStatus> mActivityStatusMap;
    private boolean mIsRegisteredForCallbacks ;
    /**
     * Checked against activity.getClass() with equals, so only these exact classes are skipped; a
     * subclass of either one would still be tracked.
     */
    private List<Class> mExcludedActivities;

    /*
    Constructor for initializing the data members
     */
    PIOAppLifecycleManager() {
        PIOLogger.v("PIOALM init ");
        if (mActivityStatusMap == null) {
            mActivityStatusMap = new ConcurrentHashMap<>();
        }

        mIsRegisteredForCallbacks = false;

        mExcludedActivities = new ArrayList<>();
        mExcludedActivities.add(EvdeNorActivityLauncher.class);
        mExcludedActivities.add(PIOPermissionsActivity.class);
    }

    /**
     * Runs on every resume of a tracked activity. It acts only when the intent's action is VIEW,
     * contains ".NOTIFICATIONPRESSED", or is MAIN with the LAUNCHER category, and then records
     * exactly one event per qualifying resume.
     */
    @PIOGenerated
    private void checkIAMDisplayability(Activity activity) {

        PIOLogger.v("PIOALM cIAMD activity: " + activity.getComponentName());
        Intent intent = activity.getIntent();
        if (intent != null) {
            String action = intent.getAction();
            Set<String> categories = intent.getCategories();
            PIOLogger.v("PIOALM cIAMD action: " + action);
            if (!TextUtils.isEmpty(action) && (action.equalsIgnoreCase(Intent.ACTION_VIEW) ||
                    action.contains(".NOTIFICATIONPRESSED") ||
                    (action.equalsIgnoreCase(Intent.ACTION_MAIN) && categories != null && !categories.isEmpty()
                            && categories.contains(Intent.CATEGORY_LAUNCHER))))/*application launched from
            android launcher*/ {

                Bundle extras = intent.getExtras();
                if (extras != null) {
                    PIOLogger.v("PIOALM cIAMD extras not null");
                    // With no extras, no "evdeNorLaunchSource" key, or an empty source, control
                    // falls through to the explicit-open event below.
                    if (extras.containsKey("evdeNorLaunchSource")) {

                        String source = extras.getString("evdeNorLaunchSource");
                        PIOLogger.v("PIOALM cIAMD source: " + source);
                        if (!TextUtils.isEmpty(source)) {

                            PIOLogger.v("PIOALM cIAMD source: " + source + ", const: pushNotification");

                            // A non-empty source that is neither of the two known values hits the
                            // return with no event tracked, so it is not counted as an explicit
                            // open.
                            if (source.equals("pushNotification")) {

                                EvdeNorManager.getInstance(activity.getApplicationContext())
                                        .trackEvent("$PushAppOpen");

                            } else if (source.equals("deeplink")) {

                                EvdeNorManager.getInstance(activity.getApplicationContext())
                                        .trackEvent("$DeepLinkAppOpen");

                            }
                            return;
                        }
                    }
                }
                // Reached only when no usable launch source was found. For example, a launcher
                // MAIN intent with no extras records "$ExplicitAppOpen".
                EvdeNorManager.getInstance(activity.getApplicationContext())
                        .trackEvent("$ExplicitAppOpen");

            }
        }
    }

    /**
     * @return current app status - if the mActivityStatusMap contains any value as Created,
     * Started or Resumed, the state is called OPEN else CLOSED
     */
    public AppStatus getCurrentAppStatus() {
        // Only PAUSED and STOPPED count as closed. One activity in CREATED, STARTED or RESUMED
        // makes the whole app OPEN, and an empty map gives CLOSED.
        if (mActivityStatusMap != null &&
                (mActivityStatusMap.containsValue(ActivityStatus.CREATED) ||
                        mActivityStatusMap.containsValue(ActivityStatus.STARTED) ||
                        mActivityStatusMap.containsValue(ActivityStatus.RESUMED))) {

            return AppStatus.OPEN;
        } else {
            return AppStatus.CLOSED;
        }
    }

    public Activity getForegroundActivity() {
        Activity foregroundActivity = null;
        Set<Map.Entry<Activity, ActivityStatus>> set = mActivityStatusMap.entrySet();
        // The loop keeps the last RESUMED entry it meets, and ConcurrentHashMap iteration order is
        // unspecified. If two activities are RESUMED, either may be returned; if none is, the
        // result is null.
        for (Map.Entry<Activity, ActivityStatus> mapEntry : set) {
            if (mapEntry.getValue() == ActivityStatus.RESUMED) {
                foregroundActivity = mapEntry.getKey();
            }
        }

        PIOLogger.v("PIOALM gFA " + foregroundActivity);
        return foregroundActivity;
    }

    @Override
    @PIOGenerated
    public void onActivityCreated(final Activity activity, Bundle savedInstanceState) {
        PIOLogger.v("PIOALM oAC " + activity.getComponentName());
        // Excluded activities never enter the map, so showing the SDK's own screens does not
        // change the reported app status.
        if (mExcludedActivities != null && mExcludedActivities.contains(activity.getClass())) {

            PIOLogger.v("PIOALM oAC Not counting PIO Activity " + activity.getComponentName());

            return;
        }

        mActivityStatusMap.put(activity, ActivityStatus.CREATED);
    }

    @Override
    @PIOGenerated
    public void onActivityStarted(Activity activity) {
        PIOLogger.v("PIOALM oAStr " + activity.getComponentName());
        if (mExcludedActivities != null && mExcludedActivities.contains(activity.getClass())) {

            PIOLogger.v("PIOALM oAStr Not counting PIO Activity " + activity.getComponentName());

            return;
        }

        mActivityStatusMap.put(activity, ActivityStatus.STARTED);

    }

    @Override
    @PIOGenerated
    public void onActivityResumed(Activity activity) {
        PIOLogger.v("PIOALM oAR " + activity.getComponentName());
        if (mExcludedActivities != null && mExcludedActivities.contains(activity.getClass())) {

            PIOLogger.v("PIOALM oAR Not counting PIO Activity " + activity.getComponentName());

            return;
        }
        mActivityStatusMap.put(activity, ActivityStatus.RESUMED);

        // The RESUMED status is stored before the check, so code reached from the event tracking
        // already sees this activity as the foreground one.
        checkIAMDisplayability(activity);

    }

    @Override
    @PIOGenerated
    public void onActivityPaused(Activity activity) {
        PIOLogger.v("PIOALM oAP " + activity.getComponentName());
        if (mExcludedActivities != null && mExcludedActivities.contains(activity.getClass())) {

            PIOLogger.v("PIOALM oAP Not counting PIO Activity " + activity.getComponentName());

            return;
        }
        mActivityStatusMap.put(activity, ActivityStatus.PAUSED);

    }

    @Override
    @PIOGenerated
    public void onActivityStopped(Activity activity) {
        PIOLogger.v("PIOALM oAStp " + activity.getComponentName());
        if (mExcludedActivities != null && mExcludedActivities.contains(activity.getClass())) {

            PIOLogger.v("PIOALM oAStp Not counting PIO Activity " + activity.getComponentName());

            return;
        }
        mActivityStatusMap.put(activity, ActivityStatus.STOPPED);
    }

    @Override
    @PIOGenerated
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        PIOLogger.v("PIOALM oASIS " + activity.getComponentName());

    }

    @Override
    @PIOGenerated
    public void onActivityDestroyed(Activity activity) {
        PIOLogger.v("PIOALM oAD " + activity.getComponentName());
        if (mExcludedActivities != null && mExcludedActivities.contains(activity.getClass())) {

            PIOLogger.v("PIOALM oAD Not counting PIO Activity " + activity.getComponentName());

            return;
        }
        // Removing the entry, rather than marking it, drops the Activity reference so the map does
        // not keep destroyed activities alive.
        mActivityStatusMap.remove(activity);

    }

    public synchronized void registerActivityLifecycleCallbacks(Application application) {
        // The flag, read and set under the method lock, makes repeat calls no-ops, so the
        // callbacks are never registered twice and events are not counted twice.
        if (!mIsRegisteredForCallbacks) {
            mIsRegisteredForCallbacks = true;
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    /*
    enum for possible activity status
     */
    public enum ActivityStatus {
        CREATED,
        STARTED,
        RESUMED,
        STOPPED,
        PAUSED;
    }

    /*
    App status based on the activity status
     */
    public enum AppStatus {
        OPEN,
        CLOSED;
    }


}
