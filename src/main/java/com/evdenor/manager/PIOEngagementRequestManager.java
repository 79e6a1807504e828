package com.evdenor.manager;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Singleton that sends engagement and conversion tracking requests; the request type chooses the
 * configured URL and HTTP form.
 */
class PIOEngagementRequestManager extends PIORequestManager {
    private static PIOEngagementRequestManager INSTANCE;
    private List<PIORequestCompletionListener> mCompletionListeners; //list of completion listeners

    public static PIOEngagementRequestManager getInstance(Context context) {
        if (INSTANCE == null)
            INSTANCE = new PIOEngagementRequestManager(context);
        return INSTANCE;
    }

    @Override
    public void onConnectivityChanged(boolean listenerEnabled) {
        //Not used.
    }

    private PIOEngagementRequestManager(Context context) {
        // Init runs in the constructor, so the listener list always exists after getInstance.
        super.init(context);

        //create list of completion listeners for engagement
        if (mCompletionListeners == null)
            mCompletionListeners = new CopyOnWriteArrayList<PIORequestCompletionListener>();
    }

    @Override
    public String getRequestUrl() {
        //Defaults to the engagement request type.
        return getRequestUrl(EvdeNorHttpRequestType.TYPE_ENGAGEMENT);
    }

    private String getRequestUrl(EvdeNorHttpRequestType requestType) {
        return PIOConfigurationManager.INSTANCE.getURLForRequestType(requestType);
    }

    /**
     * Method to notify engagement completion listeners on Success/Failure
     * Note: Any response code other than 200 or 202 is considered a failure and will be
     * notified to failure callbacks.
     *
     * @param internalResponse {@link PIOInternalResponse}
     */
    @Override
    public void onResponse(PIOInternalResponse internalResponse) {

        // A null response is ignored and no listener is notified.
        if (internalResponse != null) {

            PIOLogger.d("[PIOEngagement] Response received for engagement - Response: " + internalResponse.getResponse());

            //fire engagement completion listeners
            if (mCompletionListeners == null) return;

            for (PIORequestCompletionListener listener : mCompletionListeners) {

                // Every listener gets the same outcome; only 200 and 202 are success.
                if (internalResponse.getResponseCode() == 200 || internalResponse.getResponseCode() == 202) {
                    PIOLogger.v("PIOEngReqM oS " + internalResponse.getResponse());
                    listener.onSuccess(internalResponse);
                } else {
                    PIOLogger.v("PIOEngReqM oF " + internalResponse.getResponse());
                    PIOLogger.d("[PIOEngagement] Engagement Not Reported. Error: " + internalResponse.getResponse());
                    listener.onFailure(internalResponse);
                }
            }
        }
    }

    //Register engagement completion listeners
    public void registerCompletionListener(PIORequestCompletionListener listener) {
        if (mCompletionListeners == null) {
            PIOLogger.v("PIOEngReqM rCL call init first");
            return;
        }
        if (!mCompletionListeners.contains(listener))
            mCompletionListeners.add(listener);
    }

    /**
     * Constructs and sends the engagement request
     *
     * @param requestParams - The Engagement request payload
     * @param requestType   Used to differentiate the engagement type for url generation
     */
    public void sendRequest(Map<String, String> requestParams, EvdeNorHttpRequestType requestType) {
        // The caller's map is changed in place: content type, method and URL are added, and
        // payload may be removed.
        if (requestParams == null) {
            PIOLogger.v("PIOEngReqM sR request params unavailable");
            return;
        }

        //Get engagement api url from config manager
        String url = getRequestUrl(requestType);
        requestParams.put("httpRequestContentType", "application/x-www-form-urlencoded");
        requestParams.put("httpRequestType", "POST");
        // Read before the branches below may remove payload from the map, so the log still shows
        // it.
        String extraParams = requestParams.get("payload");
        if (requestType == EvdeNorHttpRequestType.TYPE_EMAIL_CONVERSION) { //email conversion is a get request, so append payload to url and remove it from params

            url = url + "?" + requestParams.get("payload");
            requestParams.remove("payload");
            requestParams.put("httpRequestType", "GET");

        } else if (requestType == EvdeNorHttpRequestType.TYPE_PUSH_CONVERSION) { //push conversion: append payload to url and remove the content type
            url = url + "?" + requestParams.remove("payload");
            requestParams.remove("httpRequestContentType");
        }
        requestParams.put("httpRequestUrl", url);
        PIOLogger.d("[PIOEngagement] Engagement tracking URL: " + url + ", parameters: " + extraParams);
        send(requestParams);
    }
}
