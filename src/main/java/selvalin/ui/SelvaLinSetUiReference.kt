/*
 * Renders a one-shot service result onto the plan fragment's screen. Each event first resets the
 * view so the scroll content shows and the state view is hidden. The matching branch then either
 * swaps in a state view with its own button and link actions, opens the loader, or fills the list
 * and the effective date. The loader is closed afterwards unless the result is Initial.
 */
package selvalin.ui

import app.ui2.hideView
import app.ui2.showView
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_customer_service.government_plan.SelvaLinFragment
import com.dorvelor.mobile.comercios.R
import app.screen.state.SelvaLinState
import ui.base.ServiceResult
import ui.state.ButtonStyle as ButtonStyle2
import ui.state.StateData

class SelvaLinSetUiReference(
    val ref: SelvaLinFragment
) : (LiveDataEvent<ServiceResult>) -> Unit {
    override fun invoke(controlEvent: LiveDataEvent<ServiceResult>) {
        with(ref) {
            // Because of this reset, each branch only changes what differs, and SelvaLinSuccess,
            // Initial and the else branch keep the scroll content visible.
            binding.scrollGovernment.showView()
            binding.itemStateServices.hideView()

            // The content is read once and reused both for the when and for the final loader
            // check.
            val serviceResult = controlEvent.getContent()
            when (serviceResult) {
                ServiceResult.Success -> {
                    binding.scrollGovernment.hideView()
                    binding.itemStateServices.showView()

                    binding.itemStateServices.setUI(
                        StateData(
                            iconState = R.drawable.ic_connection_error_generics,
                            descriptionText = R.string.msg_error_generics,
                            btnPrimary = ButtonStyle2(R.string.txt_reload)
                        )
                    )
                    // This branch gets only a button action; no link action is set here.
                    binding.itemStateServices.setButtonActions(
                        StateViewRetryLambda(ref)
                    )

                }
                // Initial only opens the loader; a later event closes it through hideLoading.
                ServiceResult.Initial -> {
                    showLoading(parentFragmentManager)
                }
                is ServiceResult.ErrorServices -> {
                    binding.scrollGovernment.hideView()
                    binding.itemStateServices.showView()

                    binding.itemStateServices.setUI(
                        StateData(
                            titleText = R.string.government_plan_error,
                            descriptionText = R.string.government_plan_error_description,
                            btnPrimary = ButtonStyle2(R.string.error_try_again),
                            textLink = R.string.try_later,
                            iconState = R.drawable.ic_error
                        )
                    )

                    // The primary button and the link get separate handlers, so the two actions
                    // stay distinct.
                    binding.itemStateServices.setButtonActions(
                        PlanNavigationLambda(ref)
                    )

                    binding.itemStateServices.setLinkAction(
                        SelvaLinBackLambda(ref)
                    )
                }
                is SelvaLinState.SelvaLinSuccess -> {
                    // This branch is taken only when the ServiceResult is the SelvaLinSuccess
                    // subtype. submitList hands the list to the adapter's differ, which computes
                    // the changes against the current list.
                    adapter.differ.submitList(serviceResult.selvaLin)
                    // The effective date is put into a formatted string resource rather than shown
                    // raw.
                    binding.governmentDateEffectiveText.text = getString(
                        R.string.government_effective_date,
                        serviceResult.effectiveDateTo
                    )
                }
                else -> {
                }
            }
            // Runs after every branch except Initial, including the silent else, so no dialog outlives the request.
            if (serviceResult != ServiceResult.Initial) hideLoading()
        }
    }
}
