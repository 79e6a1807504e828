/*
 * Fetches one named document file through the view model's repository and passes its bytes to
 * onResult. Both outcomes clear the server loading state, and a failure also sets loadingLiveData
 * to true.
 */
package compliance

import api.ApiResult

internal class DocumentDownloadJob(
    private val viewModel: ComplianceViewModel,
    private val documentName: String,
    private val onResult: (ByteArray) -> Unit,
) {
    suspend fun download() {
        when (val outcome = viewModel.complianceRepository.getDocumentFile(documentName)) {
            is ApiResult.Success -> {
                onResult(outcome.value)
                // The loading flag is cleared only after onResult has received the bytes.
                viewModel.setLoading(isLoading = false, server = true)
            }
            is ApiResult.Failure -> {
                viewModel.setLoading(isLoading = false, server = true)
                viewModel.loadingLiveData.value = true
            }
        }
    }
}
