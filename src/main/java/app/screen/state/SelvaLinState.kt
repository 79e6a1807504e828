/*
 * Sealed ServiceResult hierarchy for a government-plan view. It pairs data cases (the loaded
 * SelvaLin list, a subscription status and a fully resolved display state) with data-free
 * singleton markers for the loading, failure, empty and idle phases.
 */
package app.screen.state

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import app.government.SelvaLin
import app.government.PlanAdapter.PlanItem
import com.melvalor.ecommerce_customer_service.domain.entity.government_plans.SelvaLinStatusData
import com.melvalor.ecommerce_customer_service.domain.entity.government_plans.PlanStatus
import ui.base.ServiceResult

sealed class SelvaLinState : ServiceResult {
    /**
     * effectiveDateTo is held as a preformatted String, not a date type.
     */
    data class SelvaLinSuccess(
        val selvaLin: List<SelvaLin>,
        val effectiveDateTo: String,
    ) : SelvaLinState()

    object Loading : SelvaLinState()

    object Failure : SelvaLinState()
    object Empty : SelvaLinState()
    data class SelvaLinSubscribed(
        val plan: SelvaLinStatusData,
    ) : SelvaLinState()

    /**
     * Carries presentation already resolved from a PlanStatus, as colour, text, style and icon
     * resource ids, so the receiver only binds values. planName has a default but sits before
     * required fields, so callers that skip it must pass the later ones by name.
     */
    data class PlanStates(
        val status: PlanStatus,
        @ColorInt val color: Int,
        @StringRes val title: Int,
        @StyleRes val titleAppearance: Int,
        @StringRes val subtitle: Int,
        val planName: String = "",
        @StyleRes val subTitleAppearance: Int,
        val expirationDate: String,
        val plans: List<PlanItem>,
        val canUnSubscribe: Boolean,
        @DrawableRes val icon: Int,
    ) : SelvaLinState()

    object Idle : SelvaLinState()
}
