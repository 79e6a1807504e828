/*
 * Function object that forwards a picked integer to the fragment view model's onFieldAction,
 * always passing false as the second argument.
 */
package app.compliance.shareholders

import com.dorvelor.mobile.comercios.features.landing.setting.compliance.shareholders.ShareholderEditFragment

class StateSelectionListener(private val fragment: ShareholderEditFragment) :
    (Int) -> Unit {
    override fun invoke(value: Int) {
        fragment.viewModel.onFieldAction(value, false)
    }
}
