/*
 * Handles a tap on a documentation row by navigating from the given fragment's NavController, with
 * the destination chosen only by the item's typeComplianceView.
 */
package com.dorvelor.mobile.comercios.features.landing.setting.compliance.mydocumentation

import androidx.navigation.ActionOnlyNavDirections
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.ComplianceViewType
import compliance.DocumentationScreenModel
import androidx.navigation.fragment.findNavController
import compliance.upload.ComplianceNavigationDirections
import compliance.upload.goToUploadProof

class ItemClickHandler(private val fragment: ComplianceDocumentationFragment) : (DocumentationScreenModel) -> Unit {
    override fun invoke(item: DocumentationScreenModel) {
        // DNI rows open the ID upload screen with no arguments; every other type goes to the proof
        // upload screen, which receives that type as its argument.
        if (item.typeComplianceView == ComplianceViewType.DNI) {
            fragment.findNavController().navigate(
                ActionOnlyNavDirections(R.id.go_to_complianceUpLoadIdFragment)
            )
        } else {
            fragment.findNavController().navigate(
                ComplianceNavigationDirections.goToUploadProof(item.typeComplianceView)
            )
        }
    }
}
