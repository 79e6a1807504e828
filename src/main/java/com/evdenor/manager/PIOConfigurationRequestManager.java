/*
 * Fetches the SDK configuration with one shared instance. fetchConfig builds a GET request, keeps
 * a copy of it, and sends it. If connectivity changes before a response arrives, the kept copy is
 * sent again. onResponse clears the copy and reports success for 200 or 202 and failure for any
 * other code to the single registered listener.
 */
package com.evdenor.manager;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

final class PIOConfigurationRequestManager extends PIORequestManager {

    private static PIOConfigurationRequestManager INSTANCE;

    /**
     * Holds the last unanswered request. It is non-empty only between fetchConfig and a non-null
     * response, and that window is when onConnectivityChanged resends it.
     */
    private Map<String, String> mRequestParams = new HashMap<>();

    private PIORequestCompletionListener mListener;

    private PIOConfigurationRequestManager() {
    }

    public static PIOConfigurationRequestManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new PIOConfigurationRequestManager();
        }
        return INSTANCE;
    }

    public void fetchConfig(String apiKey, String registrationId) {

        String url = getRequestUrl();
        if (TextUtils.isEmpty(url)) {
            PIOLogger.v("PIOConfReqM sR request url is empty");
        } else {

            Map<String, String> requestMap = new HashMap<>();
            requestMap.put("httpRequestUrl", url);
            requestMap.put("httpRequestHeaderAccept", "application/json");
            requestMap.put("httpRequestType",
                    "GET");
            // The key and registration id are joined with no separator, so "k1" plus "r2" gives
            // "k1r2".
            requestMap.put("httpRequestExtraData", apiKey+registrationId);
            if (mRequestParams != null) {
                mRequestParams.clear();
            }
            // A fresh copy is stored, so the kept request does not share the map passed to send.
            mRequestParams = new HashMap<>(requestMap);
            send(requestMap);
        }
    }

    @Override
    public String getRequestUrl() {

        return PIOConfigurationManager.INSTANCE.
                getURLForRequestType(EvdeNorHttpRequestType.TYPE_CONFIG);
    }

    @Override
    public void init(Context context) {
        super.init(context);
    }

    @Override
    public void onConnectivityChanged(final boolean isConnected) {
        // Resends on any connectivity change, whatever isConnected says, and only if a request is
        // still pending.
        if (mRequestParams != null && !mRequestParams.isEmpty()) {
            send(mRequestParams);
        }
    }

    @Override
    public void onResponse(final PIOInternalResponse parsedResponse) {
        if (parsedResponse != null) {
            // Cleared for any non-null response, failures included, so later connectivity changes
            // do not resend. A null response leaves the request pending.
            mRequestParams.clear();
            if ((parsedResponse.getResponseCode() == 202) ||
                    (parsedResponse.getResponseCode() == 200)) {
                PIOLogger.v("PIOConfReqM oS " + parsedResponse.getResponse());
                notifyCompletionListener(true, parsedResponse);
            } else {
                PIOLogger.v("PIOConfReqM oF " + parsedResponse.getResponse());
                notifyCompletionListener(false, parsedResponse);
            }
        }
    }

    public void registerCompletionListener(PIORequestCompletionListener listener) {
        mListener = listener;
    }

    private void notifyCompletionListener(final boolean status, final PIOInternalResponse response) {
        // With no listener registered, results are dropped after the pending request is cleared.
        if (mListener != null) {
            if (status) {
                mListener.onSuccess(response);
            } else {
                mListener.onFailure(response);
            }
        }
    }
}
