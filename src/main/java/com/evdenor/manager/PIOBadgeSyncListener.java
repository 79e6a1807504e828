/*
 * A success or failure callback, each carrying the server's response text.
 */
package com.evdenor.manager;

/**
 * Told whether the badge count reached the server.
 */
public interface PIOBadgeSyncListener {
    void onBadgeSyncedSuccess(String response);

    void onBadgeSyncedFailure(String response);
}
