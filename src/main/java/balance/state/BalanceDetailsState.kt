/*
 * States for the balance details screen, all delivered as ServiceResult values.
 * BalanceDetailsSuccess carries the raw balance data, the content and an optional display mode.
 * SetItemsDetails carries a header and its items. Loaded is the only one that is also a ViewState.
 */
package balance.state

import app.balance.BalanceAdapter
import app.details.adapter.DetailItem
import balance.details.BalanceDetailsController
import com.melvalor.home.domain.entity.balance.BalancesData
import com.melvalor.home.domain.entity.balance.WelmeniaContent
import ui.base.ServiceResult
import uistate.ViewState

sealed class BalanceDetailsState : ServiceResult {

    /**
     * establishmentSelected may be null, with no default, so callers must pass it explicitly.
     */
    data class BalanceDetailsSuccess(
        val balancesData: BalancesData,
        val welmeniaContent: WelmeniaContent,
        val establishmentSelected: BalanceAdapter.DisplayMode?
    ) : BalanceDetailsState()

    /** The balance details loaded: the account header and the movements under it. */
    data class Loaded(
        val account: BalanceAccount,
        val items: List<DetailItem>
    ) : BalanceDetailsState(), ViewState

    data class SetItemsDetails(
        val headerDetailsData: BalanceDetailsController.HeaderDetailsData,
        val itemsList: List<DetailItem>
    ) : BalanceDetailsState()

}
