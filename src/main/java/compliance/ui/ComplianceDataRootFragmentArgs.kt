/*
 * Holds the arguments passed to the compliance data screen and rebuilds them from a Bundle.
 * fromBundle requires complianceType and throws IllegalArgumentException when that key is absent
 * or holds null. The two Boolean flags fall back to false when their keys are missing, which
 * matches the constructor defaults.
 */
package compliance.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class ComplianceDataRootFragmentArgs(
    val complianceType: String,
    val isDocumentationCompleted: Boolean = false,
    val isFormCompleted: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ComplianceDataRootFragmentArgs {
            // Setting the class loader before any read makes the Bundle use this class's loader
            // when it unparcels its values.
            bundle.classLoader = ComplianceDataRootFragmentArgs::class.java.classLoader
            val __complianceType: String?
            if (bundle.containsKey("complianceType")) {
                __complianceType = bundle.getString("complianceType")
                // A key that is present but mapped to null is rejected, just like a missing key.
                if (__complianceType == null) {
                    throw IllegalArgumentException("Argument \"complianceType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"complianceType\" is missing and does not have an android:defaultValue")
            }
            val __isDocumentationCompleted: Boolean = if (bundle.containsKey("isDocumentationCompleted")) {
                bundle.getBoolean("isDocumentationCompleted")
            } else {
                false
            }
            val __isFormCompleted: Boolean = if (bundle.containsKey("isFormCompleted")) {
                bundle.getBoolean("isFormCompleted")
            } else {
                false
            }
            return ComplianceDataRootFragmentArgs(__complianceType, __isDocumentationCompleted,
                    __isFormCompleted)
        }
    }
}
