/*
 * Reacts to each QR LiveData event for the fragment, acting only when getContent returns a
 * payload. Initial shows a loader, and ShowQr hides it and fills in the QR image, the bank details
 * and the establishment list. Success and Error both show the generation error, and any other
 * state is ignored.
 */
package app.ui.sellqr

import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_qr.paymentqr.sellThisQr.SellThisQrFragment
import databinding.SellThisQrFragmentBinding
import app.ui2.decodeBase64Bitmap
import app.qr.state.PointSalesState
import ui.base.ServiceResult

// Bound reference to SellThisQrFragment.qrObserver
class QrObserverReference(private val receiver: SellThisQrFragment) :
    Function1<LiveDataEvent<ServiceResult>, Unit> {
    override fun invoke(event: LiveDataEvent<ServiceResult>) {
        receiver.apply {
            // A null content ends the call with nothing done, so an event whose content getContent
            // does not return is skipped.
            event.getContent()?.let { state ->
                when (state) {
                    ServiceResult.Initial -> {
                        showLoading(parentFragmentManager)
                    }
                    is PointSalesState.ShowQr -> {
                        hideLoading()
                        (binding as SellThisQrFragmentBinding).apply {
                            qrImage.setImageBitmap(
                                state.qrData.base64.decodeBase64Bitmap()
                            )
                            // The branch name comes from the navigation arguments, not from the QR
                            // payload.
                            branchName.text = args.branchName
                            businessAreaName.text = state.qrData.bussinessAreaName
                            bankName.text = state.qrData.bankName
                            cbu.text = state.qrData.cbu

                            // The list is replaced and then fully redrawn, because setting
                            // paymentMethods does not notify the adapter.
                            establishmentAdapter.apply {
                                paymentMethods = state.qrData.paymentMethods
                                notifyDataSetChanged()
                            }
                        }
                    }
                    // A plain Success carries no QR data to show, so it is handled the same way as
                    // a failure.
                    ServiceResult.Success -> {
                        showGenerateQrError()
                    }
                    is ServiceResult.Error -> {
                        showGenerateQrError()
                    }
                    else -> {}
                }
            }
        }
    }
}
