/*
 * Passes an API request to a background job: connectUrl copies the caller's parameters into an
 * intent, adds a result receiver that holds the completion listener, and enqueues the intent for
 * PIOAPIConnectorService.
 */
package com.evdenor.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.JobIntentService;

import java.util.HashMap;
import java.util.Map;

final class PIOAPIConnector {

    public void connectUrl(final Context context, final Map<String, String> params,
                    final PIOAPICompletionListener completionListener) {
        PIOCommonUtils.dumpMap(params);
        // Tying the handler to the main looper makes the receiver deliver results, and so the
        // listener callbacks, on the main thread.
        Handler handler = new Handler(Looper.getMainLooper());

        PIOAPIResultReceiver receiver = new PIOAPIResultReceiver(handler);
        receiver.registerPIOCompletionListener(completionListener);

        Map<String, String> requestParams = new HashMap<>(params);

        Intent intent = new Intent(context, PIOAPIConnectorService.class);
        // The cast picks putExtra's Serializable overload, which is only valid because the map was
        // first copied into a HashMap.
        intent.putExtra("requestParams", (HashMap) requestParams);
        intent.putExtra("resultReceiver", receiver);
        intent.setClassName(context, PIOAPIConnectorService.class.getName());

        // 3000 is the job id used for the connector service
        JobIntentService.enqueueWork(context, PIOAPIConnectorService.class, 3000, intent);
    }

    public PIOAPIConnector() {}

}
