package balance.state

import app.balance.BalanceAdapter
import app.details.adapter.DetailItem
import balance.details.BalanceDetailsController
import com.melvalor.home.domain.entity.balance.BalancesData
import com.melvalor.home.domain.entity.balance.WelmeniaContent
import ui.base.ServiceResult

/**
 * Results of the balance details screen: the loaded data to show, or the header and rows built
 * from it.
 */
sealed class BalanceDetailsState : ServiceResult {

    data class BalanceDetailsSuccess(
        val balancesData: BalancesData,
        val welmeniaContent: WelmeniaContent,
        val establishmentSelected: BalanceAdapter.DisplayMode?
    ) : BalanceDetailsState()

    data class SetItemsDetails(
        val headerDetailsData: BalanceDetailsController.HeaderDetailsData,
        val itemsList: List<DetailItem>
    ) : BalanceDetailsState()

}
