// Stands in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry serves:
// its Kotlin extension for config[key].
package com.google.firebase.remoteconfig

operator fun FirebaseRemoteConfig.get(key: String): FirebaseRemoteConfigValue = getValue(key)
