/*
 * Stores whether the user has seen two tutorials, as boolean flags in a private SharedPreferences
 * file behind the TutorialStateStore contract. Each has-seen read returns false until the matching
 * mark call writes true. apply() updates the in-memory value at once and writes to disk in the
 * background.
 */
package onboarding

import android.content.Context

class OnboardingPreferences(context: Context) : TutorialStateStore {

    private val preferences =
        context.getSharedPreferences("com.dorvelor.mobile.comercios.user", Context.MODE_PRIVATE)


    private companion object {
        // Each key links one has-seen read to one mark write. Changing a key's value makes
        // existing users see that tutorial again, because the old flag is no longer read.
        const val PAYMENT_QR_HAS_HISTORY =
            "com.dorvelor.mobile.comercios.features.landing.sell.paymentqr.PaymentQrFragment"

        const val PAYMENT_QR_HISTORY_HAS_ORDERS =
            "com.dorvelor.mobile.comercios.features.landing.sell.paymentbutton.history.qr.PaymentFenteViaFragment"
    }

    override fun hasSeenPaymentQr(): Boolean =
        preferences.getBoolean(PAYMENT_QR_HAS_HISTORY, false)

    override fun markPaymentFenteViaSeen() {
        preferences.edit().putBoolean(PAYMENT_QR_HISTORY_HAS_ORDERS, true).apply()
    }

    override fun hasSeenPaymentFenteVia(): Boolean =
        preferences.getBoolean(PAYMENT_QR_HISTORY_HAS_ORDERS, false)

    override fun markPaymentQrSeen() {
        preferences.edit().putBoolean(PAYMENT_QR_HAS_HISTORY, true).apply()
    }
}
