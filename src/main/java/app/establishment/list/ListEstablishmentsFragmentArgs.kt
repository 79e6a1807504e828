/*
 * Builds navigation arguments from a Bundle. A missing "establishments" key gives null. A missing
 * "updateScreen" key falls back to COLLABORATORS. A present "updateScreen" key with a null value
 * throws IllegalArgumentException. The type check on UpdateScreen depends only on the class, so it
 * gives the same result for every bundle.
 */
package app.establishment.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.melvalor.core_app.Constants
import java.io.Serializable

data class ListEstablishmentsFragmentArgs(
    val establishments: IntArray? = null,
    val updateScreen: Constants.UpdateScreen = Constants.UpdateScreen.COLLABORATORS
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ListEstablishmentsFragmentArgs {
            // The bundle uses this class's loader so that Parcelable or Serializable values can be
            // rebuilt when read.
            bundle.classLoader = ListEstablishmentsFragmentArgs::class.java.classLoader
            return ListEstablishmentsFragmentArgs(
                if (bundle.containsKey("establishments")) bundle.getIntArray("establishments") else null,
                if (bundle.containsKey("updateScreen")) {
                    if (Parcelable::class.java.isAssignableFrom(Constants.UpdateScreen::class.java) || Serializable::class.java.isAssignableFrom(
                            Constants.UpdateScreen::class.java
                        )
                    ) {
                        (bundle.get("updateScreen") as Constants.UpdateScreen?)
                            ?: throw IllegalArgumentException(
                                "Argument \"updateScreen\" is marked as non-null but was passed a null value."
                            )
                    } else {
                        // This is reached only if UpdateScreen is neither Parcelable nor
                        // Serializable, and then only when the key is present.
                        throw UnsupportedOperationException(
                            Constants.UpdateScreen::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                } else Constants.UpdateScreen.COLLABORATORS

            )
        }
    }
}
