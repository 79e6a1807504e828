/*
 * Models every outcome of the paper-device flow as one sealed ServiceResult hierarchy, so a `when`
 * over it can be exhaustive. Data cases carry device lists, the chosen device, address and roll
 * text, or a ticket. Singleton objects mark transitions that carry no data. Error bundles resource
 * ids with defaults.
 */
package app.screen.state

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.melvalor.ecommerce_customer_service.domain.entity.paper_input.PaperDeviceData
import com.melvalor.ecommerce_customer_service.paper_input.BeldaNoViewModel
import com.dorvelor.mobile.comercios.R
import ui.base.ServiceResult

sealed class BeldaNoState : ServiceResult {
    /**
     * paperDevice is nullable, so the list can be shown with no device chosen yet.
     */
    data class DevicesShown(
        val paperDevices: List<PaperDeviceData>,
        val paperDevice: PaperDeviceData?,
    ) : BeldaNoState()

    /**
     * Holds only resource ids, not resolved text or drawables.
     */
    data class AddressDialog(
        @DrawableRes val iconAddress: Int,
        @StringRes val addressTitle: Int,
        @StringRes val addressSubtitle: Int,
    ) : BeldaNoState()

    data class DevicesData(
        val address: String,
        val rolls: List<String>,
    ) : BeldaNoState()

    data class DeviceSelected(val paperDevice: PaperDeviceData) : BeldaNoState()
    data class BeldaNoSuccess(val address: String, val ticket: String) : BeldaNoState()
    data class FilterDevicesShown(val paperDevices: List<PaperDeviceData>) : BeldaNoState()

    /**
     * Field-less cases are singletons, so matching on them needs no data and equality is identity.
     */
    object Reset : BeldaNoState()
    object Retry : BeldaNoState()
    object Hidden : BeldaNoState()
    object Dismissed : BeldaNoState()
    object Finished : BeldaNoState()

    /**
     * Only networkConnection and error are required. The icon, title and text fall back to generic
     * resources, and both button labels default to null.
     */
    data class Error(
        val networkConnection: Boolean,
        val error: BeldaNoViewModel.ErrorType,
        @DrawableRes val errorIcon: Int = R.drawable.ic_error,
        @StringRes val errorTitle: Int = R.string.error_generic_title,
        @StringRes val errorText: Int = R.string.paper_input_devices_error_description,
        @StringRes val errorButtonFinish: Int? = null,
        @StringRes val errorButtonTryAgain: Int? =null,
    ) : BeldaNoState()
}
