/*
 * The callback contract between the result receiver and the code that started the request.
 */
package com.evdenor.manager;

/**
 * Told the response of a request run by {@link PIOAPIConnectorService}, on the main thread.
 */
interface PIOAPICompletionListener {
    void onAPIResponse(PIOInternalResponse response);
}
