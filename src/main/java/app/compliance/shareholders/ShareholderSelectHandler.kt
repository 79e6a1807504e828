/*
 * Opens the preview destination for the given shareholder from the list fragment with isUpdate set
 * to false. The bundle then holds the shareholder under "shareholders" along with that flag.
 */
package app.compliance.shareholders

import com.dorvelor.mobile.comercios.domain.entity.compliance.Shareholders
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.shareholders.ShareholderListFragment
import androidx.navigation.fragment.findNavController

internal class ShareholderSelectHandler(private val fragment: ShareholderListFragment) : (Shareholders) -> Unit {

    override fun invoke(shareholder: Shareholders) {
        with(fragment) {
            findNavController().navigate(
                ShareholderNavDirections2.goToShareholderPreview(shareholder, false)
            )
        }
    }

}
