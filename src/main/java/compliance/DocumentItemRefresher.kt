/*
 * Calls checkDocumentExists for the slot at the given index and then clears that slot. It puts the
 * slot back at the same position and posts the list. A non-server loading flag brackets the work.
 */
package compliance

import compliance.upload.DocumentUploadState

internal class DocumentItemRefresher(
    private val viewModel: ComplianceViewModel,
    private val items: MutableList<DocumentUploadState>,
    private val index: Int,
) {
    suspend fun refresh() {
        viewModel.setLoading(isLoading = true, server = false)
        val slot = items[index]
        viewModel.complianceRepository.checkDocumentExists(slot.id)
        slot.clear()
        items.removeAt(index)
        items.add(index, slot)
        viewModel.listSlot.postValue(items)
        viewModel.setLoading(isLoading = false, server = false)
    }
}
