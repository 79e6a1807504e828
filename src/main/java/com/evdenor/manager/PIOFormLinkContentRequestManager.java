/*
 * Fetches content from a URL the caller supplies, using a GET request, and reports the outcome to
 * one completion listener. The caller's extraData is attached to the request as
 * "httpRequestExtraData". onResponse passes the response's extra string back with the result. An
 * empty URL fails at once without sending a request.
 */
package com.evdenor.manager;

import android.text.TextUtils;

import java.util.HashMap;

class PIOFormLinkContentRequestManager extends PIORequestManager {
    /**
     * Only one listener is kept; registering again replaces it, and while it is null results are
     * dropped.
     */
    private PIOFormLinkCompletionListener mCompletionListener;
    private boolean mRequestInProgress;
    private String mResponseData;

    @Override
    public void onConnectivityChanged(boolean connectionStatus) {
        // Do nothing
    }

    /**
     * Returns null because each request carries its own URL in the map that
     * fetchContentForFormLinkURL builds.
     */
    @Override
    public String getRequestUrl() {
        // This request is sent to a provided url
        return null;
    }

    public PIOFormLinkContentRequestManager() {
        //Do nothing
    }

    /**
     * The listener gets a new response that holds only responseData. Both failure paths pass null
     * here, so onFailure receives a null body.
     */
    private void notifyCompletionListener(boolean success,String responseData, String error,String extraData) {
        if (mCompletionListener != null) {
            PIOInternalResponse response = new PIOInternalResponse();
            response.setResponse(responseData);
            if (success) {
                mCompletionListener.onSuccess(response,extraData);
            } else {
                mCompletionListener.onFailure(response,extraData);
            }
        }
    }

    /**
     * A null or empty URL calls the failure callback directly and sends nothing.
     */
    public synchronized void fetchContentForFormLinkURL(final String url, final String extraData) { //NOSONAR
        if(!TextUtils.isEmpty(url)) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("httpRequestUrl", url);
            map.put("httpRequestType", "GET");
            map.put("httpRequestExtraData", extraData);
            send(map);
        } else {
            notifyCompletionListener(false,null,"Form link is invalid",extraData);
        }
    }

    /**
     * Get the form link response and hit the completion listener
     * @param internalResponse - form link response
     */
    @Override
    public void onResponse(PIOInternalResponse internalResponse) {
        PIOLogger.d("PIOFCRM oR FormLink response ::" + internalResponse.getResponse());
        mRequestInProgress = false;
        String extraString = internalResponse.getExtra();
        // 200 and 202 count as success and the body is kept in mResponseData; any other code goes
        // to onFailure.
        if (internalResponse.getResponseCode() == 200 || internalResponse.getResponseCode() == 202) { //getting 200 or 202
            PIOLogger.d("PIOIAMReqM oS IAM Received Successfully");
            mResponseData = internalResponse.getResponse();
            notifyCompletionListener(true,mResponseData,null,extraString);
        } else {
            PIOLogger.v("PIOIAMReqM oF " + internalResponse.getResponse());
            notifyCompletionListener(false,null, internalResponse.getResponse(),extraString);
        }
    }

    public void registerCompletionListener(PIOFormLinkCompletionListener listener) {
        mCompletionListener = listener;
    }
}
