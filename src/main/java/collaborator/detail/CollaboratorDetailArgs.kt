/*
 * Reads the collaborator-detail navigation argument out of a Bundle into a holder whose equality
 * depends only on its one field. fromBundle checks three things in order: the key is present,
 * CollaboratorsData is Parcelable or Serializable, and the value is non-null. Each failed check
 * throws instead of returning.
 */
package collaborator.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dorvelor.mobile.comercios.domain.entity.collaboratos.CollaboratorsData
import java.io.Serializable

data class CollaboratorDetailArgs(val collaboratorsData: CollaboratorsData) : NavArgs {

    /**
     * Two instances are equal exactly when their collaboratorsData are equal, which keeps equals
     * consistent with hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CollaboratorDetailArgs) return false

        if (collaboratorsData != other.collaboratorsData) return false

        return true
    }

    override fun hashCode(): Int {
        return collaboratorsData.hashCode()
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CollaboratorDetailArgs {
            // Lets the bundle unparcel CollaboratorsData with the app's class loader; without it,
            // reading an app-defined Parcelable can fail.
            bundle.setClassLoader(CollaboratorDetailArgs::class.java.classLoader)
            if (!bundle.containsKey("collaboratorsData")) {
                throw IllegalArgumentException("Required argument \"collaboratorsData\" is missing and does not have an android:defaultValue")
            }
            // This checks the class, not the value, so it throws UnsupportedOperationException on
            // every call if CollaboratorsData implements neither interface.
            if (!Parcelable::class.java.isAssignableFrom(CollaboratorsData::class.java) && !Serializable::class.java.isAssignableFrom(
                    CollaboratorsData::class.java
                )
            ) {
                throw UnsupportedOperationException(
                    CollaboratorsData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A stored null passes this cast and is then rejected by requireNotNull with
            // IllegalArgumentException.
            val collaboratorsData = bundle.get("collaboratorsData") as CollaboratorsData?
            requireNotNull(collaboratorsData) { "Argument \"collaboratorsData\" is marked as non-null but was passed a null value." }
            return CollaboratorDetailArgs(collaboratorsData)
        }
    }
}
