// Stands in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry serves.
package com.google.firebase.remoteconfig;

/** One config value; the app only reads it as a string. */
public interface FirebaseRemoteConfigValue {
    /**
     * Firebase's interface also has asBoolean, asDouble, asLong, asByteArray and getSource.
     */
    String asString();
}
