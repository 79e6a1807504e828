/*
 * Checks whether strong biometric authentication can be used, shows a system biometric prompt
 * bound to a caller-supplied Cipher, and after a successful prompt encrypts a credential with that
 * cipher and stores it. showBiometricPrompt depends on getBiometricStatus returning 0 and
 * delegates prompt building to BiometricPrompts. The AuthenticationResult handed to authResult is
 * what saveCredential expects, since it reads the authenticated cipher back out of it. Encryption
 * and storage go through the CryptographyManager held in cryptographyManager.
 */
package com.melvalor.core_app.features.biometrics

import android.app.KeyguardManager
import android.content.Context
import android.content.pm.PackageManager

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED
import androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS
import androidx.biometric.BiometricPrompt

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.melvalor.core_app.base.BaseFragment
import com.melvalor.core_app.domain.entity.biometrics.CredentialData
import com.dorvelor.mobile.comercios.R

import com.google.gson.Gson

import javax.crypto.Cipher

class BiometricAuthHelper(val context: Context) {

    var cryptographyManager: CryptographyManager = CryptographyManagerImpl()
    private var prompt: BiometricPrompt? = null
    val keyName = "biometricscom.dorvelor.mobile.comercios"

    fun showBiometricPrompt(fragment: BaseFragment<*, *>,
                            cipher: Cipher,
                            processError: ((biometricError: Int) -> Unit)?,
                            authResult: ((result: BiometricPrompt.AuthenticationResult) -> Unit),
    ){
        // The prompt is shown only for status 0; for any other status the method returns silently
        // and neither processError nor authResult is invoked.
        if (getBiometricStatus() == 0){
            cryptographyManager = CryptographyManagerImpl()

            val prompt = BiometricPrompts.createBiometricPrompt(fragment, authResult, processError)

            val promptInfo = BiometricPrompts.createPromptInfo(
                context.getString(R.string.dialog_biometrics_prompt_title),
                context.getString(R.string.dialog_biometrics_prompt_description),
                context.getString(R.string.new_user_step_warning_cancel)
            )

            // Wrapping the cipher in a CryptoObject ties the authentication to it, so the result's
            // cryptoObject carries the same cipher that saveCredential later uses.
            prompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(cipher))
        }
    }

    // 0: available, 1: no secure lock or nothing enrolled, 4: no fingerprint hardware, 2: other error
    fun getBiometricStatus(): Int {
        val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // Checked first, so a device without a secure lock screen reports 1 even when biometric
        // hardware exists.
        if (!keyguardManager.isDeviceSecure) {
            return 1
        }

        // A device without the fingerprint feature returns 4 here before canAuthenticate is asked.
        if (! context.packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) {
            return 4
        }

        val biometricManager = BiometricManager.from(context)
        val request = biometricManager.canAuthenticate(BIOMETRIC_STRONG)
        // Several outcomes collapse to 2: unsupported, security update required and any unlisted
        // code (for example hardware temporarily unavailable) all fall into the else branch.
        return when (request) {
            BIOMETRIC_SUCCESS -> {
                 0
            }
            BIOMETRIC_ERROR_NONE_ENROLLED  -> {
                1
            }
            BIOMETRIC_ERROR_NO_HARDWARE -> {
                4
            }
            BIOMETRIC_ERROR_UNSUPPORTED  -> {
                2
            }
            BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED -> {
                2
            }
            else -> {
                2
            }
        }
    }

    /**
     * Serializes the credential to JSON, encrypts it with the cipher from authResult and stores
     * the resulting wrapper under "ciphertext_wrapper" in the "biometric_prefs" file. If
     * cryptoObject or its cipher is null, or encryptData returns null, nothing is written.
     */
    fun saveCredential(authResult: BiometricPrompt.AuthenticationResult,
                       credential: CredentialData,
                       action: () -> (Unit)){
        try {
            val json = Gson().toJson(credential)
            authResult.cryptoObject?.cipher?.apply {
                cryptographyManager.encryptData(json.toString(), this)?.also { encryptedData ->
                    cryptographyManager.persistCiphertextWrapperToSharedPrefs(
                        encryptedData,
                        context,
                        "biometric_prefs",
                        Context.MODE_PRIVATE,
                        "ciphertext_wrapper"
                    )
                }
            }
        } catch (e: Exception){
            // Exceptions are recorded to Crashlytics and not rethrown.
            Firebase.crashlytics.recordException(e)
        }
        // Runs in every case, including when nothing was stored, so the caller cannot learn from
        // this call whether saving succeeded.
        action()
    }
}
