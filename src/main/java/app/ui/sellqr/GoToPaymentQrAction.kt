/*
 * Zero-argument callback that reads the fragment's nav args and has its view model turn the
 * checkout's static QR ID and name, and the branch name, into filters for the navigation action.
 */
package app.ui.sellqr

import androidx.navigation.fragment.findNavController
import com.melvalor.ecommerce_qr.paymentqr.sellThisQr.SellThisQrFragment

// Navigates to the payment QR screen with the selected checkout and branch
class GoToPaymentQrAction(
    private val fragment: SellThisQrFragment,
) : Function0<Unit> {
    /**
     * Needs the fragment attached to a NavController, and the deep-link argument is left at its
     * null default.
     */
    override fun invoke() {
        fragment.findNavController().navigate(SellThisQrFragmentDirections.goToActivityPaymentQr(
                fragment.viewModel.createCheckFilter(
                    fragment.args.checkoutSelected.staticQrId,
                    fragment.args.checkoutSelected.name
                ),
                fragment.viewModel.createBranchFilter(fragment.args.branchName)
            ))
    }
}
