/*
 * Applies a chargeback content event to the details fragment, putting the header amount and type
 * text into two views and the detail items into the fragment's adapter.
 */
package app.chargeback.details

import app.details.adapter.DetailItem
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.features.landing.sell.charge_back.details.ChargeBackDetailsFragment

class ChargeBackContentObserver(
    private val receiver: ChargeBackDetailsFragment
) : (LiveDataEvent<Pair<ChargeBackDetailsHeader, List<DetailItem>>>) -> Unit {

    override fun invoke(it: LiveDataEvent<Pair<ChargeBackDetailsHeader, List<DetailItem>>>) {
        // When getContent() returns null, no view or adapter is touched.
        it.getContent()?.let { (header, details) ->
            receiver.binding.tvAmount.text = header.amount
            receiver.binding.cpType.text = receiver.getString(header.type)
            receiver.adapter.setItems(details)
        }
    }
}
