package com.evdenor.manager;

/**
 * What a context provider is asked to describe.
 */
enum PIOContextType {
    CRASH_REPORT,
    REGISTRATION
}
