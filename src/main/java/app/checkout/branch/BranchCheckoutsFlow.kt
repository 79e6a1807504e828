/*
 * Once the repository call for the selected branch succeeds, strips checkouts whose staticQrId
 * equals selectedBranch from point sales of branchId, then posts Back when none remain or
 * QrDeletedSuccess otherwise; failures post ServiceResult.Error.
 */
package app.checkout.branch

import com.melvalor.core_app.helper.LiveDataEvent
import app.qr.state.PointSalesState
import app.domain.result.onFailure
import app.domain.result.onSuccess
import ui.base.ServiceResult

class BranchCheckoutsFlow(
    private val owner: QrSalePointListViewModel,
    private val branchId: String
) {
    suspend operator fun invoke() {
        owner.qrRepository.getQrCode(owner.selectedBranch ?: "").onSuccess {
            owner.pointSales = owner.pointSales.apply {
                // The copied list shares its elements, so reassigning checkouts updates the
                // objects held in owner.pointSales itself.
                toMutableList().forEach { pointSale ->
                    if (pointSale.branch == branchId) {
                        pointSale.checkouts = pointSale.checkouts.toMutableList().apply {
                            removeAll { it.staticQrId == owner.selectedBranch }
                        }
                    }
                }
            }

            // first throws NoSuchElementException when no point sale has branchId.
            owner.pointSales.first { it.branch == branchId }.apply {
                owner.actions.postValue(
                    if (checkouts.isEmpty()) LiveDataEvent(PointSalesState.Back)
                    else LiveDataEvent(PointSalesState.QrDeletedSuccess(checkouts))
                )
            }
        }.onFailure {
            owner.actions.postValue(LiveDataEvent(ServiceResult.Error(it)))
        }
    }
}
