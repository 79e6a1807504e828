/*
 * Fetches document headers through the view model's repository and fills the view model's front
 * and back DNI slots from headers of the DNI type. Every outcome ends with updateLoading(false,
 * true); an empty list or a failed request calls clearDocuments first.
 */
package compliance

import com.dorvelor.mobile.comercios.domain.entity.compliance.DocumentHeader
import com.dorvelor.mobile.comercios.domain.entity.compliance.DocumentHeaderList
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.ComplianceViewType
import compliance.upload.DocumentView
import network.ApiResult

class DocumentListLoader(
    private val viewModel: DniCaptureViewModel,
) {
    suspend fun load() {
        when (val result = viewModel.complianceRepository.getDocumentHeaders()) {
            is ApiResult.Success -> {
                val headers = result.data.list
                if (headers.isEmpty()) {
                    viewModel.clearDocuments()
                    viewModel.updateLoading(isLoading = false, isSecondaryLoading = true)
                } else {
                    // Splits headers by whether codDocumentType equals the DNI code and processes
                    // only the true group, so other types are ignored; e.g. DNI headers
                    // dni_front_a and dni_back_a fill front and back, while a third header of
                    // another type changes nothing.
                    headers.groupBy { it.codDocumentType == ComplianceViewType.DNI.code }
                        .forEach { (isDni, docs) ->
                            if (isDni) {
                                // Names starting with dni_front go to the front slot, all other
                                // DNI headers to the back slot; an existing DocumentView is
                                // reused, so later headers apply over earlier ones in list order.
                                docs.forEach { doc ->
                                    if (doc.name.startsWith("dni_front")) {
                                        viewModel.frontDniFile.value =
                                            (viewModel.frontDniFile.value
                                                ?: DocumentView()).apply {
                                                setFromHeader(
                                                    doc
                                                )
                                            }
                                    } else {
                                        viewModel.backDniFile.value =
                                            (viewModel.backDniFile.value
                                                ?: DocumentView()).apply {
                                                setFromHeader(
                                                    doc
                                                )
                                            }
                                    }
                                }
                            }
                        }
                    viewModel.updateLoading(isLoading = false, isSecondaryLoading = true)
                }
            }

            is ApiResult.Failure -> {
                viewModel.clearDocuments()
                viewModel.updateLoading(isLoading = false, isSecondaryLoading = true)
            }
        }
    }
}
