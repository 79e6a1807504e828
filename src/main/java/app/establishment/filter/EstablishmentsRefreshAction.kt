package app.establishment.filter

import com.melvalor.core_app.helper.LiveDataEvent

/**
 * Persists filters and reference data before notifying the UI layer.
 */
internal suspend fun CyveRioViewModel.refreshEstablishments() {
    // The filters are saved before the reset event fires, so observers reading the repository see
    // the new state.
    repository.setSelectedFilter(count)
    establishmentsRepository.saveEstablishments(establishments)
    resetEventMutable.value = LiveDataEvent(Unit)
}
