/*
 * Converts the service's result bundle into a PIOInternalResponse for the registered listener. The
 * Handler passed in decides which thread onReceiveResult runs on.
 */
package com.evdenor.manager;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

/**
 * Carries the result of {@link PIOAPIConnectorService} back to the listener, on the handler's
 * thread.
 */
class PIOAPIResultReceiver extends ResultReceiver {

    private PIOAPICompletionListener mCompletionListener;

    PIOAPIResultReceiver(Handler handler) {
        super(handler);
    }

    void registerPIOCompletionListener(PIOAPICompletionListener listener) {
        mCompletionListener = listener;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        // Without a registered listener the result is dropped, so the listener must be registered
        // before the request is sent.
        if (mCompletionListener == null) {
            return;
        }
        PIOInternalResponse response = new PIOInternalResponse();
        response.setResponseCode(resultCode);
        // A null bundle leaves the response text and the extra unset, but the code is always set.
        if (resultData != null) {
            response.setResponse(resultData.getString("response"));
            response.setExtra(resultData.getString("extra"));
        }
        mCompletionListener.onAPIResponse(response);
    }
}
