package app.ui.sellqr

import com.melvalor.ecommerce_qr.paymentqr.sellThisQr.SellThisQrFragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import navigation.NavigationUtils

// Navigates to the payment QR screen with the selected checkout and branch
class GoToPaymentQrAction(
    private val fragment: SellThisQrFragment,
) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * Builds both filters from the fragment's nav args and leaves deepLinkNavigation null.
     */
    override fun invoke() {
        NavigationUtils.navigate(
            NavigationUtils.findNavController(fragment),
            SellThisQrFragmentDirections.goToActivityPaymentQr(
                fragment.viewModel.createCheckFilter(
                    fragment.args.checkoutSelected.staticQrId,
                    fragment.args.checkoutSelected.name
                ),
                fragment.viewModel.createBranchFilter(fragment.args.branchName)
            )
        )
    }
}
