/*
 * Stateless static helpers; the private constructor keeps the class from being instantiated.
 */
package com.evdenor.manager;

import org.json.JSONObject;

import java.util.Map;

/**
 * Small helpers shared by the SDK classes.
 */
final class PIOCommonUtils {

    private PIOCommonUtils() {
    }

    /**
     * Logs every entry of the map.
     */
    static void dumpMap(Map<String, String> map) {
        if (map == null) {
            return;
        }
        for (Map.Entry<String, String> entry : map.entrySet()) {
            PIOLogger.v(entry.getKey() + ": " + entry.getValue());
        }
    }

    /**
     * The string under the key, or null when the key is missing or JSON null (unlike
     * JSONObject.optString, which gives "").
     */
    static String optString(JSONObject object, String key) {
        // For example, {"a":null} or a missing key gives null, while {"a":5} gives "5", because
        // optString converts non-string values.
        return object.isNull(key) ? null : object.optString(key);
    }
}
