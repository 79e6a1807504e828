/*
 * Loads every document header and keeps those whose type code matches the requested
 * ComplianceViewType. It sorts the matches by name and writes them into a fresh set of empty
 * slots, which it publishes to listSlot. Every path publishes slots and clears the server loading
 * flag, including a failed request, an empty response or no matching headers. In those cases the
 * slots stay empty.
 */
package compliance

import api.ApiResult
import com.dorvelor.mobile.comercios.domain.entity.compliance.DocumentHeader
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.ComplianceViewType

internal class DocumentHeaderLoader(
    private val viewModel: ComplianceViewModel,
    private val documentType: ComplianceViewType,
) {
    suspend fun load() {
        when (val outcome = viewModel.complianceRepository.getDocumentHeaders()) {
            is ApiResult.Success -> applyDocumentHeaders(outcome.value.list)
            is ApiResult.Failure -> {
                viewModel.listSlot.value = ComplianceViewModel.createEmptySlots()
                viewModel.setLoading(isLoading = false, server = true)
            }
        }
    }

    private fun applyDocumentHeaders(list: List<DocumentHeader>) {
        // An empty response returns before filtering and gives the same result as a failed
        // request.
        if (list.isEmpty()) {
            viewModel.listSlot.value = ComplianceViewModel.createEmptySlots()
            viewModel.setLoading(isLoading = false, server = true)
            return
        }
        val targetType = documentType.code
        // Keep only the headers of the requested document type, in source order
        val headers = ArrayList<DocumentHeader>()
        for (header in DocumentHeaderGrouping(list).sourceIterator()) {
            if (header.codDocumentType == targetType) {
                headers.add(header)
            }
        }
        val slots = ComplianceViewModel.createEmptySlots()
        if (headers.isEmpty()) {
            viewModel.listSlot.value = slots
            viewModel.setLoading(isLoading = false, server = true)
            return
        }
        // A single header needs no sort, so the list is used as is.
        val sortedHeaders = if (headers.size > 1) {
            headers.sortedWith(DocumentHeaderNameComparator())
        } else {
            headers
        }
        val target = slots
        // Header i fills slot i, so three headers fill slots 0 to 2 and leave the rest empty. This
        // requires createEmptySlots to return at least as many slots as there are matching
        // headers.
        sortedHeaders.forEachIndexed { index, head -> target[index].setFromHeader(head) }
        // Assigning the filled list notifies observers.
        viewModel.listSlot.value = target
        viewModel.setLoading(isLoading = false, server = true)
    }
}
