/*
 * Navigates from the shareholder list fragment to the edit destination; goToShareholderEdit is
 * called without arguments, so the shareholder passed along is null.
 */
package app.compliance.shareholders

import com.dorvelor.mobile.comercios.features.landing.setting.compliance.shareholders.ShareholderListFragment
import utils.NavigationUtils

internal class OpenEditAction(private val fragment: ShareholderListFragment) : () -> Unit {

    override fun invoke() {
        with(fragment) {
            NavigationUtils.navigate(
                NavigationUtils.findNavController(this),
                ShareholderNavDirections2.goToShareholderEdit()
            )
        }
    }

}
