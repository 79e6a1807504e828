/*
 * Rebuilds the establishment filter's navigation arguments from a Bundle and gives them
 * value-style toString and hashCode. fromBundle checks keys in order: the list must be present and
 * non-null, the selected key must be present but its value may be null, and the item type must be
 * Parcelable or Serializable. Any failure throws before an instance is built.
 */
package cyverio

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.melvalor.core_app.features.filters.establishment.EstablishmentItem
import java.io.Serializable

class FilterEstablishmentFragmentArgs(
    val establishmentList: Array<EstablishmentItem>,
    val establishmentSelected: EstablishmentItem?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FilterEstablishmentFragmentArgs {
            // Points the bundle at this class's loader so the parcelled EstablishmentItem values
            // can be unmarshalled as application classes.
            bundle.classLoader = FilterEstablishmentFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("establishmentList")) {
                throw IllegalArgumentException("Required argument \"establishmentList\" is missing and does not have an android:defaultValue")
            }
            val establishmentList =
                bundle.getParcelableArray("establishmentList")?.run {
                    // Copies the Parcelable array into a typed array; an element that is not an
                    // EstablishmentItem throws ClassCastException here.
                    Array(size) {
                        this[it] as EstablishmentItem
                    }
                }
            if (establishmentList == null) {
                throw IllegalArgumentException("Argument \"establishmentList\" is marked as non-null but was passed a null value.")
            }
            if (!bundle.containsKey("establishmentSelected")) {
                throw IllegalArgumentException("Required argument \"establishmentSelected\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(EstablishmentItem::class.java) &&
                !Serializable::class.java.isAssignableFrom(EstablishmentItem::class.java)
            ) {
                throw UnsupportedOperationException(EstablishmentItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            @Suppress("UNCHECKED_CAST")
            val establishmentSelected =
                bundle["establishmentSelected"] as EstablishmentItem?
            return FilterEstablishmentFragmentArgs(
                establishmentList,
                establishmentSelected
            )
        }
    }

    override fun toString(): String {
        // contentToString prints the items themselves, not the array's identity.
        return "FilterEstablishmentFragmentArgs(establishmentList=" + establishmentList.contentToString() + ", establishmentSelected=" + establishmentSelected + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other == null || other !is FilterEstablishmentFragmentArgs) {
            return false
        }
        val otherArgs = other as FilterEstablishmentFragmentArgs
        if (establishmentList != otherArgs.establishmentList) {
            return false
        }
        if (establishmentSelected == null) {
            if (otherArgs.establishmentSelected != null) {
                return false
            }
        } else if (!establishmentSelected.equals(otherArgs.establishmentSelected)) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = establishmentList.contentHashCode()
        // Uses the usual 31-based mix, and a null selection adds 0. With a list content hash of 7
        // and no selection, the result is 217.
        result = 31 * result + (if (establishmentSelected != null) establishmentSelected.hashCode() else 0)
        return result
    }
}
