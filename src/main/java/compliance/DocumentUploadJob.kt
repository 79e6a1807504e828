package compliance

import api.ApiResult
import com.dorvelor.mobile.comercios.domain.entity.compliance.DocumentHeader
import com.dorvelor.mobile.comercios.domain.entity.compliance.DocumentationInput

internal class DocumentUploadJob(
    private val viewModel: ComplianceViewModel,
    private val input: DocumentationInput,
    private val onResult: (DocumentHeader?) -> Unit,
) {
    suspend fun upload() {
        // The success and failure branches differ only in what the callback gets: the returned
        // document or null.
        viewModel.setLoading(isLoading = true, server = true)
        when (val outcome = viewModel.complianceRepository.uploadDocument(input)) {
            is ApiResult.Success -> {
                onResult(outcome.value.document)
                viewModel.setLoading(isLoading = false, server = true)
            }
            is ApiResult.Failure -> {
                // Null tells the caller the upload failed; loading is cleared only after the
                // callback returns.
                onResult(null)
                viewModel.setLoading(isLoading = false, server = true)
            }
        }
    }
}
