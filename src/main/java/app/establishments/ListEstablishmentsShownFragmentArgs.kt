/*
 * Rebuilds the list screen's navigation arguments from a Bundle. It requires a non-null String
 * array under listOfEstablishments and throws IllegalArgumentException when the key is missing or
 * its value is null.
 */
package app.establishments

import android.os.Bundle
import androidx.navigation.NavArgs

    data class ListEstablishmentsShownFragmentArgs(
        val listOfEstablishments: Array<String>
    ) : NavArgs {

        companion object {
            @JvmStatic
            fun fromBundle(bundle: Bundle): ListEstablishmentsShownFragmentArgs {
                // The class loader is set on the bundle before any read, so the bundle unparcels
                // its contents with this class's loader.
                bundle.classLoader = ListEstablishmentsShownFragmentArgs::class.java.classLoader
                val __listOfEstablishments: Array<String>?
                if (bundle.containsKey("listOfEstablishments")) {
                    __listOfEstablishments = bundle.getStringArray("listOfEstablishments")
                    if (__listOfEstablishments == null) {
                        throw IllegalArgumentException("Argument \"listOfEstablishments\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"listOfEstablishments\" is missing and does not have an android:defaultValue")
                }
                return ListEstablishmentsShownFragmentArgs(__listOfEstablishments)
            }
        }
    }
