/*
 * Maps each request kind to a fixed path segment, read through getPath. The enum is
 * package-private, so only this package picks request kinds.
 */
package com.evdenor.manager;

/**
 * The requests the SDK sends, each with its path under the configured host.
 */
enum EvdeNorHttpRequestType {
    TYPE_CONFIG("config"),
    TYPE_REGISTER("register"),
    TYPE_UNREGISTER("unregister"),
    TYPE_ENGAGEMENT("engagement"),
    TYPE_EMAIL_CONVERSION("conversion/email"),
    TYPE_PUSH_CONVERSION("conversion/push"),
    TYPE_CRASH_REPORT("crashreport"),
    TYPE_MSG_CENTER_BADGE("messagecenter/badge");

    private final String path;

    EvdeNorHttpRequestType(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
