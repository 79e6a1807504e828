/*
 * Click listener that ignores its view and reports a tiLocality field change to the view model,
 * passing whether the network is available at that moment.
 */
package compliance2

import utils.isNetworkAvailable
import android.view.View
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.edit.HumanProfileEditFragment

internal class LocalityClickLambda(private val fragment: HumanProfileEditFragment) : (View) -> Unit {
    override fun invoke(_v: View) {
        with(fragment) {
            viewModel.onFieldChanged(R.id.tiLocality, requireContext().isNetworkAvailable())
        }
    }
}
