/*
 * Callback pair for a request whose result is passed along as plain text.
 */
package com.evdenor.manager;

/**
 * Told the body of a successful request, or the error text of a failed one.
 */
interface PIOCompletionListener {
    void onSuccess(String response);

    void onFailure(String response);
}
