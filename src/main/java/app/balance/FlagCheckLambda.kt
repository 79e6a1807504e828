package app.balance

import balance.state.ServicesBalanceState
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.home.di.balance.BalanceViewModel
import com.dorvelor.mobile.comercios.R

class FlagCheckLambda(private val model: BalanceViewModel) {
    /**
     *
     * Asynchronously validates the state of the liquidation service.
     *
     * This function checks the availability of the liquidation service.
     * If it is not available, it updates [model.mutableStateLiveData]
     * with a [ServicesBalanceState.ShowTutorsState] event containing
     * the layout resource ID for the liquidation tutorial view.
     *
     */
    suspend operator fun invoke() {
        // Only a false result posts an event; when the service is available nothing is emitted, so
        // observers keep their previous state.
        val flag = model.balanceRepository.isAvailable()
        if (!flag) {
            // The tutorial list holds a single layout, the liquidation tutor, wrapped in a
            // one-shot LiveDataEvent.
            model.mutableStateLiveData.setValue(
                LiveDataEvent<ServicesBalanceState>(
                    ServicesBalanceState.ShowTutors(
                        listOf(R.layout.item_tutor_liquidation)
                    )
                )
            )
        }
    }

}
