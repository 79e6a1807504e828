/*
 * Keeps the fragment and, when the snackbar action is clicked, asks the fragment's view model to
 * download again. The clicked view is not used.
 */
package balancedetails

import android.view.View
import com.melvalor.home.di.balance.details.BalanceDetailsFragment

/**
 * Retry action of the download-error snackbar on the liquidation details: downloads the
 * liquidation's file again.
 */
class DownloadRetryAction(private val fragment: BalanceDetailsFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // viewModel is read at click time, not when the action is built.
        fragment.viewModel.downloadLiquidation()
    }
}
