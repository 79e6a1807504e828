/*
 * Keeps session data in two SharedPreferences files. An encrypted one, opened with a key held in
 * the Android Keystore, holds email, role, credential, login data, business data and user id. A
 * plain private one holds UI flags, the filter count and the payment button value. The constructor
 * checks the master key spec, creates the keystore key if it is missing and opens both files, so
 * it must finish before any accessor runs. Both clear() and saveSession() wipe only the encrypted
 * file.
 */
package app.data.preferences

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.core.content.edit
import com.melvalor.core_app.data.remote.model.response.RolUserType
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import java.security.KeyStore
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Arrays
import javax.crypto.KeyGenerator

class SessionStoreImpl(context: Context) : SessionStore {
    /**
     * Encrypted store; every value written here is removed by clear() and by saveSession().
     */
    private val securePrefs: SharedPreferences
    /**
     * Plain app-private store whose values survive clear() and saveSession().
     */
    private val prefs: SharedPreferences

    /**
     * Used by saveLoginSession and getLastLogin to turn LocalDateTime.now() into epoch
     * milliseconds.
     */
    private val zoneId = ZoneId.of("Etc/UTC")

    companion object {
        private const val SECURE_PREFS_NAME = "com.dorvelor.mobile.comercios"
        private const val PREFS_USERS = "com.dorvelor.mobile.comercios.user"
        private const val KEY_EMAIL = "com.dorvelor.mobile.comercios.email"
        private const val KEY_USER_ID = "com.dorvelor.mobile.comercios.user_id"
        private const val KEY_ROL = "com.dorvelor.mobile.comercios.rol.User"
        private const val KEY_CREDENTIAL = "com.dorvelor.mobile.comercios.credential"
        private const val KEY_LAST_LOGIN = "com.dorvelor.mobile.comercios.last_login"
        private const val KEY_PWD_EXPIRED_IN = "com.dorvelor.mobile.comercios.password_expired_in"
        private const val KEY_MAIN_FILTERS_KEY = "com.dorvelor.mobile.comercios.main_filters.count"
        private const val KEY_CUIT_COMER = "com.dorvelor.mobile.comercios.cuit"
        private const val KEY_COMERCIO_NAME = "com.dorvelor.mobile.comercios.bussinesName"
        private const val KEY_PAYMENT_BUTTON_SHAREDD = "com.dorvelor.mobile.comercios.features.feedback.sell.paymentbutton.shared"
        const val KEY_IS_ONBOARDING_LOGIN = "com.dorvelor.mobile.comercios.on_boarding_login"
    }

    init {
        // The checks below run before any key or file is touched. Each throws
        // IllegalArgumentException when the spec is not 256-bit AES in GCM mode for encrypt and
        // decrypt with no padding, or when it asks for per-operation user authentication.
        val keyGenParameterSpec: KeyGenParameterSpec = MasterKeys.AES256_GCM_SPEC
        if (keyGenParameterSpec.keySize != 256) {
            throw IllegalArgumentException(
                "invalid key size, want 256 bits got " + keyGenParameterSpec.keySize + " bits"
            )
        }
        if (!Arrays.equals(keyGenParameterSpec.blockModes, arrayOf("GCM"))) {
            throw IllegalArgumentException(
                "invalid block mode, want GCM got " + Arrays.toString(keyGenParameterSpec.blockModes)
            )
        }
        // 3 is the encrypt and decrypt purpose flags combined, as the message states.
        if (keyGenParameterSpec.purposes != 3) {
            throw IllegalArgumentException(
                "invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got " + keyGenParameterSpec.purposes
            )
        }
        if (!Arrays.equals(keyGenParameterSpec.encryptionPaddings, arrayOf("NoPadding"))) {
            throw IllegalArgumentException(
                "invalid padding mode, want NoPadding got " + Arrays.toString(keyGenParameterSpec.encryptionPaddings)
            )
        }
        if (keyGenParameterSpec.isUserAuthenticationRequired &&
            keyGenParameterSpec.userAuthenticationValidityDurationSeconds < 1
        ) {
            throw IllegalArgumentException(
                "per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)"
            )
        }

        val keyAlias: String = keyGenParameterSpec.keystoreAlias

        // Generate (or load) a master key compatible with Android Keystore:
        val keyStore: KeyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)
        // The key is generated only when the alias is absent, so later launches reuse the same key
        // and the keysets wrapped by it on earlier launches stay readable.
        if (!keyStore.containsAlias(keyAlias)) {
            val keyGenerator: KeyGenerator =
                KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
            keyGenerator.init(keyGenParameterSpec)
            keyGenerator.generateKey()
        }

        val masterKeyAlias: String = keyGenParameterSpec.keystoreAlias
        val keyScheme = EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV
        val valueScheme = EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM

        // create() registers Tink's AEAD configs and keeps the two keysets (names with
        // deterministic AES256-SIV, so the same name always maps to the same stored entry; values
        // with randomized AES256-GCM) in their own preference files, both wrapped by the keystore
        // master key.
        securePrefs = EncryptedSharedPreferences.create(
            SECURE_PREFS_NAME,
            masterKeyAlias,
            context,
            keyScheme,
            valueScheme
        )

