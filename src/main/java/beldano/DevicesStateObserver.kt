package beldano

import app.screen.state.BeldaNoState
import app.ui2.gone
import app.ui2.visible
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_customer_service.paper_input.BeldaNoDevicesSheetFragment
import com.dorvelor.mobile.comercios.R
import stateview.StateViewData

class DevicesStateObserver(
    private val fragment: BeldaNoDevicesSheetFragment
): (LiveDataEvent<BeldaNoState>) -> Unit {

    override fun invoke(event: LiveDataEvent<BeldaNoState>) {
        // getContent returns null once the event is handled, so each state is applied a single
        // time.
        event.getContent()?.let { state ->
            if (state == BeldaNoState.EmptyDevices) {
                fragment.binding.scrollContainer.gone()
                fragment.binding.itemState.apply {
                    visible()
                    setUI(
                        StateViewData(
                            icon = R.drawable.ic_empty_search,
                            message = R.string.paper_input_empty_devices
                        )
                    )
                }
            } else if (state is BeldaNoState.ShowDevices) {
                fragment.binding.scrollContainer.visible()
                fragment.binding.itemState.gone()
                fragment.devicesAdapter.apply {
                    // The highlight is cleared on every new list, because the previous selection
                    // may no longer be shown.
                    selectedDevice = null
                    devices = state.devices
                    // A full refresh is used because the list is replaced wholesale.
                    notifyDataSetChanged()
                }
            }
        }
    }
}
