/*
 * Once the repository call for the selected branch succeeds, posts DeleteSuccess with a copy of
 * the point sales minus that branch's entry; failures post ServiceResult.Error.
 */
package app.checkout.branch

import com.melvalor.core_app.helper.LiveDataEvent
import app.qr.state.PointSalesState
import app.domain.result.onFailure
import app.domain.result.onSuccess
import ui.base.ServiceResult

class DeleteBranchFlow(
    private val owner: QrSalePointListViewModel
) {
    suspend operator fun invoke() {
        owner.qrRepository.getQrImage(owner.selectedBranch ?: "").onSuccess {
            // Working on a copy leaves owner.pointSales unchanged; the trimmed list reaches
            // observers only through the event.
            val newList = owner.pointSales.toMutableList()
            // Only the first point of sale of the selected branch is removed
            val index = newList.indexOfFirst { it.branch == owner.selectedBranch }
            if (index >= 0) {
                newList.removeAt(index)
            }
            owner.actions.postValue(LiveDataEvent(PointSalesState.DeleteSuccess(newList)))
        }.onFailure {
            owner.actions.postValue(LiveDataEvent(ServiceResult.Error(it)))
        }
    }
}
