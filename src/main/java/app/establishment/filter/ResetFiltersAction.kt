/*
 * Callback that logs the apply-tap analytics event with a null second argument, then launches
 * refreshEstablishments in the view model's scope; logging finishes before the refresh starts.
 */
package app.establishment.filter

import androidx.lifecycle.viewModelScope
import analyticsevents.FiltroEstablecimientosEvents
import com.melvalor.core_app.features.establishment.mainfilter.MainFilterFragment
import kotlinx.coroutines.launch

class ResetFiltersAction(private val fragment: MainFilterFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = with(fragment) { viewModel }
        viewModel.logGoogleAnalytics(FiltroEstablecimientosEvents.aplicarTapEvent.build(), null)
        val scope = viewModel.viewModelScope
        scope.launch { viewModel.refreshEstablishments() }
    }
}
