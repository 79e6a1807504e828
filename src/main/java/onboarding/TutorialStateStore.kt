/*
 * Contract for reading and setting two has-seen tutorial flags.
 */
package onboarding

interface TutorialStateStore {
    fun hasSeenPaymentQr(): Boolean
    fun markPaymentQrSeen()

    fun hasSeenPaymentFenteVia(): Boolean
    fun markPaymentFenteViaSeen()
}
