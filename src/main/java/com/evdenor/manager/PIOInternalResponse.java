/*
 * Mutable bean filled in through setters and read back through getters. Every field starts at its
 * default, so an unset status code reads 0 and unset texts read null.
 */
package com.evdenor.manager;

/**
 * The outcome of one HTTP request: its status code, its body (or the error text) and the extra
 * data the request carried.
 */
class PIOInternalResponse {
    private int responseCode;
    private String response;
    private String extra;

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
