/*
 * Fills a details screen from a one-shot event. When getContent returns a pair, the header fields
 * of FenteViaDetailsHeader set the title, amount, type chip and card colour, and the remaining
 * list feeds the detail rows. When getContent returns null, the screen is left untouched.
 */
package app.ui

import app.details.adapter.DetailsAdapter
import app.details.adapter.DetailItem
import androidx.core.content.ContextCompat
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_qr.paymentqr.history.details.FenteViaDetailsFragment
import com.dorvelor.mobile.comercios.domain.entity.qr.FenteViaDetailsHeader

class DetailsDataObserver(
    private val fragment: FenteViaDetailsFragment
) : Function1<LiveDataEvent<Pair<FenteViaDetailsHeader, List<Any>>>, Unit> {

    override fun invoke(result: LiveDataEvent<Pair<FenteViaDetailsHeader, List<Any>>>) {
        result.getContent()?.let {
            val (headerState, items) = it
            with(fragment.binding) {
                tvTitle.text = fragment.getString(headerState.subtitle)
                tvAmount.text = headerState.amount
                // The chip text is uppercased after the string resource is resolved, so the
                // resource itself can stay in normal case.
                cpType.text = fragment.getString(headerState.historyType).uppercase()
                cpType.chipIcon = ContextCompat.getDrawable(
                    fragment.requireContext(),
                    headerState.iconState
                )
                cardHeader.setBackgroundColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        headerState.colorState
                    )
                )

                // A new adapter is attached on every delivered event, and only DetailItem entries
                // reach it; any other objects in the list are dropped silently.
                val detailsAdapter = DetailsAdapter()
                fragment.binding.rvDetails.adapter = detailsAdapter
                detailsAdapter.setItems(items.filterIsInstance<DetailItem>())

            }
        }
    }
}
