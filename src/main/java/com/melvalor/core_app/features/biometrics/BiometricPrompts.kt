/*
 * Builds the androidx BiometricPrompt and its PromptInfo used by BiometricAuthHelper.
 * createBiometricPrompt turns authentication callbacks into small integer codes for processError
 * and forwards successful results to processSuccess. createPromptInfo limits the prompt to strong
 * biometrics with a negative button. All callbacks run on the main executor of the fragment's
 * context.
 */
package com.melvalor.core_app.features.biometrics

import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricPrompt
import androidx.biometric.BiometricPrompt.ERROR_CANCELED
import androidx.biometric.BiometricPrompt.ERROR_HW_NOT_PRESENT
import androidx.biometric.BiometricPrompt.ERROR_HW_UNAVAILABLE
import androidx.biometric.BiometricPrompt.ERROR_LOCKOUT
import androidx.biometric.BiometricPrompt.ERROR_LOCKOUT_PERMANENT
import androidx.biometric.BiometricPrompt.ERROR_NEGATIVE_BUTTON
import androidx.biometric.BiometricPrompt.ERROR_USER_CANCELED
import androidx.fragment.app.Fragment

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

import androidx.core.content.ContextCompat

import java.util.concurrent.Executor

object BiometricPrompts {

    // Codes passed to processError: 2 failure or cancel, 3 locked out, 4 hardware unavailable
    fun createBiometricPrompt(fragment: Fragment,
                              processSuccess: (result: BiometricPrompt.AuthenticationResult) -> Unit,
                              processError: ((biometricError: Int) -> Unit)?,
    ): BiometricPrompt{

        // requireContext throws if the fragment is not attached, so the prompt must be built while
        // it is.
        val executor: Executor = ContextCompat.getMainExecutor(fragment.requireContext())
        val callback = object: BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                // Error codes not listed here, such as timeout or no enrolled biometrics, fall
                // through without any call, so processError hears nothing for them.
                when(errorCode) {
                    ERROR_NEGATIVE_BUTTON, ERROR_USER_CANCELED -> {
                        processError?.invoke(2)
                        return
                    }
                    // Temporary and permanent lockout both map to 3, so callers cannot tell them
                    // apart.
                    ERROR_LOCKOUT -> {
                        processError?.invoke(3)
                        return
                    }
                    ERROR_LOCKOUT_PERMANENT -> {
                        processError?.invoke(3)
                        return
                    }
                    ERROR_CANCELED -> {
                        processError?.invoke(2)
                        return
                    }
                    ERROR_HW_UNAVAILABLE, ERROR_HW_NOT_PRESENT -> {
                        processError?.invoke(4)
                        return
                    }
                }
            }

            // An exception thrown by processSuccess is recorded and then reported as code 2, the
            // same code used for cancel and failed attempts.
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                try {
                    processSuccess(result)
                } catch (e: Exception){
                    Firebase.crashlytics.recordException(e)
                    processError?.invoke(2)
                }
            }

            // Fires for each rejected attempt while the prompt stays open, so processError can
            // receive 2 several times before a final success or error.
            override fun onAuthenticationFailed() {
                processError?.invoke(2)
            }
        }

        return  BiometricPrompt(fragment, executor, callback)
    }

    fun createPromptInfo(title: String,
                         description: String,
                         cancel: String
    ): BiometricPrompt.PromptInfo{
        // With only BIOMETRIC_STRONG allowed, the negative button text is required by build;
        // tapping that button arrives as ERROR_NEGATIVE_BUTTON and becomes code 2.
        return BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setDescription(description)
            .setAllowedAuthenticators(BIOMETRIC_STRONG)
            .setNegativeButtonText(cancel)
            .build()
    }
}
