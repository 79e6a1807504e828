/*
 * Builds the navigation action to the data compliance destination, packing the compliance type and
 * two completion flags into an argument Bundle.
 */
package app.compliance.settings

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorvelor.mobile.comercios.R

/**
 * Navigation directions used by [InformationSettingsFragment].
 */
class ComplianceSettingsDirections private constructor() {

    /**
     * Both flags default to false, so a direction built with only complianceType carries false for
     * each.
     */
    data class GoToDataComplianceActivity(
        val complianceType: String,
        val isDocumentationCompleted: Boolean = false,
        val isFormCompleted: Boolean = false
    ) : NavDirections {

        override val actionId: Int
            get() = R.id.go_to_data_compliance_activity

        /**
         * A new Bundle is built on every read, and its keys are the argument names the destination
         * reads.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("complianceType", complianceType)
                putBoolean("isDocumentationCompleted", isDocumentationCompleted)
                putBoolean("isFormCompleted", isFormCompleted)
            }
    }

    companion object {
        fun goToDataComplianceActivity(
            complianceType: String,
            isDocumentationCompleted: Boolean,
            isFormCompleted: Boolean
        ): NavDirections = GoToDataComplianceActivity(complianceType, isDocumentationCompleted, isFormCompleted)
    }
}
