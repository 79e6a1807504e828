/*
 * Holds a user string and a key string as one immutable value.
 */
package com.melvalor.core_app.domain.entity.biometrics

import androidx.annotation.Keep

@Keep
data class CredentialData(val user:String, val key:String)