        // MODE_PRIVATE keeps this file readable only by this app.
        prefs = context.getSharedPreferences(PREFS_USERS, Context.MODE_PRIVATE)
    }

    /**
     * Clears the secure prefs and saves the [email], [rol] and [token] of a logged user.
     */
    override fun saveSession(email: String, token: String, rol: String) {
        // Clearing first drops the previous session's business data, user id and login data.
        // Moving it after the puts would erase the new values too. Each edit block applies on its
        // own.
        securePrefs.edit {
            clear()
        }
        securePrefs.edit {
            putString(KEY_EMAIL, email)
        }
        securePrefs.edit {
            putString(KEY_ROL, rol)
        }
        securePrefs.edit {
            putString(KEY_CREDENTIAL, token)
        }
    }

    override fun saveLoginSession(lastLogin: Long?, passwordExpiredIn: Int?) {
        // A null lastLogin falls back to LocalDateTime.now() placed in zoneId and converted to
        // epoch milliseconds.
        val mlastLogin = lastLogin ?: LocalDateTime.now().atZone(zoneId).toInstant().toEpochMilli()
        securePrefs.edit {
            putLong(KEY_LAST_LOGIN, mlastLogin)
        }

        // A null expiry is stored as 90.
        val mpasswordExpiredIn = passwordExpiredIn ?: 90
        securePrefs.edit {
            putInt(KEY_PWD_EXPIRED_IN, mpasswordExpiredIn)
        }
    }

    override fun removeCredential() {
        // Writing null removes the key, so getCredential() then returns its empty-string fallback.
        securePrefs.edit { putString(KEY_CREDENTIAL, null)}
    }

    override fun clear() {
        // Only the encrypted file is cleared; the onboarding flag, filter count and payment button
        // value remain.
        securePrefs.edit { clear() }
    }

    override fun isObfuscateEnabled(): Boolean {
        // Defaults to true until something writes this key.
        return prefs.getBoolean("$PREFS_USERS.obfuscate", true)
    }

    override fun getRol(): String {
        // Without a stored role, this returns the ADMIN role value.
        return securePrefs.getString("$KEY_ROL", RolUserType.ADMIN.rol) ?: RolUserType.ADMIN.rol
    }

    override fun getMainFiltersCount(): Int {
        // Returns 0 when no count has been stored.
        return prefs.getInt(KEY_MAIN_FILTERS_KEY, 0)
    }

    override fun setMainFiltersCount(count: Int) {
        // apply() updates the in-memory value at once and writes to disk in the background.
        prefs.edit().putInt(KEY_MAIN_FILTERS_KEY, count).apply()
    }
    override fun setCuit(cuit: String) {
        securePrefs.edit {putString(KEY_CUIT_COMER, cuit)}
    }

    override fun getCuit(): String? {
        // Null when no CUIT has been stored since the last clear.
        return securePrefs.getString(KEY_CUIT_COMER, null)
    }
    override fun setBussinesName(value: String) {
        securePrefs.edit {putString(KEY_COMERCIO_NAME, value)}
    }
    override fun getBussinesName(): String {
        // Returns an empty string when no name is stored.
        return securePrefs.getString(KEY_COMERCIO_NAME, "") ?: ""
    }

    override fun clearCredential() {
        securePrefs.edit {
            // Stores an empty string instead of removing the key; getCredential() returns an empty
            // string either way.
            putString(KEY_CREDENTIAL, "")
        }
    }

    /**
     * Returns an empty string rather than null when no email is stored.
     */
    override fun getEmail() = securePrefs.getString(KEY_EMAIL, null) ?: ""

    override fun getCredential(): String = securePrefs.getString(KEY_CREDENTIAL, null) ?: ""

    override fun getLastLogin(): Long {
        val now = LocalDateTime.now().atZone(zoneId).toInstant().toEpochMilli()
        // With no stored value the current time is returned, so a missing login reads as one
        // happening now.
        return securePrefs.getLong(KEY_LAST_LOGIN, now)
    }

    override fun getPaymentButtonShared(): String {
        return prefs.getString(KEY_PAYMENT_BUTTON_SHAREDD, null) ?: ""
    }

    override fun isOnBoardingLogin(): Boolean {
        // True until setOnBoardingLoginCompleted() stores false. Because it is kept in the plain
        // file, clear() does not reset it.
        return prefs.getBoolean(KEY_IS_ONBOARDING_LOGIN, true)
    }

    override fun setOnBoardingLoginCompleted() {
        prefs.edit().putBoolean(KEY_IS_ONBOARDING_LOGIN, false).apply()
    }

    override fun setPaymentButtonShared(value: String) {
        prefs.edit().putString(KEY_PAYMENT_BUTTON_SHAREDD, value).apply()
    }

    override fun setUserId(userId: String) {
        securePrefs.edit {putString(KEY_USER_ID, userId)}
    }

    override fun getUserId(): String? {
        // Null when no user id is stored.
        return securePrefs.getString(KEY_USER_ID, null)
    }
}
