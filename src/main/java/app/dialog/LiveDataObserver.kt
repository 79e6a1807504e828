/*
 * Adapts a plain function to a LiveData Observer by passing each emitted value, unchanged, to the
 * callback. The selector is checked only in onChanged. Every branch, including else for any value
 * outside 0 to 28, makes the same call, so the result does not depend on which selector is passed.
 */
package app.dialog

import androidx.lifecycle.Observer

class LiveDataObserver(private val selector: Int, private val callback: (Any?) -> Unit) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        // Negative selectors and selectors above 28 fall to the else branch. The value is passed
        // as is, null included, and the callback decides how to cast it.
        when (selector) {
            0 -> callback(it)// LargeDialogFragment
            1 -> callback(it)// ChangePasswordFragment
            2 -> callback(it)// MainFilterFragment
            3 -> callback(it)// MainFilterFragment
            4 -> callback(it)// FeedbackSurveyDialog
            5 -> callback(it)// FilterFragments
            6 -> callback(it)// FilterFragments
            7 -> callback(it)// RenlaRelDialog
            8 -> callback(it)// SelvaLinActivity
            9 -> callback(it)// SelvaLinFormFragment
            10 -> callback(it)// SelvaLinStateFragment
            11 -> callback(it)// GovernmentUnsubscribePlanFragment
            12 -> callback(it)// BeldaNoDevicesSheetFragment
            13 -> callback(it)// BeldaNoFragment
            14 -> callback(it)// ZenroVioEstablishmentDialog
            15 -> callback(it)// PaymentLinkFragment
            16 -> callback(it)// PaymentLinkRefundResultFragment
            17 -> callback(it)// RegisterQrActivity
            18 -> callback(it)// RegisterQrActivity
            19 -> callback(it)// CreateQrFormFragment
            20 -> callback(it)// EditQrFormFragment
            21 -> callback(it)// PaymentQrFragment
            22 -> callback(it)// FenteViaDetailsFragment
            23 -> callback(it)// QrOnlineFragment
            24 -> callback(it)// QrListCreatedFragment
            25 -> callback(it)// PaymentSelectionQrFragment
            26 -> callback(it)// QrSalePointListFragment
            27 -> callback(it)// BalanceFragment
            28 -> callback(it)// LiquidationFragment
            else -> callback(it)// DashboardFragment
        }
    }
}
