/*
 * Builds the argument-free navigation actions that leave the compliance data screen. The private
 * constructor means only the companion's factories are used.
 */
package com.dorvelor.mobile.comercios.features.landing.setting.compliance.mydata

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorvelor.mobile.comercios.R

/**
 * Directions from the compliance data screen.
 */
class ComplianceDataRootFragmentDirections private constructor() {
    /**
     * Both factories return ActionOnlyNavDirections, so the destination always receives an empty
     * argument bundle.
     */
    companion object {
        /** On to the documentation, once the data is being edited. */
        fun actionHostComplianceDataToHostDocumentation(): NavDirections =
            ActionOnlyNavDirections(R.id.go_to_documentation_from_data)

        /** The edit form, for an edit requested from the toolbar. */
        fun actionHostComplianceDataToHostEditProfile(edit: ComplianceDataEdit): NavDirections =
            ActionOnlyNavDirections(R.id.go_to_editProfile)
    }
}
