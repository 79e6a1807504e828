/*
 * Immutable holder for a tracked event's name; toString wraps the name for printing.
 */
package com.evdenor.manager;

/**
 * One tracked event, such as "$ExplicitAppOpen".
 */
class PIOEvent {
    private final String eventName;

    PIOEvent(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }

    @Override
    public String toString() {
        return "PIOEvent{eventName='" + eventName + "'}";
    }
}
