/*
 * Asks the fragment's view model to show the address dialog in its update variant by posting an
 * event that carries an icon, title and subtitle resource.
 */
package beldano

import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_customer_service.paper_input.BeldaNoFragment
import com.dorvelor.mobile.comercios.R
import app.screen.state.BeldaNoState

class AddressUpdateLambda(
    private val fragment: BeldaNoFragment
) : () -> Unit {
    override fun invoke() {
        // Icon and texts travel as resource IDs, so whatever observes loadState resolves and
        // renders them.
        fragment.viewModel.loadState.value =
            LiveDataEvent(
                BeldaNoState.AddressDialog(
                    iconAddress = R.drawable.ic_address_update,
                    addressTitle = R.string.paper_input_devices_address_title_update,
                    addressSubtitle = R.string.paper_input_devices_address_subtitle_update
                )
            )
    }
}
