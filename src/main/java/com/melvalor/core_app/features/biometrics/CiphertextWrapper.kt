/*
 * Pairs AES-GCM ciphertext with the IV needed later to decrypt it.
 */
package com.melvalor.core_app.features.biometrics

import androidx.annotation.Keep

@Keep
data class CiphertextWrapper(
    val ciphertext: ByteArray,
    val initializationVector: ByteArray
)
