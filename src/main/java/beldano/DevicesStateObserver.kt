/*
 * Reacts to sheet states from the view model and does nothing when the event yields no content.
 * Dismissed hides the list and shows an empty-search message. FilterDevicesShown does the reverse:
 * it shows the list, clears the adapter's selection, swaps in the filtered devices and refreshes
 * every row. Any other state is ignored.
 */
package beldano

import app.screen.state.BeldaNoState
import app.ui2.hideView
import app.ui2.showView
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_customer_service.paper_input.BeldaNoDevicesSheetFragment
import com.dorvelor.mobile.comercios.R
import ui.state.StateData

class DevicesStateObserver(
    private val fragment: BeldaNoDevicesSheetFragment
): (LiveDataEvent<BeldaNoState>) -> Unit {

    override fun invoke(event: LiveDataEvent<BeldaNoState>) {
        event.getContent()?.let { state ->
            if (state == BeldaNoState.Dismissed) {
                fragment.binding.scrollContainer.hideView()
                fragment.binding.itemState.apply {
                    showView()
                    setUI(
                        StateData(
                            iconState = R.drawable.ic_empty_search,
                            titleText = R.string.paper_input_empty_devices
                        )
                    )
                }
            } else if (state is BeldaNoState.FilterDevicesShown) {
                fragment.binding.scrollContainer.showView()
                fragment.binding.itemState.hideView()
                fragment.devicesAdapter.apply {
                    // Cleared so no row is shaded after the list is filtered.
                    selectedDevice = null
                    devices = state.paperDevices
                    // Required because assigning devices to the adapter does not refresh any rows.
                    notifyDataSetChanged()
                }
            }
        }
    }
}
