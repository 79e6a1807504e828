package app.movement.mapper

import analytics.GoogleAnalyticsEvent
import android.os.Parcelable
import app.analytics.events.MovementEvents
import app.details.adapter.DetailItem
import app.ui.details.SummaryItem
import app.ui2.formatMillis
import app.ui2.toTitleCase
import com.melvalor.home.domain.entity.movements.MovementsData
import com.dorvelor.mobile.comercios.R
import movement.style.formatTransactionAmount
import movement.style.getStatusBackgroundResId
import movement.style.getStatusColorResId
import movement.style.getStatusLabelResId

class MovementDetailMapper : DetailMapper<MovementsData, SummaryItem> {

    override fun toDetailItems(entity: Parcelable): List<DetailItem> {
        // Unchecked cast: any Parcelable other than MovementsData throws ClassCastException.
        val mov = entity as MovementsData
        val list = mutableListOf<DetailItem>()
        val brand = mov.establishment.brand
        // paymentDate is converted to Long and treated as epoch milliseconds, unlike the online
        // mapper, which uses epoch-string helpers on confirmationDate.
        val dateStr = mov.paymentDate.toLong().formatMillis("dd/MM/yyyy")
        val articleDescription = mov.cardHolder.toTitleCase()

        list.add(
            DetailItem.HeaderDetailsItem(
                brand = brand,
                lastFour = "**** ${mov.cardNumber.takeLast(4)}",
                margins = 0 to 0
            )
        )
        list.add(
            DetailItem.KeyValueDetailsItem(
                titleRes = R.string.home_movements_details_status,
                value = dateStr
            )
        )
        list.add(
            DetailItem.KeyValueDetailsItem(
                titleRes = R.string.home_movements_details_establishment_id,
                value = mov.establishment.idEstablishment
            )
        )
        list.add(
            DetailItem.KeyValueDetailsItem(
                titleRes = R.string.home_movements_details_batch,
                value = mov.batchId
            )
        )
        list.add(
            DetailItem.KeyValueDetailsItem(
                titleRes = R.string.home_movements_details_status_description,
                value = articleDescription
            )
        )
        return list
    }

    override fun buildSummary(entity: Parcelable): SummaryItem {
        val mov = entity as MovementsData
        return SummaryItem(
            titleRes = R.string.home_movements_details_status_net_total,
            labelRes = mov.getStatusLabelResId(),
            colorRes = mov.getStatusColorResId(),
            backgroundRes = mov.getStatusBackgroundResId(),
            amount = mov.formatTransactionAmount()
        )
    }

    /**
     * Maps the status label resource ID to its analytics event; any ID that is not approved,
     * pending or rejected, including unknown ones, falls through to the annulled event.
     */
    override fun resolveStatusStyle(status: Int): GoogleAnalyticsEvent.Builder = when (status) {
        R.string.home_movements_status_approved -> MovementEvents.detalleMovimientoAprobado

        R.string.home_movements_status_pending -> MovementEvents.detalleMovimientoPendiente

        R.string.home_movements_status_rejected -> MovementEvents.detalleMovimientoRechazado

        else -> MovementEvents.detalleMovimientoAnulado
    }
}
