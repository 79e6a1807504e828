/*
 * Holds the single required dataOrigin navigation argument for the registration proof screen and
 * rebuilds it from a Bundle. Before it constructs the instance, fromBundle checks that the key is
 * present, that the type can be stored and that the value is not null. Equality, hash and text
 * form all depend only on dataOrigin.
 */
package compliance.upload

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.ComplianceViewType
import java.io.Serializable

/**
 * Argumentos para el fragmento de carga de comprobante de inscripción.
 */
class ComplianceUploadRegistrationProofFragmentArgs(
    val dataOrigin: ComplianceViewType
) : NavArgs {

    override fun toString(): String {
        val builder = StringBuilder("ComplianceUploadRegistrationProofFragmentArgs(")
        builder.append("dataOrigin=")
            .append(dataOrigin)
        builder.append(")")
        return builder.toString()
    }

    override fun hashCode(): Int {
        return dataOrigin.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The javaClass comparison means an instance of a subclass is never equal to this class.
        if (other == null || javaClass != other.javaClass) return false

        val that = other as ComplianceUploadRegistrationProofFragmentArgs
        if (dataOrigin != that.dataOrigin) return false

        return true
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ComplianceUploadRegistrationProofFragmentArgs {
            // Setting the class loader first lets the bundle unmarshal the stored
            // ComplianceViewType with this app's classes.
            bundle.classLoader = ComplianceUploadRegistrationProofFragmentArgs::class.java.classLoader
            // Checking the key before reading separates a missing argument from one that is
            // present with a null value, and each case raises its own IllegalArgumentException.
            if (!bundle.containsKey("dataOrigin")) throw IllegalArgumentException("Required argument \"dataOrigin\" is missing and does not have an android:defaultValue")
            val dataOrigin: ComplianceViewType?
            if (Parcelable::class.java.isAssignableFrom(ComplianceViewType::class.java) ||
                Serializable::class.java.isAssignableFrom(ComplianceViewType::class.java)
            ) {
                // A stored value of another type makes this cast throw ClassCastException.
                dataOrigin = bundle.get("dataOrigin") as ComplianceViewType?
            } else {
                throw UnsupportedOperationException(
                    ComplianceViewType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            if (dataOrigin == null) {
                throw IllegalArgumentException("Argument \"dataOrigin\" is marked as non-null but was passed a null value.")
            }
            return ComplianceUploadRegistrationProofFragmentArgs(dataOrigin)
        }
    }
}
