/*
 * Hands every new list of step states to the steps adapter, together with a PageSelectedHandler
 * bound to the same fragment.
 */
package compliance2

import com.dorvelor.mobile.comercios.features.landing.setting.compliance.edit.HumanProfileEditFragment
import compliance.steps.StepState

internal class UpdateStepObserver(private val fragment: HumanProfileEditFragment) : (List<StepState>) -> Unit {
    override fun invoke(menuItemList: List<StepState>) {
        with(fragment) {
            stepsAdapter.setSteps(
                menuItemList,
                PageSelectedHandler(fragment)
            )
        }
    }
}
