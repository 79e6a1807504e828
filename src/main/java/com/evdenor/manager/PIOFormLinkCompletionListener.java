/*
 * Callback pair for a form-link request, carrying the full response and the caller's extra string.
 */
package com.evdenor.manager;

/**
 * Told the form-link content, with the extra data given when it was requested.
 */
interface PIOFormLinkCompletionListener {
    void onSuccess(PIOInternalResponse response, String extraData);

    void onFailure(PIOInternalResponse response, String extraData);
}
