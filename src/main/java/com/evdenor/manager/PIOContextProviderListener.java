/*
 * Contract through which a component supplies string context for a given report type.
 */
package com.evdenor.manager;

import java.util.Map;

/**
 * Gives the key/value context for a report of the given type.
 */
interface PIOContextProviderListener {
    Map<String, String> provideContext(PIOContextType type);
}
