/*
 * Holds the two string arguments of the QR image screen and rebuilds them from a Bundle, failing
 * fast when either one is missing or null.
 */
package app.qrpayment.generate

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ShowQrFragmentArgs(
    val sucursalName: String,

    val qrSelectedId: String
 ) : NavArgs {
    @Suppress("CanBeVal", "LocalVariableName")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShowQrFragmentArgs {
            // The class loader is set before any read, so the bundle unparcels its contents with
            // this class's loader.
            bundle.setClassLoader(ShowQrFragmentArgs::class.java.classLoader)
            val __sucursalName : String?
            if (bundle.containsKey("sucursalName")) {
                __sucursalName = bundle.getString("sucursalName")
                if (__sucursalName == null) {
                    throw IllegalArgumentException("Argument \"sucursalName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sucursalName\" is missing and does not have an android:defaultValue")
            }
            val __qrSelectedId : String?
            if (bundle.containsKey("qrSelectedId")) {
                __qrSelectedId = bundle.getString("qrSelectedId")
                if (__qrSelectedId == null) {
                    throw IllegalArgumentException("Argument \"qrSelectedId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"qrSelectedId\" is missing and does not have an android:defaultValue")
            }
            // Reaching this point means both values are non-null.
            return ShowQrFragmentArgs(__sucursalName, __qrSelectedId)
        }
    }
}
