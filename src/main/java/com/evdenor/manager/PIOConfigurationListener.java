/*
 * Single callback through which configuration reports that it has ended, along with any error.
 */
package com.evdenor.manager;

/**
 * Told when {@link EvdeNorManager#configure} is done: a null exception means the SDK is configured.
 */
public interface PIOConfigurationListener {
    void onSDKConfigured(Exception e);
}
