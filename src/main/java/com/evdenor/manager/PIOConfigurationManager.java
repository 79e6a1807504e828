/*
 * Loads SDK settings from a JSON asset into one shared configuration and builds endpoint URLs from
 * it. readConfiguration must run first. Until a configuration with a non-empty host and key is
 * stored, isConfigured is false and both URL builders return null. mConfiguration is only read or
 * written inside synchronized methods of the single enum instance.
 */
package com.evdenor.manager;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Holds the configuration read from the app's config asset and builds the request URLs from its
 * apiHost and apiKey.
 */
enum PIOConfigurationManager {
    INSTANCE;

    private PIOConfiguration mConfiguration;

    /**
     * Reads the JSON config asset; a missing file or a malformed config throws.
     */
    public synchronized void readConfiguration(Context context, String fileName) throws IOException {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
            // Decoding only after the stream ends keeps a multi-byte UTF-8 character that is split
            // across two chunks intact. If the asset is absent or unreadable, open or read throws
            // before this line, so mConfiguration keeps its previous value.
            mConfiguration = new PIOConfiguration(out.toString("UTF-8"));
        }
        PIOLogger.v("PIOCM rC " + mConfiguration);
    }

    public synchronized boolean isConfigured() {
        return mConfiguration != null && !TextUtils.isEmpty(mConfiguration.getApiHost())
                && !TextUtils.isEmpty(mConfiguration.getApiKey());
    }

    /**
     * apiHost/apiKey/path of the request type, or null while the SDK is not configured.
     */
    public synchronized String getURLForRequestType(EvdeNorHttpRequestType requestType) {
        if (!isConfigured()) {
            return null;
        }
        String host = mConfiguration.getApiHost();
        // Drops one trailing slash: host "h/", key "k" and path "p" give "h/k/p", not "h//k/p".
        if (host.endsWith("/")) {
            host = host.substring(0, host.length() - 1);
        }
        return host + "/" + mConfiguration.getApiKey() + "/" + requestType.getPath();
    }

    /**
     * The badging URL with this installation's id as its query string, so more parameters can
     * follow with '&'.
     */
    public String composeMsgCenterBadgingUrl(Context context, EvdeNorHttpRequestType requestType) {
        String url = getURLForRequestType(requestType);
        return url == null ? null : url + "?di=" + new EvdeNorPersistenceManager(context).getDeviceId();
    }
}
