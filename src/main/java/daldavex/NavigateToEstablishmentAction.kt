/*
 * Runs as a no-argument action for the landing fragment: it logs the add-establishment tap to
 * analytics, then follows the go_to_establishment navigation action through the fragment's
 * NavController.
 */
package daldavex

import app.analytics.advancepayment.AdvancePaymentAnalytics
import com.melvalor.ecommerce_financial.landing.ZenroVioLandingFragment
import androidx.navigation.fragment.findNavController
import navutils.navigateTo

class NavigateToEstablishmentAction(
    private val fragment: ZenroVioLandingFragment
) : () -> Unit {

    override fun invoke() {
        fragment.run {
            landingViewModel.logGoogleAnalytics(AdvancePaymentAnalytics.tapGeneralAddEstablishment.build(), null)

            findNavController().navigateTo(ZenroVioLandingFragmentDirections.goToEstablishment())
        }
    }

}
