/*
 * Manages an AES-256 GCM key in the Android Keystore that requires user authentication, hands out
 * ciphers initialized for encryption or decryption, and converts between strings and
 * CiphertextWrapper. Both cipher getters go through getOrCreateSecretKey, which reuses a stored
 * key by alias or generates one. A returned cipher has to be authenticated through a
 * BiometricPrompt before doFinal succeeds. Encryption yields a fresh IV kept beside the
 * ciphertext, and decryption must be initialized with that same IV. Wrappers are stored as Gson
 * JSON strings in SharedPreferences.
 */
package com.melvalor.core_app.features.biometrics

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties

import com.google.gson.Gson

import java.nio.charset.Charset
import java.security.KeyStore

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

internal class CryptographyManagerImpl: CryptographyManager {

    /**
     * Key length in bits, giving AES-256.
     */
    private val KEY_SIZE = 256
    private val ANDROID_KEYSTORE = "AndroidKeyStore"
    private val secretKeyName = "biometricscom.dorvelor.mobile.comercios"
    private val ENCRYPTION_BLOCK_MODE = KeyProperties.BLOCK_MODE_GCM
    private val ENCRYPTION_PADDING = KeyProperties.ENCRYPTION_PADDING_NONE
    private val ENCRYPTION_ALGORITHM = KeyProperties.KEY_ALGORITHM_AES
    /**
     * This method first gets or generates an instance of SecretKey and then initializes the Cipher
     * with the key. The secret key uses [ENCRYPT_MODE][Cipher.ENCRYPT_MODE] is used.
     */
    override fun getInitializedCipherForEncryption(keyName: String): Cipher? {
        return try {
            val cipher = getCipher()
            val secretKey = getOrCreateSecretKey(keyName)
            // No IV is supplied, so the provider picks a random one; encryptData reads it back
            // through cipher.iv.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey)
            cipher
        } catch (keyPermanentlyInvalidated: KeyPermanentlyInvalidatedException) {
            val keyStore = KeyStore.getInstance(ANDROID_KEYSTORE)
            keyStore.load(null)
            keyStore.deleteEntry(secretKeyName)
            null
        }
    }

    /**
     * This method first gets or generates an instance of SecretKey and then initializes the Cipher
     * with the key. The secret key uses [DECRYPT_MODE][Cipher.DECRYPT_MODE] is used.
     */
    override fun getInitializedCipherForDecryption(keyName: String, initializationVector: ByteArray): Cipher? {
        return try {
            val cipher = getCipher()
            val secretKey = getOrCreateSecretKey(keyName)
            // 128 is the GCM tag length in bits; the IV must be the one saved at encryption time
            // or doFinal fails tag verification.
            cipher.init(Cipher.DECRYPT_MODE, secretKey, GCMParameterSpec(128, initializationVector))
            cipher
        } catch (keyPermanentlyInvalidated: KeyPermanentlyInvalidatedException) {
            val keyStore = KeyStore.getInstance(ANDROID_KEYSTORE)
            keyStore.load(null)
            keyStore.deleteEntry(secretKeyName)
            null
        }
    }

    private fun getCipher(): Cipher {
        // Builds "AES/GCM/NoPadding", which must match the block mode and padding the key was
        // generated with.
        val transformation = "$ENCRYPTION_ALGORITHM/$ENCRYPTION_BLOCK_MODE/$ENCRYPTION_PADDING"
        return Cipher.getInstance(transformation)
    }

    private fun getOrCreateSecretKey(keyName: String): SecretKey {
        // If Secretkey was previously created for that keyName, then grab and return it.
        val key = getSecretKey(keyName)
        if (key != null) return key

        // With authentication required and no validity duration set, every use of the key needs a
        // fresh biometric authentication through a CryptoObject.
        val keyGenParams = KeyGenParameterSpec.Builder(keyName, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT).run {
            setBlockModes(ENCRYPTION_BLOCK_MODE)
            setEncryptionPaddings(ENCRYPTION_PADDING)
            setKeySize(KEY_SIZE)
            setUserAuthenticationRequired(true)
            build()
        }

        val keyGenerator = KeyGenerator.getInstance(
            ENCRYPTION_ALGORITHM,
            ANDROID_KEYSTORE
        )

        // generateKey also stores the key in the keystore under keyName, so the next getSecretKey
        // finds it.
        keyGenerator.init(keyGenParams)
        return keyGenerator.generateKey()
    }


    private fun getSecretKey(keyName: String): SecretKey? {
        val keyStore = KeyStore.getInstance(ANDROID_KEYSTORE)
        return try {
            // If Secretkey was previously created for that keyName, then grab and return it.
            keyStore.load(null) // Keystore must be loaded before it can be accessed.
            // getKey returns null when no entry exists, which makes the caller generate one; an
            // entry of another type fails the cast and lands in the catch.
            return keyStore.getKey(keyName, null) as SecretKey?
        } catch (e: Exception){
            // Any failure deletes the entry under keyName and returns null, so
            // getOrCreateSecretKey then generates a fresh key.
            keyStore.deleteEntry(keyName)
            null
        }
    }

    /**
     * The Cipher created with [getInitializedCipherForEncryption] is used here
     */
    override fun encryptData(plainText: String, cipher: Cipher): CiphertextWrapper? {
        return try {
            // GCM appends its tag, so output is longer than input; with a 128-bit tag a 3-byte
            // string becomes 19 bytes. Any failure, such as an unauthenticated cipher, yields
            // null.
            val cipherText = cipher.doFinal(plainText.toByteArray(Charset.forName("UTF-8")))
            CiphertextWrapper(cipherText, cipher.iv)
        } catch (e: Exception){
            null
        }
    }

    /**
     * The Cipher created with [getInitializedCipherForDecryption] is used here
     */
    override fun decryptData(cipherText: ByteArray, cipher: Cipher): String? {
        return try {
            // A wrong key, wrong IV, altered ciphertext or missing authentication throws here and
            // becomes null, so null does not say which cause applied.
            val plainText = cipher.doFinal(cipherText)
            String(plainText, Charset.forName("UTF-8"))
        } catch (e: Exception) {
            null
        }

    }

    override fun persistCiphertextWrapperToSharedPrefs(
        cipherTextWrapper: CiphertextWrapper,
        context: Context,
        filename: String,
        mode: Int,
        prefKey: String
    ) {
        // Gson writes both ByteArrays as JSON arrays of numbers, which fromJson below reads back.
        val json = Gson().toJson(cipherTextWrapper)
        context.getSharedPreferences(filename, mode).edit().putString(prefKey, json.toString())
            .apply()
    }

    override fun getCiphertextWrapperFromSharedPrefs(
        context: Context,
        filename: String,
        mode: Int,
        prefKey: String
    ): CiphertextWrapper? {
        val json = context.getSharedPreferences(filename, mode).getString(prefKey, null)
        // With nothing stored, json is null and Gson returns null for it, so callers get null
        // rather than an exception.
        return Gson().fromJson(json, CiphertextWrapper::class.java) as CiphertextWrapper?
    }

    override fun clearCipherWrapperFromSharedPrefs(
        context: Context,
        filename: String,
        mode: Int
    ) {
        // clear removes every key in the named file, not only the wrapper entry; apply writes
        // asynchronously.
        context.getSharedPreferences(filename, mode).edit().clear()
            .apply()
    }
}
