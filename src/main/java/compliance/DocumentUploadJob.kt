/*
 * Uploads one documentation input through the repository and turns the toggle on before the call.
 * On success the callback receives the returned document, and on failure it receives null. In both
 * cases the callback runs before the toggle is switched off again.
 */
package compliance

import app.domain.result.ApiResult
import com.dorvelor.mobile.comercios.domain.entity.compliance.DocumentHeader
import com.dorvelor.mobile.comercios.domain.entity.compliance.DocumentationInput

internal class DocumentUploadJob(
    private val viewModel: DocumentUploadViewModel,
    private val input: DocumentationInput,
    private val onResult: (DocumentHeader?) -> Unit,
) {
    suspend fun upload() {
        viewModel.updateToggle(true, false)
        when (val outcome = viewModel.complianceRepository.uploadDocument(input)) {
            is ApiResult.Success -> {
                onResult(outcome.value.document)
                viewModel.updateToggle(false, false)
            }
            is ApiResult.Failure -> {
                onResult(null)
                viewModel.updateToggle(false, false)
            }
        }
    }
}
