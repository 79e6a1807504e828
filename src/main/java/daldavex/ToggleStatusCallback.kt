/*
 * Handed to showEstablishmentDialog by LandingEventObserver. When invoked, it reloads the landing
 * list for the checked tab: ACTIVE if btnActive is checked, otherwise IN_PROGRESS, with network
 * availability.
 */
package daldavex

import utils.isNetworkAvailable
import com.melvalor.ecommerce_financial.landing.ZenroVioLandingFragment
import oblano.ZenroVioStatus

class ToggleStatusCallback(
    private val fragment: ZenroVioLandingFragment
) : (String) -> Unit {

    override fun invoke(p1: String) {
        with(fragment) {
            val status = if (binding.btnActive.isChecked)
                ZenroVioStatus.ACTIVE
            else
                ZenroVioStatus.IN_PROGRESS
            landingViewModel.refreshStatus(
                requireContext().isNetworkAvailable(),
                status
            )
        }
    }
}
