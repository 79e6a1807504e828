/*
 * Waits six seconds, then posts a one-layout tutorial event to resultEvents, but only when QR is
 * not enabled.
 */
package qr.filter

import androidx.lifecycle.viewModelScope
import app.qr.state.FenteViaState
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun WeldaNiaViewModel.showTutorial() = viewModelScope.launch {
    // The delay runs in viewModelScope, so a view model that is cleared while waiting posts
    // nothing.
    delay(6000L)
    if (!qrRepository.isQrEnabled()) {
        resultEvents.postValue(
            LiveDataEvent(
                FenteViaState.ShowTutors(
                    listOf(
                        R.layout.item_qr_tutorial_history_1
                    )
                )
            )
        )
    }
}
