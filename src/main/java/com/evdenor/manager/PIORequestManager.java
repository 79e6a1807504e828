/*
 * Template for request managers. A subclass supplies its URL, its reaction to connectivity changes
 * and its response handling, and send routes every reply back into onResponse. init must be called
 * first, because send passes the stored Context to the connector.
 */
package com.evdenor.manager;

import android.content.Context;

import java.util.Map;

/**
 * Base of the SDK's request managers: each names its URL and handles its response, and sends its
 * requests in the background through {@link PIOAPIConnector}.
 */
abstract class PIORequestManager {

    protected Context mContext;

    public void init(Context context) {
        mContext = context;
    }

    /**
     * Runs the request described by the params (httpRequestUrl, httpRequestType, payload ...);
     * its response comes back on the main thread in {@link #onResponse}.
     */
    protected void send(Map<String, String> requestParams) {
        new PIOAPIConnector().connectUrl(mContext, requestParams, this::onResponse);
    }

    public abstract String getRequestUrl();

    public abstract void onConnectivityChanged(boolean isConnected);

    public abstract void onResponse(PIOInternalResponse response);
}
