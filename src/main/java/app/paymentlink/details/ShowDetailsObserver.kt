package app.paymentlink.details

import androidx.core.content.ContextCompat
import app.details.adapter.DetailItem
import app.paymentlink.analytics.PaymentLinkAnalytics
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_lp.paymentbutton.history.details.PaymentLinkDetailsFragment
import payment.status.TransactionStatus

/**
 * Handles a details event by logging an analytics event for the transaction status and then
 * filling the fragment's header and detail list. If the event yields no content, nothing happens.
 * A null status, or a status with no mapped event, skips only the logging and the screen is still
 * filled. Because every value is read through the fragment's binding, viewModel, adapter and
 * context, the observer must run only while the fragment is attached and its view exists.
 */
class ShowDetailsObserver(
    val receiver: PaymentLinkDetailsFragment
) : (LiveDataEvent<Pair<ItemDetailsHeader, List<DetailItem>>>) -> Unit {

    override fun invoke(liveData: LiveDataEvent<Pair<ItemDetailsHeader, List<DetailItem>>>) {
        // The pair is destructured into the header data and the rows for the adapter.
        liveData.getContent()?.let { (headerItem, detailItemList) ->
            headerItem.statePaymentLink?.let { state ->
                // Statuses without a matching analytics event are not logged
                when (state) {
                    // The when yields an event builder or null, and the trailing let logs only
                    // non-null results.
                    TransactionStatus.PENDING -> PaymentLinkAnalytics.eventDetallePendiente
                    TransactionStatus.APPROVED -> PaymentLinkAnalytics.eventDetalleAprobado
                    TransactionStatus.ANNULLED -> PaymentLinkAnalytics.eventDetalleRechazado
                    TransactionStatus.REJECTED -> PaymentLinkAnalytics.eventDetalleVencido
                    TransactionStatus.REFUNDED -> PaymentLinkAnalytics.eventDetalleDevuelto
                    else -> null
                }?.let { event ->
                    receiver.viewModel.logGoogleAnalytics(event.build(), null)
                }
            }

            receiver.binding.run {
                // The header holds resource ids rather than text, so strings, drawables and colors
                // are resolved here against the fragment's context.
                subtitleView.text = receiver.getString(headerItem.subtitle)
                amountView.text = headerItem.amount
                historyTypeChip.text = receiver.getString(headerItem.historyType)
                // requireContext throws if the fragment has no context when this runs.
                historyTypeChip.chipIcon = ContextCompat.getDrawable(receiver.requireContext(), headerItem.iconState)
                headerView.setBackgroundColor(ContextCompat.getColor(receiver.requireContext(), headerItem.colorState))
                // The adapter is attached before it receives the rows, so the list is bound to the
                // adapter that holds the new data.
                detailsList.adapter = receiver.detailsAdapter
                receiver.detailsAdapter.setItems(detailItemList)
            }
        }
    }
}
