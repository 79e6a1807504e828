/*
 * Forwards a form field change, identified by its layout id, to the view model together with the
 * current network availability.
 */
package compliance2

import utils.isNetworkAvailable
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.edit.HumanProfileEditFragment

class FormClickRef(
    private val __receiver: HumanProfileEditFragment
) : (Int) -> Unit {
    override fun invoke(layoutId: Int) {
        __receiver.viewModel.onFieldChanged(layoutId, __receiver.requireContext().isNetworkAvailable())
    }
}
