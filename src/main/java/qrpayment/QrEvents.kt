/*
 * Carries the outcome of creating a payment intention to the QR screen, and checks whether a plan
 * string is one of a fixed set of plan counts.
 */
package qrpayment

/**
 * Events of the generated payment QR screen.
 */
sealed class QrEvents {
    /**
     * The payment intention was created: its QR image (Base64), the amount typed and the
     * government plans (instalment counts) it can be paid with.
     */
    data class GetIntention(
        val tokenQr: String?,
        val amount: String,
        val government_plans: List<String>
    ) : QrEvents()

    /** The payment intention could not be created. */
    object Failure : QrEvents()
}

/**
 * Whether the plan is one of the government's Ahora plans the screen shows (3, 6, 12, 18 or 24
 * instalments); with any of them the plans label is shown.
 */
fun String.isDefaultPlan(): Boolean = this in AHORA_PLANS

/**
 * Plans compare as exact strings, so a padded value does not match.
 */
private val AHORA_PLANS = listOf("3", "6", "12", "18", "24")
