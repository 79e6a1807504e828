/*
 * Forwards a selected position to the edit view model's field action handler, always with false as
 * the flag.
 */
package app.compliance.shareholders

import com.dorvelor.mobile.comercios.features.landing.setting.compliance.shareholders.ShareholderEditFragment

class ShareholderEditSelectionListener(
    private val fragment: ShareholderEditFragment
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        fragment.viewModel.onFieldAction(position, false)
    }
}
