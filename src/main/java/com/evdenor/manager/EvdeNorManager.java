package com.evdenor.manager;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The push SDK's entry point: configuration from the app's config asset, registration of this
 * installation and its user with the push server, the message center and event tracking.
 */
public final class EvdeNorManager {

    private static final String LIB_VERSION = "1.0.0";
    private static EvdeNorManager INSTANCE;

    private final Context mContext;
    private final EvdeNorPersistenceManager mPersistenceManager;

    private EvdeNorManager(Context context) {
        mContext = context.getApplicationContext();
        mPersistenceManager = new EvdeNorPersistenceManager(mContext);
        PIODeviceProfiler.INSTANCE.init(mContext);
        if (mContext instanceof Application) {
            PIOAppLifecycleManager.INSTANCE.registerActivityLifecycleCallbacks((Application) mContext);
        }
    }

    public static synchronized EvdeNorManager getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new EvdeNorManager(context);
        }
        return INSTANCE;
    }

    public static String getLibVersion() {
        return LIB_VERSION;
    }

    /**
     * Reads the config asset (apiKey, apiHost ...); the listener gets null once configured, or the
     * error that kept the file from being read, which is also thrown.
     */
    public void configure(String fileName, PIOConfigurationListener listener) {
        try {
            PIOConfigurationManager.INSTANCE.readConfiguration(mContext, fileName);
        } catch (IOException | RuntimeException e) {
            if (listener != null) {
                listener.onSDKConfigured(e);
            }
            throw new IllegalStateException("EvdeNor config " + fileName + " could not be read", e);
        }
        PIOCrashLogManager.getInstance(mContext);
        if (listener != null) {
            listener.onSDKConfigured(null);
        }
    }

    /**
     * Registers this installation, with the user id if one is set.
     */
    public void registerApp(boolean useLocation) {
        sendRegistration(EvdeNorHttpRequestType.TYPE_REGISTER);
    }

    public void unregisterApp() {
        sendRegistration(EvdeNorHttpRequestType.TYPE_UNREGISTER);
    }

    /**
     * Keeps the user id and registers again so the server links it to this installation.
     */
    public void registerUserId(String userId) {
        mPersistenceManager.putString("userId", userId);
        sendRegistration(EvdeNorHttpRequestType.TYPE_REGISTER);
    }

    public void unregisterUserId() {
        mPersistenceManager.remove("userId");
        sendRegistration(EvdeNorHttpRequestType.TYPE_REGISTER);
    }

    public void setMessageCenterEnabled(boolean enabled) {
        PIOMessageCenterManager.getInstance(mContext).setMessageCenterEnabled(enabled);
    }

    public void resetMessageCenter() {
        PIOMessageCenterManager.getInstance(mContext).resetMessageCenter();
    }

    public void clearInAppMessages() {
        mPersistenceManager.remove("inAppMessages");
    }

    /**
     * Forgets every SDK preference, including the user id and the badge count.
     */
    public void clearAllPreferences() {
        mPersistenceManager.clearAll();
    }

    public void trackEvent(String eventName) {
        PIOEventManager.INSTANCE.trackEvent(new PIOEvent(eventName));
    }

    private void sendRegistration(EvdeNorHttpRequestType requestType) {
        if (!PIOConfigurationManager.INSTANCE.isConfigured()) {
            PIOLogger.v("EvdeNorManager sR not configured");
            return;
        }
        Uri.Builder payload = new Uri.Builder();
        for (Map.Entry<String, String> entry : PIODeviceProfiler.INSTANCE.provideContext(PIOContextType.REGISTRATION).entrySet()) {
            payload.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        String userId = mPersistenceManager.getString("userId");
        if (userId != null) {
            payload.appendQueryParameter("userId", userId);
        }
        payload.appendQueryParameter("sdkVer", LIB_VERSION);
        Map<String, String> params = new HashMap<>();
        params.put("payload", payload.build().getEncodedQuery());
        PIOEngagementRequestManager.getInstance(mContext).sendRequest(params, requestType);
    }
}
