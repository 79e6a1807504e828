/*
 * Describes what the dashboard screen should show, as ServiceResult values: an initial marker,
 * notification badge data, two success layouts whose flags default to false, and a tutorial
 * sequence.
 */
package balance.state

import com.melvalor.core_app.adapters.fab_more.PaymentAction
import com.dorvelor.mobile.comercios.R
import ui.base.ServiceResult

sealed class DashboardUiState : ServiceResult {
    object Initial : DashboardUiState()

    data class NotificationData(
        val isShowNotificationIcon: Boolean,
        val unreadAmount: Int
    ) : DashboardUiState()

    /**
     * Unlike the admin case, this one has no list of payment actions.
     */
    data class DashboardSuccessfulOnlySell(
        val isFabMoreEnable: Boolean = false,
        val isFabMoreShow: Boolean = false,
        val cuit: String = ""
    ) : DashboardUiState()

    /**
     * pribeNor defaults to an empty list, so no payment actions appear unless they are
     * passed in.
     */
    data class DashboardSuccessfulAdmin(
        val isFabMoreEnable: Boolean = false,
        val isFabMoreShow: Boolean = false,
        val pribeNor: List<PaymentAction> = emptyList(),
        val cuit: String = "",
        val isObfuscated: Boolean = false
    ) : DashboardUiState()

    /**
     * By default the tutorial holds four slide layouts, one through four in list order; passing a
     * list replaces them all.
     */
    data class ShowTutors(val tutors: List<Int> = listOf(
        R.layout.item_tutor_slide_one,
        R.layout.item_tutor_slide_two,
        R.layout.item_tutor_slide_three,
        R.layout.item_tutor_slide_four
    )) : DashboardUiState()
}
