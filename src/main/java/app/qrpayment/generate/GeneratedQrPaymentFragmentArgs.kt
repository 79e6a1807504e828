/*
 * Holds the four navigation arguments of the generated-QR screen and rebuilds them from a Bundle.
 * fromBundle requires every key to be present and otherwise throws IllegalArgumentException. The
 * amount and qrName values must also be non-null, while checkId and sucursalName accept a stored
 * null.
 */
package app.qrpayment.generate

import android.os.Bundle
import androidx.navigation.NavArgs

data class GeneratedQrPaymentFragmentArgs(
    val amount: String,
    val checkId: String?,
    val sucursalName: String?,
    val qrName: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GeneratedQrPaymentFragmentArgs {
            // Setting the class loader first lets the bundle resolve this module's classes when it
            // unparcels its contents.
            bundle.setClassLoader(GeneratedQrPaymentFragmentArgs::class.java.classLoader)
            val __amount: String
            if (bundle.containsKey("amount")) {
                // If the key is present but holds null, this still throws, because amount is
                // non-null.
                __amount = bundle.getString("amount") ?: throw IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
            }
            val __checkId: String?
            if (bundle.containsKey("checkId")) {
                // Unlike amount, a null stored under checkId is accepted; only a missing key
                // throws.
                __checkId = bundle.getString("checkId")

            } else {
                throw IllegalArgumentException("Required argument \"checkId\" is missing and does not have an android:defaultValue")
            }
            val __sucursalName: String?
            if (bundle.containsKey("sucursalName")) {
                __sucursalName = bundle.getString("sucursalName")

            } else {
                throw IllegalArgumentException("Required argument \"sucursalName\" is missing and does not have an android:defaultValue")
            }
            val __qrName: String
            if (bundle.containsKey("qrName")) {
                // As with amount, a present but null qrName is rejected.
                __qrName = bundle.getString("qrName") ?: throw IllegalArgumentException("Argument \"qrName\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"qrName\" is missing and does not have an android:defaultValue")
            }
            // The values are passed in declaration order: amount, checkId, sucursalName, qrName.
            return GeneratedQrPaymentFragmentArgs(__amount, __checkId, __sucursalName, __qrName)
        }
    }
}
