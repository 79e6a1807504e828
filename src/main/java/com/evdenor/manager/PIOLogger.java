/*
 * Static wrappers over android.util.Log at four levels, all under one fixed tag. The private
 * constructor keeps the class from being instantiated.
 */
package com.evdenor.manager;

import android.util.Log;

/**
 * The SDK's log, under one tag.
 */
final class PIOLogger {
    private static final String TAG = "EvdeNor";

    private PIOLogger() {
    }

    static void v(String message) {
        Log.v(TAG, message);
    }

    static void d(String message) {
        Log.d(TAG, message);
    }

    static void i(String message) {
        Log.i(TAG, message);
    }

    static void w(String message) {
        Log.w(TAG, message);
    }
}
