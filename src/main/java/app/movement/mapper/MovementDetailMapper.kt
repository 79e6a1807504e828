/*
 * Converts a MovementsData into the rows and header of a movement detail screen, and maps a status
 * label resource id to an analytics event. Both toDetailItems and buildSummary take a Parcelable
 * and cast it to MovementsData first, so callers must pass that type. The rows come in a fixed
 * order. The header's label, color and background resource ids are each derived from the movement
 * through the movement.style extensions.
 */
package app.movement.mapper

import analytics.GoogleAnalyticsEvent
import android.os.Parcelable
import app.analytics.events.MovementEvents
import app.details.adapter.DetailItem
import app.ui.details.MovementsDetailsHeader
import app.ui2.formatMillis
import app.ui2.toTitleCase
import com.melvalor.home.domain.entity.movements.MovementsData
import com.dorvelor.mobile.comercios.R
import movement.style.formatTransactionAmount
import movement.style.getStatusBackgroundResId
import movement.style.getStatusColorResId
import movement.style.getStatusLabelResId

class MovementDetailMapper : DetailMapper<MovementsData, MovementsDetailsHeader> {

    /**
     * The unchecked cast throws ClassCastException for any other Parcelable. Returns exactly five
     * items: the card header, then four key/value rows in the order they are added.
     */
    override fun toDetailItems(entity: Parcelable): List<DetailItem> {
        val mov = entity as MovementsData
        val list = mutableListOf<DetailItem>()
        val brand = mov.establishment.brand
        val dateStr = formatMillis(mov.paymentDate.toLong(), "dd/MM/yyyy")
        val articleDescription = mov.cardHolder.toTitleCase()

        // takeLast(4) keeps the final four characters, so "4509123412345678" shows as "**** 5678",
        // and a card number shorter than four characters is shown whole. establishmentCount is
        // always 0 to 0 here.
        list.add(
            DetailItem.ItemHeaderDetailsData(
                brand = brand,
                body = "**** ${mov.cardNumber.takeLast(4)}",
                establishmentCount = 0 to 0
            )
        )
        list.add(
            DetailItem.ItemDetailsData(
                key = R.string.home_movements_details_status,
                valueString = dateStr
            )
        )
        list.add(
            DetailItem.ItemDetailsData(
                key = R.string.home_movements_details_establishment_id,
                valueString = mov.establishment.idEstablishment
            )
        )
        list.add(
            DetailItem.ItemDetailsData(
                key = R.string.home_movements_details_batch,
                valueString = mov.batchId
            )
        )
        list.add(
            DetailItem.ItemDetailsData(
                key = R.string.home_movements_details_status_description,
                valueString = articleDescription
            )
        )
        return list
    }

    /**
     * Same cast precondition as toDetailItems; the subtitle is always the net-total string,
     * whatever the status.
     */
    override fun buildSummary(entity: Parcelable): MovementsDetailsHeader {
        val mov = entity as MovementsData
        return MovementsDetailsHeader(
            subtitle = R.string.home_movements_details_status_net_total,
            movementsType = mov.getStatusLabelResId(),
            colorBackground = mov.getStatusColorResId(),
            drawable = mov.getStatusBackgroundResId(),
            amount = mov.formatTransactionAmount()
        )
    }

    /**
     * The argument is matched against string resource ids, so it is expected to be a label id such
     * as the one getStatusLabelResId produces. Any other id, including 0, falls through to the
     * anulado event.
     */
    override fun resolveStatusStyle(status: Int): GoogleAnalyticsEvent.Builder = when (status) {
        R.string.home_movements_status_approved -> MovementEvents.detalleMovimientoAprobado

        R.string.home_movements_status_pending -> MovementEvents.detalleMovimientoPendiente

        R.string.home_movements_status_rejected -> MovementEvents.detalleMovimientoRechazado

        else -> MovementEvents.detalleMovimientoAnulado
    }
}
