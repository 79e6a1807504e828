/*
 * Callback pair that receives the complete response object for either outcome.
 */
package com.evdenor.manager;

/**
 * Told the whole response of a successful or failed request.
 */
interface PIORequestCompletionListener {
    void onSuccess(PIOInternalResponse response);

    void onFailure(PIOInternalResponse response);
}
