/*
 * Registers an in-memory JCA provider named AndroidKeyStore that offers a KeyStore and an AES
 * KeyGenerator. The generator keeps each key in a shared map under the alias from its
 * KeyGenParameterSpec, and the store answers lookups from that same map. Nothing is persisted, and
 * install empties the map.
 */
package com.dorvelor.mobile.comercios.testing

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * Test-only stand-in for the device's "AndroidKeyStore" provider, which Robolectric lacks:
 * SessionStoreImpl generates its AES master key there and EncryptedSharedPreferences (Tink)
 * wraps its keysets with it. Keys are plain AES keys kept in memory; the ciphers are the JVM's.
 */
object FakeAndroidKeyStore {

    /**
     * Used both as the provider name and as the KeyStore type, so a request for type
     * AndroidKeyStore reaches Store.
     */
    private const val NAME = "AndroidKeyStore"

    /**
     * Kept at object level because the JCA creates Store and AesGenerator by class name with no
     * arguments, so the map is their only link. Concurrent, since several threads may ask for
     * keys.
     */
    private val keys = ConcurrentHashMap<String, Key>()

    /** Registers the provider (replacing one left by another sandbox) with an empty store. */
    fun install() {
        // Drops keys from an earlier test in the same JVM.
        keys.clear()
        // addProvider ignores a provider whose name is already installed, so an old instance must
        // be removed first.
        Security.removeProvider(NAME)
        Security.addProvider(KeyStoreProvider())
    }

    class KeyStoreProvider : Provider(NAME, "1.0", "In-memory Android Keystore for tests") {
        init {
            put("KeyStore.$NAME", Store::class.java.name)
            // An AES KeyGenerator request for this provider reaches AesGenerator.
            put("KeyGenerator.AES", AesGenerator::class.java.name)
        }
    }

    /** The keystore: aliases of the generated keys, nothing persisted. */
    class Store : KeyStoreSpi() {
        /**
         * The password is ignored; any alias without a key gives null.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * The date is the time of the call, not when the key was generated.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (keys.containsKey(alias)) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) {
            keys[alias] = key
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
        }
        /**
         * Enumerates a snapshot of the aliases, so later changes do not affect an enumeration
         * already handed out.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = keys.containsKey(alias)
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Load and store do nothing, so the usual load(null) call before use succeeds and leaves
         * the keys unchanged.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
        override fun engineLoad(param: KeyStore.LoadStoreParameter?) = Unit
    }

    /** AES key generation under a KeyGenParameterSpec: the key is stored under its alias. */
    class AesGenerator : KeyGeneratorSpi() {
        /**
         * Set by the spec-based init; generateKey needs it.
         */
        private var spec: KeyGenParameterSpec? = null

        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException("needs a KeyGenParameterSpec")
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException("needs a KeyGenParameterSpec")
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            // A null spec or any other spec type fails this cast.
            spec = params as KeyGenParameterSpec
        }

        override fun engineGenerateKey(): SecretKey {
            val spec = checkNotNull(spec) { "not initialised" }
            // Providers are searched in order, and this one was appended last, so the JVM's own
            // AES generator answers this request.
            val generator = KeyGenerator.getInstance("AES")
            // The spec's key size in bits; a size of 256 gives a 32-byte key.
            generator.init(spec.keySize)
            // A key under an existing alias replaces the old one.
            return generator.generateKey().also { keys[spec.keystoreAlias] = it }
        }
    }
}
