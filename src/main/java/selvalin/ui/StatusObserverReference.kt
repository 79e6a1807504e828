/*
 * Observer for state-screen events that, when the content is a PlanStates, paints the plan card
 * from it. It sets the title and subtitle text and styles, the card color, the effective date, the
 * icon, the plan list and the release button's visibility. Other states and events with null
 * content change nothing.
 */
package selvalin.ui

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.screen.state.SelvaLinState
import app.ui2.setVisibleOrGone
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_customer_service.domain.entity.government_plans.PlanStatus
import com.melvalor.ecommerce_customer_service.government_plan.SelvaLinStateFragment
import com.dorvelor.mobile.comercios.R

class StatusObserverReference(private val fragment: SelvaLinStateFragment) : (LiveDataEvent<SelvaLinState>) -> Unit {
    override fun invoke(event: LiveDataEvent<SelvaLinState>) {
        event.getContent()?.also {
            if (it is SelvaLinState.PlanStates) {
                with(fragment.binding) {
                    titleText.text = fragment.getString(it.title)
                    titleText.setTextAppearance(fragment.requireContext(), it.titleAppearance)
                    subtitleText.text = fragment.getString(it.subtitle, it.planName)
                    subtitleText.setTextAppearance(fragment.requireContext(), it.subTitleAppearance)
                    planCard.setCardBackgroundColor(ContextCompat.getColor(fragment.requireContext(), it.color))
                    effectiveDateText.text = fragment.getString(R.string.government_effective_date, it.expirationDate)
                    // The adapter gets a new list and a new click action, then
                    // notifyDataSetChanged redraws every row because no finer change is reported.
                    with(fragment.adapter) {
                        plans = it.plans
                        action = SelvaLinLinkClickLambda(fragment)
                        notifyDataSetChanged()
                    }
                    planIcon.setImageDrawable(AppCompatResources.getDrawable(fragment.requireContext(), it.icon))
                    btnReleasePlan.setVisibleOrGone(it.canUnSubscribe)
                    val status = it.status
                    val args = fragment.args
                    // The feature check runs only when the reload argument is set and the status
                    // is IN_PROGRESS or UNSUBSCRIBE. Its callback is EmptyAction, so nothing
                    // further happens after the check.
                    if (args.governmentReloadPlan && (status == PlanStatus.IN_PROGRESS || status == PlanStatus.UNSUBSCRIBE))
                        fragment.checkFeatureEnabled(EmptyAction)
                }
            }
        }
    }
}
