package app.movement.mapper

import analytics.GoogleAnalyticsEvent
import android.os.Parcelable
import app.analytics.events.MovementEvents
import app.details.adapter.DetailItem
import app.ui.details.SummaryItem
import app.ui2.formatEpochString
import app.ui2.formatUtcEpoch
import com.melvalor.home.domain.entity.movements.MovementsData
import com.dorvelor.mobile.comercios.R
import movement.style.formatTransactionAmount
import movement.style.getStatusBackgroundResId
import movement.style.getStatusColorResId
import movement.style.getStatusLabelResId
import java.time.ZoneId

class OnlineDetailMapper : DetailMapper<MovementsData, SummaryItem> {

    val hourSuffix = " hs"
    val visibleCardDigits = 4

    /**
     * Items are returned in display order: header, approval data, divider, identifiers, then the
     * download-ticket button last.
     */
    override fun toDetailItems(entity: Parcelable): List<DetailItem> {
        // Unchecked cast: callers must pass MovementsData or this throws ClassCastException.
        val mov = entity as MovementsData
        val list = mutableListOf<DetailItem>()
        val brand = mov.establishment.brand
        val tailBrandName = brand
        // Masks the card as "**** " plus the last visibleCardDigits characters; "4509123412345678"
        // gives "**** 5678", and a shorter number is shown whole after the mask.
        val tailMaskedCard = "**** ${mov.cardNumber.takeLast(visibleCardDigits)}"
        val tailDateApproved = mov.confirmationDate.formatUtcEpoch("dd/MM/yyyy")
        // The date is formatted in UTC but the hour in the Buenos Aires zone, so near midnight the
        // shown day and hour can fall on different calendar days.
        val tailHour =
            mov.confirmationDate.formatEpochString(
                "HH:mm",
                ZoneId.of("America/Buenos_Aires")
            ) + hourSuffix
        val tailBatchId = mov.batchId
        val tailTicketNumber = mov.ticketNumber
        val tailCardHolder = mov.cardHolder
        val tailTerminalNumber = mov.terminalNumber
        val tailEstablishmentId = mov.establishment.idEstablishment
        val tailAuthNumber = mov.authorizationNumber
        val tailInstallments = mov.installments

        list.add(
            DetailItem.HeaderDetailsItem(
                brand = tailBrandName,
                lastFour = tailMaskedCard,
                margins = 0 to 0,
                brandLogo = mov.establishment.brand
            )
        )
        list.add(
            DetailItem.KeyValueDetailsItem(
                titleRes = R.string.home_movements_online_details_approved_date,
                value = tailDateApproved
            )
        )
        list.add(
            DetailItem.KeyValueDetailsItem(
                titleRes = R.string.home_movements_online_details_approved_hour,
                value = tailHour
            )
        )
        list.add(
            DetailItem.KeyValueDetailsItem(
                titleRes = R.string.home_movements_online_details_approved_name,
                value = tailCardHolder
            )
        )
        list.add(
            DetailItem.KeyValueDetailsItem(
                titleRes = R.string.home_movements_details_instalments,
                value = tailInstallments
            )
        )
        list.add(DetailItem.DividerItem)
        list.add(
            DetailItem.KeyValueDetailsItem(
                titleRes = R.string.home_movements_details_batch,
                value = tailBatchId
            )
        )
        list.add(
            DetailItem.KeyValueDetailsItem(
                titleRes = R.string.home_movements_details_coupon_number,
                value = tailTicketNumber
            )
        )
        list.add(
            DetailItem.KeyValueDetailsItem(
                titleRes = R.string.home_movements_online_details_approved_authorized_number,
                value = tailAuthNumber
            )
        )
        list.add(
            DetailItem.KeyValueDetailsItem(
                titleRes = R.string.home_movements_online_details_approved_terminal,
                value = tailTerminalNumber
            )
        )
        list.add(
            DetailItem.KeyValueDetailsItem(
                titleRes = R.string.home_movements_details_establishment_id,
                value = tailEstablishmentId
            )
        )
        list.add(
            DetailItem.ButtonDetailsItem(
                titleRes = R.string.home_movements_online_details_approved_download_ticket,
                iconRes = R.drawable.ic_shared
            )
        )

        return list
    }

    override fun buildSummary(entity: Parcelable): SummaryItem {
        val mov = entity as MovementsData
        val amount = mov.formatTransactionAmount()
        return SummaryItem(
            titleRes = R.string.home_movements_online_details_approved_title,
            labelRes = mov.getStatusLabelResId(),
            colorRes = mov.getStatusColorResId(),
            backgroundRes = mov.getStatusBackgroundResId(),
            amount = amount,
            showDescription = true
        )
    }

    /**
     * Ignores status and always reports the approved-detail event, since this screen only builds
     * an approved title.
     */
    override fun resolveStatusStyle(status: Int): GoogleAnalyticsEvent.Builder =
        MovementEvents.detalleMovimientoAprobado
}
