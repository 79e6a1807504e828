/*
 * Requests the named document file through the view model's repository and hands the bytes to
 * onSuccess. Both outcomes set isLoading false and isSecondaryLoading true; failure also posts
 * true to documentStatus.
 */
package compliance

import network.ApiResult

class DocumentFileLoader(
    private val viewModel: DniCaptureViewModel,
    private val fileName: String,
    private val onSuccess: (ByteArray) -> Unit,
) {
    suspend fun load() {
        when (val result = viewModel.complianceRepository.getDocumentFile(fileName)) {
            is ApiResult.Success -> {
                onSuccess(result.data)
                viewModel.updateLoading(isLoading = false, isSecondaryLoading = true)
            }

            is ApiResult.Failure -> {
                viewModel.updateLoading(isLoading = false, isSecondaryLoading = true)
                viewModel.documentStatus.postValue(true)
            }
        }
    }
}
