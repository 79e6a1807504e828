/*
 * Carries the device list and current selection into the devices sheet. fromBundle needs both keys
 * to be present. A missing key, or a null paperDevices value, throws IllegalArgumentException,
 * while devicesSelected may hold null. equals, hashCode and toString are written by hand because
 * the class holds an array, which a data class would compare and print by identity.
 */
package beldano

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.melvalor.ecommerce_customer_service.domain.entity.paper_input.PaperDeviceData
import java.io.Serializable

class BeldaNoDevicesSheetFragmentArgs(
    val paperDevices: Array<PaperDeviceData>,
    val devicesSelected : PaperDeviceData?
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as BeldaNoDevicesSheetFragmentArgs

        if (paperDevices != other.paperDevices) return false
        if (devicesSelected != other.devicesSelected) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from the array's content hash, then mixes in the selection: with content hash h
        // and no selection the result is 31 * h + 0.
        var result = paperDevices.contentHashCode()
        result = 31 * result + (devicesSelected?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // contentToString prints each device instead of the array's identity.
        return "BeldaNoDevicesSheetFragmentArgs(paperDevices=${paperDevices.contentToString()}, devicesSelected=$devicesSelected)"
    }


    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): BeldaNoDevicesSheetFragmentArgs {
            // Needed so the parcelled PaperDeviceData entries can be rebuilt with this app's class
            // loader.
            bundle.classLoader = BeldaNoDevicesSheetFragmentArgs::class.java.classLoader
            val __paperDevices : Array<PaperDeviceData>?
            if (bundle.containsKey("paperDevices")) {
                // getParcelableArray returns Array<Parcelable>, so each element is cast one by one
                // below; an element of another type throws ClassCastException.
                val paperDevices = bundle.getParcelableArray("paperDevices")
                    ?: throw IllegalArgumentException("Argument \"paperDevices\" is marked as non-null but was passed a null value.")
                __paperDevices = Array(paperDevices.size){paperDevices[it] as PaperDeviceData}
            } else {
                throw IllegalArgumentException("Required argument \"paperDevices\" is missing and does not have an android:defaultValue")
            }
            val __devicesSelected : PaperDeviceData?
            if (bundle.containsKey("devicesSelected")) {
                // Reads the value only if PaperDeviceData is Parcelable or Serializable, otherwise
                // throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(PaperDeviceData::class.java) ||
                    Serializable::class.java.isAssignableFrom(PaperDeviceData::class.java)) {
                    __devicesSelected = bundle.get("devicesSelected") as PaperDeviceData?
                } else {
                    throw UnsupportedOperationException(PaperDeviceData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"devicesSelected\" is missing and does not have an android:defaultValue")
            }
            return BeldaNoDevicesSheetFragmentArgs(__paperDevices, __devicesSelected)
        }
    }
}
