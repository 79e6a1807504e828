/*
 * Reacts to activity-level service results. Every event first closes any open loader. Initial
 * reopens the loader. A subscribed result inflates the navigation graph, picks a start screen from
 * the plan status and sets the graph on the host fragment's nav controller, with the intent extras
 * as start arguments. Other results only close the loader.
 */
package selvalin.ui

import androidx.navigation.fragment.findNavController
import app.screen.state.SelvaLinState
import com.melvalor.core_app.dialogs.LoadingStateHandle
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_customer_service.domain.entity.government_plans.PlanStatus
import com.melvalor.ecommerce_customer_service.government_plan.SelvaLinActivity
import com.dorvelor.mobile.comercios.R
import ui.base.ServiceResult

class SelvaLinStateHandler(val ref: SelvaLinActivity) : (LiveDataEvent<ServiceResult>) -> Unit {
    override fun invoke(controlEvent: LiveDataEvent<ServiceResult>) {
        // Because the loader is hidden first, Initial ends with the loader shown and every other
        // result ends with it closed.
        LoadingStateHandle.hideLoading()
        val serviceResult = controlEvent.getContent()
        when (serviceResult) {
            is ServiceResult.Initial -> {
                LoadingStateHandle.showLoading(ref.supportFragmentManager)
            }
            is SelvaLinState.SelvaLinSubscribed -> {
                // If the host fragment is not found, navController is null and the safe-call chain
                // does nothing, so no graph is set.
                val navController =
                    ref.supportFragmentManager.findFragmentById(ref.selvaLinBinding.governmentNavigationHost.id)
                        ?.let {
                            (it.findNavController())
                        }
                val graphInflater = navController?.navInflater
                // The graph is inflated fresh on each subscribed event. That lets the start
                // destination be chosen before setGraph applies it, for example SUBSCRIBED leads
                // to selvaLinStateFragment.
                graphInflater?.inflate(R.navigation.government_plans_navigation)
                    ?.apply {
                        setStartDestination(
                            when (serviceResult.plan.status) {
                                // A plan in progress, subscribed or being left opens the state
                                // screen; a commerce not in the plan opens the plan screen.
                                PlanStatus.IN_PROGRESS,
                                PlanStatus.SUBSCRIBED,
                                PlanStatus.UNSUBSCRIBE -> R.id.selvaLinStateFragment
                                else -> R.id.selvaLinFragment
                            }
                        )
                    }
                    ?.let { graph ->
                        navController?.setGraph(graph, ref.intent.extras)
                    }
            }
            else -> {}
        }
    }
}
