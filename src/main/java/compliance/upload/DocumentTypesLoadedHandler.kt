/*
 * Turns loaded compliance data into the section list of the documentation screen's adapter, then
 * hides the loading indicator. Each document type code is matched against four known
 * ComplianceViewType codes. A match becomes a section whose count and enabled state come from the
 * attached documents found for that code, while unknown codes give null. When the data is null
 * nothing happens, so the loading indicator is not hidden here.
 */
package compliance.upload

import app.compliance.ui.DocumentsAdapter
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.ComplianceViewType
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.mydocumentation.ComplianceDocumentationFragment

class DocumentTypesLoadedHandler(
    private val fragment: ComplianceDocumentationFragment
) : (ComplianceViewModel.DocumentDataScreen?) -> Unit {
    override fun invoke(data: ComplianceViewModel.DocumentDataScreen?) {
        data?.let { screen ->
            val adapter = fragment.adapter.value as DocumentsAdapter
            val documentTypes = screen.documentTypes
            val documentAdded = screen.documentAdded

            // Created up front, but only invoked after the sections are set.
            val navigateBack = DocumentationNavigateBackAction(fragment)

            val documentSections = documentTypes
                .map { documentTypeDetail ->
                    when (documentTypeDetail.code) {
                        ComplianceViewType.DNI.code -> {
                            // Only the second value of the returned pair is used, as the attached
                            // count.
                            val attached = DocumentsAdapter.findAttachedQuantity(
                                documentTypeDetail.code,
                                documentAdded
                            )
                            DocumentsAdapter.createDocumentItem(
                                title = R.string.complience_documentation_step_one,
                                subtitle = R.string.compliance_documentation_update_dni,
                                hasInfo = false,
                                pair = Pair(attached.second, 1),
                                isEnable = attached.second > 0,
                                type = ComplianceViewType.DNI
                            )
                        }

                        ComplianceViewType.OBLIGATED_PEOPLE.code -> {
                            val attached = DocumentsAdapter.findAttachedQuantity(
                                documentTypeDetail.code,
                                documentAdded
                            )
                            DocumentsAdapter.createDocumentItem(
                                title = R.string.compliance_documentation_obligated_person,
                                subtitle = R.string.compliance_documentation_update_doc,
                                hasInfo = true,
                                pair = Pair(1, attached.second),
                                isEnable = attached.second > 0,
                                type = ComplianceViewType.OBLIGATED_PEOPLE
                            )
                        }

                        ComplianceViewType.DOCUMENT_CONSTITUTION.code -> {
                            val attached = DocumentsAdapter.findAttachedQuantity(
                                documentTypeDetail.code,
                                documentAdded
                            )
                            DocumentsAdapter.createDocumentItem(
                                title = R.string.compliance_documentation_constitution_document,
                                subtitle = R.string.compliance_documentation_attach_document,
                                hasInfo = false,
                                pair = Pair(1, attached.second),
                                isEnable = attached.second > 0,
                                type = ComplianceViewType.DOCUMENT_CONSTITUTION
                            )
                        }

                        ComplianceViewType.DESIGNATION_AUTHORITIES.code -> {
                            val attached = DocumentsAdapter.findAttachedQuantity(
                                documentTypeDetail.code,
                                documentAdded
                            )
                            DocumentsAdapter.createDocumentItem(
                                title = R.string.compliance_documentation_designation_authorities,
                                subtitle = R.string.compliance_documentation_authorities_subtext,
                                hasInfo = false,
                                pair = Pair(1, attached.second),
                                isEnable = attached.second > 0,
                                type = ComplianceViewType.DESIGNATION_AUTHORITIES
                            )
                        }

                        else -> null
                    }
                }

            // Only known sections are kept, but every loaded type is notified by its position
            adapter.documents = documentSections.filterNotNull().toMutableList()
            // Indices run over the unfiltered list: with five loaded types of which one is
            // unknown, four sections are kept, but n is called with 0 through 4.
            documentSections.forEachIndexed { index, _ ->
                adapter.n(index)
            }
            // Runs after the adapter is updated and hides the fragment's loading indicator through
            // DocumentationNavigateBackAction.
            navigateBack.invoke()
        }
    }
}
