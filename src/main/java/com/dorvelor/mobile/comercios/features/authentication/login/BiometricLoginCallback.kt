/*
 * Lets the result of the biometric prompt drive LoginPasswordFragment, either as a fallback to
 * password entry or as a call to its login view model.
 */
package com.dorvelor.mobile.comercios.features.authentication.login

import com.melvalor.core_app.domain.entity.biometrics.CredentialData
import utils.isNetworkAvailable

/**
 * Receives the credentials that the fingerprint unlocked and logs in with them, marked as a
 * biometric login so that enrolment is not offered again. Null (nothing could be decrypted) shows
 * the password field instead.
 */
class BiometricLoginCallback(private val fragment: LoginPasswordFragment) : (CredentialData?) -> Unit {
    override fun invoke(credential: CredentialData?) {
        if (credential == null) {
            fragment.showPasswordInput()
            return
        }
        // Connectivity is read when the prompt returns; requireContext throws if the fragment is
        // no longer attached at that moment.
        fragment.loginViewModel.login(credential.user, credential.key, fragment.requireContext().isNetworkAvailable(), true)
    }
}
