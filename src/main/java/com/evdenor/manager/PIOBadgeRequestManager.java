/*
 * Sends the message-center badge count to the server and reports the result to one registered
 * completion listener.
 */
package com.evdenor.manager;

import android.text.TextUtils;

import java.util.HashMap;

public class PIOBadgeRequestManager extends PIORequestManager {

    public PIOCompletionListener mCompletionListener;

    public void registerCompletionListener(PIOCompletionListener listener) {
        mCompletionListener = listener;
    }

    private void notifyCompletionListener(boolean status, String payload, String response) {
        if (mCompletionListener != null) {
            if (status) {
                mCompletionListener.onSuccess(payload);
            } else {
                mCompletionListener.onFailure(response);
            }
        }
    }

    @Override
    public String getRequestUrl() {
        return PIOConfigurationManager.INSTANCE.
                composeMsgCenterBadgingUrl(mContext, EvdeNorHttpRequestType.TYPE_MSG_CENTER_BADGE);
    }

    /**
     * An empty URL sends nothing and never calls the listener. Otherwise the count is appended as
     * a query parameter, so a base URL ending "?a=1" with count 3 becomes "?a=1&badgeCount=3".
     */
    public void sendRequest(final int badgeCount) {

        String url = getRequestUrl();
        PIOLogger.d("PIORRM sR url ::" + url);

        if (!TextUtils.isEmpty(url)) {
            String requestUrl = url + "&badgeCount=" + badgeCount;
            PIOLogger.i("PIOBRM requestUrl ::" + requestUrl);

            HashMap<String, String> requestMap = new HashMap<>();
            requestMap.put("httpRequestUrl", requestUrl);
            requestMap.put("httpRequestHeaderAccept", "application/json");
            requestMap.put("httpRequestType",
                    "POST");

            send(requestMap);
        }
    }

    @Override
    public void onConnectivityChanged(boolean isConnected) {
    }

    @Override
    public void onResponse(final PIOInternalResponse pioInternalResponse) {
        // Only an exact 200 counts as success. The response body goes to onSuccess for 200 and to
        // onFailure for any other code.
        if (pioInternalResponse.getResponseCode() == 200) {
            notifyCompletionListener(true, pioInternalResponse.getResponse(), null);
        } else {
            notifyCompletionListener(false, null, pioInternalResponse.getResponse());
        }
    }
}
