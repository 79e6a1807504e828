/*
 * Carries the point-of-sale name between screens as a navigation argument. toBundle writes it and
 * fromBundle reads it back under the same key, so the two must stay in step.
 */
package qrlist

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the created-QR list of a point of sale (QrListCreatedFragment): the point of sale
 * [branchName], under the "branchName" key the list's directions write.
 */
data class QrListCreatedArgs(
    val branchName: String
) : NavArgs {

    /** The point of sale whose QRs are listed (the same value as [branchName]). */
    val selectedSellPointName: String
        get() = branchName

    fun toBundle(): Bundle = Bundle().apply { putString("branchName", branchName) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QrListCreatedArgs {
            // Sets the bundle's class loader to this class's loader before reading.
            bundle.classLoader = QrListCreatedArgs::class.java.classLoader
            // A missing key throws instead of falling back, because the argument has no default.
            val branchName = bundle.getString("branchName")
                ?: throw IllegalArgumentException("Required argument \"branchName\" is missing and does not have an android:defaultValue")
            return QrListCreatedArgs(branchName)
        }
    }
}
