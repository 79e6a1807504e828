/*
 * Builds the detail rows and header for an online movement from MovementsData, with the date and
 * hour shown in the America/Buenos_Aires zone rather than the device zone. toDetailItems lays out
 * twelve items: a card header, then date, hour, cardholder and installments rows, a divider, five
 * identifier rows and a download-ticket button. buildSummary sets isDownloadTicket, which goes
 * with that final button row. Unlike MovementDetailMapper, resolveStatusStyle ignores its argument
 * and always returns the approved event.
 */
package app.movement.mapper

import analytics.GoogleAnalyticsEvent
import android.os.Parcelable
import app.analytics.events.MovementEvents
import app.details.adapter.DetailItem
import app.ui.details.MovementsDetailsHeader
import app.ui2.formatEpochString
import app.ui2.formatUtcEpoch
import com.melvalor.home.domain.entity.movements.MovementsData
import com.dorvelor.mobile.comercios.R
import movement.style.formatTransactionAmount
import movement.style.getStatusBackgroundResId
import movement.style.getStatusColorResId
import movement.style.getStatusLabelResId
import java.time.ZoneId

class OnlineDetailMapper : DetailMapper<MovementsData, MovementsDetailsHeader> {

    /**
     * Appended to the formatted HH:mm time, so 14:05 is shown as "14:05 hs".
     */
    val hourSuffix = " hs"
    /**
     * Number of trailing card-number characters kept visible in the masked card body.
     */
    val visibleCardDigits = 4

    /**
     * The cast throws ClassCastException for a Parcelable that is not MovementsData. Each value is
     * read into a tail* local first, and the items are then appended in display order.
     */
    override fun toDetailItems(entity: Parcelable): List<DetailItem> {
        val mov = entity as MovementsData
        val list = mutableListOf<DetailItem>()
        val brand = mov.establishment.brand
        val tailBrandName = brand
        // With visibleCardDigits = 4, "4509123412345678" becomes "**** 5678"; takeLast keeps a
        // shorter number whole.
        val tailMaskedCard = "**** ${mov.cardNumber.takeLast(visibleCardDigits)}"
        // Pinning the zone keeps the shown date the same on any device. For example, an instant at
        // 02:00 UTC falls on the previous day in Buenos Aires (UTC-3).
        val tailDateApproved =
            mov.confirmationDate.formatEpochString(
                "dd/MM/yyyy",
                ZoneId.of("America/Buenos_Aires")
            )
        // The date and the hour are both formatted in the Buenos Aires zone, so they always fall on
        // the same calendar day.
        val tailHour =
            mov.confirmationDate.formatEpochString(
                "HH:mm",
                ZoneId.of("America/Buenos_Aires")
            ) + hourSuffix
        // These values go into the rows unchanged. In particular, the cardholder is not
        // title-cased here, unlike in MovementDetailMapper.
        val tailBatchId = mov.batchId
        val tailTicketNumber = mov.ticketNumber
        val tailCardHolder = mov.cardHolder
        val tailTerminalNumber = mov.terminalNumber
        val tailEstablishmentId = mov.establishment.idEstablishment
        val tailAuthNumber = mov.authorizationNumber
        val tailInstallments = mov.installments

        list.add(
            DetailItem.ItemHeaderDetailsData(
                brand = tailBrandName,
                body = tailMaskedCard,
                establishmentCount = 0 to 0
            )
        )
        list.add(
            DetailItem.ItemDetailsData(
                key = R.string.home_movements_online_details_approved_date,
                valueString = tailDateApproved
            )
        )
        list.add(
            DetailItem.ItemDetailsData(
                key = R.string.home_movements_online_details_approved_hour,
                valueString = tailHour
            )
        )
        list.add(
            DetailItem.ItemDetailsData(
                key = R.string.home_movements_online_details_approved_name,
                valueString = tailCardHolder
            )
        )
        list.add(
            DetailItem.ItemDetailsData(
                key = R.string.home_movements_details_instalments,
                valueString = tailInstallments
            )
        )
        // Splits the date, hour, cardholder and installments rows from the batch, coupon,
        // authorization, terminal and establishment rows below it.
        list.add(DetailItem.DividerItem)
        list.add(
            DetailItem.ItemDetailsData(
                key = R.string.home_movements_details_batch,
                valueString = tailBatchId
            )
        )
        list.add(
            DetailItem.ItemDetailsData(
                key = R.string.home_movements_details_coupon_number,
                valueString = tailTicketNumber
            )
        )
        list.add(
            DetailItem.ItemDetailsData(
                key = R.string.home_movements_online_details_approved_authorized_number,
                valueString = tailAuthNumber
            )
        )
        list.add(
            DetailItem.ItemDetailsData(
                key = R.string.home_movements_online_details_approved_terminal,
                valueString = tailTerminalNumber
            )
        )
        list.add(
            DetailItem.ItemDetailsData(
                key = R.string.home_movements_details_establishment_id,
                valueString = tailEstablishmentId
            )
        )
        // The last item in the list, matching isDownloadTicket = true in buildSummary.
        list.add(
            DetailItem.ItemDetailsButton(
                textButton = R.string.home_movements_online_details_approved_download_ticket,
                icon = R.drawable.ic_shared
            )
        )

        return list
    }

    /**
     * Same cast precondition as toDetailItems. Unlike MovementDetailMapper, the subtitle is the
     * online approved title and isDownloadTicket is set.
     */
    override fun buildSummary(entity: Parcelable): MovementsDetailsHeader {
        val mov = entity as MovementsData
        val amount = mov.formatTransactionAmount()
        return MovementsDetailsHeader(
            subtitle = R.string.home_movements_online_details_approved_title,
            movementsType = mov.getStatusLabelResId(),
            colorBackground = mov.getStatusColorResId(),
            drawable = mov.getStatusBackgroundResId(),
            amount = amount,
            isDownloadTicket = true
        )
    }

    /**
     * Returns the approved event for every status passed, including ids for pending or rejected.
     */
    override fun resolveStatusStyle(status: Int): GoogleAnalyticsEvent.Builder =
        MovementEvents.detalleMovimientoAprobado
}
