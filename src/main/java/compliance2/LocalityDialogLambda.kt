/*
 * No-argument form of LocalityClickLambda for callers that take () -> Unit: it reports a
 * tiLocality field change with the current network availability.
 */
package compliance2

import utils.isNetworkAvailable
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.edit.HumanProfileEditFragment

internal class LocalityDialogLambda(private val fragment: HumanProfileEditFragment) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            viewModel.onFieldChanged(R.id.tiLocality, requireContext().isNetworkAvailable())
        }
    }
}
