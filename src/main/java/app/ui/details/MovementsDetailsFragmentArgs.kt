/*
 * Rebuilds the details screen's arguments from a Bundle, which must hold a non-null MovementsData
 * under the movementsData key.
 */
package app.ui.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.melvalor.home.domain.entity.movements.MovementsData
import java.io.Serializable

data class MovementsDetailsFragmentArgs(
    val movementsData: MovementsData,
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): MovementsDetailsFragmentArgs {
            // The class loader is set before reading, so the parcelable movement is unparcelled
            // with this class's loader.
            bundle.classLoader = MovementsDetailsFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("movementsData")) {
                throw IllegalArgumentException("Required argument \"movementsData\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(MovementsData::class.java) &&
                !Serializable::class.java.isAssignableFrom(MovementsData::class.java)
            ) {
                throw UnsupportedOperationException(MovementsData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // There are two failure paths: a missing key throws before this line, and a key
            // holding null throws here, so the constructor always receives a value.
            val movementsData = bundle.get("movementsData") as MovementsData? ?: throw IllegalArgumentException("Argument \"movementsData\" is marked as non-null but was passed a null value.")
            return MovementsDetailsFragmentArgs(movementsData)
        }
    }
}
