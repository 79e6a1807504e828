/*
 * Passes a chosen index to the edit view model's field action handler, always with false as the
 * second argument.
 */
package app.compliance.shareholders

import com.dorvelor.mobile.comercios.features.landing.setting.compliance.shareholders.ShareholderEditFragment

class ShareholderEditIndexListener(
    private val fragment: ShareholderEditFragment
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        fragment.viewModel.onFieldAction(index, false)
    }
}
