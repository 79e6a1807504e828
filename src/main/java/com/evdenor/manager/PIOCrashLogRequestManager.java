/*
 * Posts crash-report payloads as JSON to the URL configured for crash reports and passes each
 * response to the registered completion listeners. A single instance is created lazily. The
 * listener list is created in init, so init must be called before registerCompletionListener;
 * otherwise the listener is dropped with a warning.
 */
package com.evdenor.manager;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

final class PIOCrashLogRequestManager extends PIORequestManager {

    private static PIOCrashLogRequestManager INSTANCE;
    private List<PIOCompletionListener> mCompletionListeners;

    private PIOCrashLogRequestManager() {
        // Do nothing
    }

    public static PIOCrashLogRequestManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new PIOCrashLogRequestManager();
        }
        return INSTANCE;
    }

    @Override
    public void onConnectivityChanged(boolean connectionStatus) {
        // Do nothing
    }

    @Override
    public String getRequestUrl() {
        return PIOConfigurationManager.INSTANCE.getURLForRequestType(EvdeNorHttpRequestType.TYPE_CRASH_REPORT);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // The list is created only once, so calling init again keeps listeners that are already
        // registered.
        if (mCompletionListeners == null)
            mCompletionListeners = new CopyOnWriteArrayList<PIOCompletionListener>();
    }

    @Override
    public void onResponse(PIOInternalResponse response) {
        // fire crash log completion listeners
        if (response != null && mCompletionListeners != null) {
            for (PIOCompletionListener listener : mCompletionListeners) {
                // Only 200 and 202 count as success; any other code calls onFailure. Each listener
                // receives the response body.
                if (response.getResponseCode() == 200 || response.getResponseCode() == 202) {
                    PIOLogger.d("PIOCRReqM oS " + response.getResponse());
                    listener.onSuccess(response.getResponse());
                } else {
                    PIOLogger.w("PIOCRReqM oF " + response.getResponse());
                    listener.onFailure(response.getResponse());
                }
            }
        }
    }

    public void registerCompletionListener(PIOCompletionListener listener) {
        if (mCompletionListeners == null) {
            PIOLogger.w("PIOCRReqM rCL call init first");
            return;
        }
        // Duplicate listeners are skipped, so registering twice does not produce two callbacks.
        if (!mCompletionListeners.contains(listener))
            mCompletionListeners.add(listener);
    }

    public void sendCrashLog(String crashLog) {
        String url = getRequestUrl();
        PIOLogger.d("PIOCRReqM sCL Request Url: " + url);
        // With no crash-report URL configured, nothing is sent and no listener is called.
        if (!TextUtils.isEmpty(url)) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("httpRequestUrl", url);
            map.put("httpRequestContentType", "application/json");
            map.put("httpRequestType", "POST");
            map.put("payload", crashLog);
            send(map);
        }
    }

}
