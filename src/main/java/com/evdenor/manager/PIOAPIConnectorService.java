/*
 * A JobIntentService in which each queued intent carries a parameter map and a ResultReceiver.
 * onHandleWork sends one request on a background thread and reports back through that receiver.
 * The map's keys select the URL, method, headers and body, plus an extra value that is echoed back
 * unchanged.
 */
package com.evdenor.manager;

import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Runs one HTTP request in the background and sends its status code and body to the result
 * receiver of the intent. A request that cannot be sent reports code -1 with the error text.
 */
public class PIOAPIConnectorService extends JobIntentService {

    @Override
    @SuppressWarnings("unchecked")
    protected void onHandleWork(@NonNull Intent intent) {
        Map<String, String> params = (Map<String, String>) intent.getSerializableExtra("requestParams");
        ResultReceiver receiver = intent.getParcelableExtra("resultReceiver");
        // An intent missing either extra is dropped without any reply, so no listener is told.
        if (params == null || receiver == null) {
            return;
        }
        Bundle result = new Bundle();
        // Copied before the request, so the extra comes back even when the request fails.
        result.putString("extra", params.get("httpRequestExtraData"));
        int code;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(params.get("httpRequestUrl")).openConnection();
            String method = params.get("httpRequestType");
            // A missing or empty method defaults to GET.
            connection.setRequestMethod(TextUtils.isEmpty(method) ? "GET" : method);
            if (params.containsKey("httpRequestHeaderAccept")) {
                connection.setRequestProperty("Accept", params.get("httpRequestHeaderAccept"));
            }
            if (params.containsKey("httpRequestContentType")) {
                connection.setRequestProperty("Content-Type", params.get("httpRequestContentType"));
            }
            String payload = params.get("payload");
            // When a payload is present and no method is given, HttpURLConnection sends POST,
            // because requesting the output stream turns a GET into a POST.
            if (payload != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(payload.getBytes(StandardCharsets.UTF_8));
                }
            }
            code = connection.getResponseCode();
            // Codes of 400 and above, such as 404, carry their body in the error stream, which may
            // be null.
            InputStream body = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            result.putString("response", body == null ? null : read(body));
            connection.disconnect();
        } catch (IOException | RuntimeException e) {
            PIOLogger.w("PIOAPICS oHW " + e);
            // -1 cannot be an HTTP status, so receivers can tell a send failure from a server
            // answer. In that case the exception text fills the response field.
            code = -1;
            result.putString("response", e.toString());
        }
        // Reached on every path past the first check, whether the request succeeded or failed.
        receiver.send(code, result);
    }

    private static String read(InputStream in) throws IOException {
        // The stream is closed here, even when a read fails.
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n = stream.read(buffer); n != -1; n = stream.read(buffer)) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
