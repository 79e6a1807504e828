/*
 * Runs when a device is tapped in the sheet. It logs the tap, stores the device as the view
 * model's selection and posts a DeviceSelected state. Only then does it close the sheet by
 * navigating up, so the selection is already stored and posted when the sheet leaves.
 */
package beldano

import app.analytics.events2.InsumoPapelEvents
import app.screen.state.BeldaNoState
import androidx.navigation.fragment.findNavController
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_customer_service.domain.entity.paper_input.PaperDeviceData
import com.melvalor.ecommerce_customer_service.paper_input.BeldaNoDevicesSheetFragment

class DevicesSelectedReference(
    private val receiver: BeldaNoDevicesSheetFragment
) : (PaperDeviceData) -> Unit {

    override fun invoke(device: PaperDeviceData) {
        receiver.viewModel.logGoogleAnalytics(InsumoPapelEvents.terminalSelectionTap.build(), null)
        receiver.viewModel.selectedDevice = device
        device.let { receiver.viewModel.loadState.value = LiveDataEvent(BeldaNoState.DeviceSelected(it)) }
        receiver.findNavController().navigateUp()
    }
}
