/*
 * Waits six seconds and then, if the repository reports no QR available, posts a ShowTutors state
 * listing four slide layouts on tutorEvents.
 */
package app.qrpayment.generate

import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import app.qr.state.FenteViaState
import b4.NavigationUtils

class TutorialSlidesSuspend(
    private val viewModel: PaymentQrViewModel,
) {

    suspend operator fun invoke() {
        // Availability is checked only after the 6000 ms wait, so a QR that becomes available
        // during the wait prevents the slides.
        NavigationUtils.delay(6000L)
        if (!viewModel.qrRepository.isQrAvailable()) {
            // Slides are listed in order from one to four.
            viewModel.tutorEvents.postValue(
                LiveDataEvent(
                    FenteViaState.ShowTutors(
                        listOf(
                            R.layout.item_qr_tutor_slide_one,
                            R.layout.item_qr_tutor_slide_two,
                            R.layout.item_qr_tutor_slide_three,
                            R.layout.item_qr_tutor_slide_four,
                        )
                    )
                )
            )
        }
    }

}
