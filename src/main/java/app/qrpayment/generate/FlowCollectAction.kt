/*
 * Suspends while the view model's repository fetches the QR settings.
 */
package app.qrpayment.generate

class FlowCollectAction(
    private val viewModel: PaymentQrViewModel
) {

    suspend operator fun invoke() {
        viewModel.qrRepository.fetchQrSettings()
    }

}
