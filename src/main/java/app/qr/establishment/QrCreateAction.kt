package app.qr.establishment

import app.qr.state.PointSalesState
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.domain.entity.qr.QrCreatedData
import app.domain.result.onError
import app.domain.result.onSuccess
import ui.base.ServiceResult

/**
 * Runs the point-of-sale QR creation and reports the outcome to the form as two events: a loading
 * marker followed by a close or dismiss state.
 */
class QrCreateAction(private val viewModel: AddEstablishmentToQrViewModel, private val qrData: QrCreatedData) {
    suspend operator fun invoke() {
        val result = viewModel.qrRepository.createPointSalesQr(qrData)
        // Success and error set the same loading marker first, so observers see it before the
        // final state either way.
        result.onSuccess {
            viewModel.formEvents.value = LiveDataEvent(ServiceResult.Loading)
            viewModel.formEvents.value = LiveDataEvent(PointSalesState.Close)
        }.onError {
            viewModel.formEvents.value = LiveDataEvent(ServiceResult.Loading)
            viewModel.formEvents.value = LiveDataEvent(PointSalesState.Dismiss)
        }
    }
}
