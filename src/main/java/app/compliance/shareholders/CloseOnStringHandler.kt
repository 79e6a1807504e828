/*
 * Pops the fragment's navigation back stack each time it is invoked; the received string is
 * ignored.
 */
package app.compliance.shareholders

import com.dorvelor.mobile.comercios.features.landing.setting.compliance.shareholders.ShareholderAddressFragment
import navigation.NavigationUtils

internal class CloseOnStringHandler(private val fragment: ShareholderAddressFragment) : (String) -> Unit {

    override fun invoke(value: String) {
        NavigationUtils.navController(fragment).popBackStack()
    }

}
