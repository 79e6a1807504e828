/*
 * Adapts the shared point-of-sale states and checkouts to what the created-QR list shows, and
 * tells the registration screens how an action ended. A loaded state becomes one QrListState per
 * checkout through value. Text dates are parsed with toDate and written back with
 * toFormattedString, which renders a null date as a dash. An ApiError becomes a failed
 * StatusMessage, and the dialog extensions only rename builder setters.
 */
package qrlist

import app.dialog.DialogContent
import app.domain.result.ApiError
import app.qr.state.PointSalesState
import com.dorvelor.mobile.comercios.domain.entity.qr.CheckoutModel
import ui.base.ServiceResult
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The results the created-QR list reads from QrSalePointListViewModel.actions, under the names the
 * list gives them.
 */
typealias QrSalePointActionsState = ServiceResult

/** The QRs of the point of sale were loaded ([value]). */
typealias SalePointResponseState = PointSalesState.QrBySellPoint

/** A QR of the point of sale was deleted. */
typealias QrDeletedState = PointSalesState.QrDeletedSuccess

/** The point of sale's QR could not be created. */
typealias PosCreatedState = PointSalesState.Dismiss

/** The loaded QRs, one [QrListState] per checkout. */
val PointSalesState.QrBySellPoint.value: List<QrListState>
    get() = allQrs.map(::QrListState)

/**
 * A QR of the point of sale as the list shows it. The checkouts carry no creation date nor image,
 * so [createdOn] and [imageUrl] stay empty.
 */
class QrListState(checkout: CheckoutModel) {
    // id and staticQrId both hold the checkout's static QR id, so the item's identity and the QR
    // opened from it are the same value.
    val id: String = checkout.staticQrId
    val staticQrId: String = checkout.staticQrId
    val name: String = checkout.name
    val imageUrl: String = checkout.imgUrl
    val createdOn: String = checkout.createDate
    /** The integrator that sells with the QR (none: it can't sell, SellThisQrFragment hides its button). */
    val integrator: String = checkout.integrator
}

/** The list item of a QR. */
const val TYPE_DEFAULT = 0

/** The list item that opens the creation of a QR. */
const val DEFAULT_VALUE_TO_CREATE_SALE_POINT = 1

/** The day a QR was created, as the list shows it. */
const val DATE_PATTERN = "dd/MM/yyyy"

/** The ISO date ("2024-05-31" or "2024-05-31T10:00:00") this text holds, or null. */
fun String.toDate(): Date? {
    // The pattern with a time is tried first: parse reads only as much text as it needs, so a text
    // with a time would also match the day-only pattern and lose its time.
    for (pattern in listOf("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd")) {
        try {
            // Each try builds a new formatter in Locale.US; a null result or a ParseException
            // moves on to the next pattern.
            return SimpleDateFormat(pattern, Locale.US).parse(this) ?: continue
        } catch (e: ParseException) {
            // try the next pattern
        }
    }
    // Reached when neither pattern fits, blank text included.
    return null
}

/** The date written with [pattern], or "-" when there is no date. */
fun Date?.toFormattedString(pattern: String): String =
    this?.let { SimpleDateFormat(pattern, Locale("es", "AR")).format(it) } ?: "-"

/**
 * The outcome of an action of the QR registration screens that the activity shows: a success or
 * an error, with its text ([message] null: the activity's default text).
 */
data class StatusMessage(val isSuccess: Boolean, val message: String? = null) {
    /**
     * from turns a blank error message into null, so the activity shows its own text instead of an
     * empty one.
     */
    companion object {
        /** The error [error] as an outcome to show. */
        fun from(error: ApiError): StatusMessage = StatusMessage(false, error.message.ifBlank { null })
    }
}

/** A successful outcome with its [message]. */
fun resultSuccess(message: String): StatusMessage = StatusMessage(true, message)

/** A failed outcome, with the text of [error] when given. */
fun resultError(error: StatusMessage? = null): StatusMessage = StatusMessage(false, error?.message)

/** What a tap on a message of the registration screens asks for. */
interface EventType

/** The action of a failure message was tapped. */
object FailedResultClickById : EventType

/** A message of the registration screens whose action [cta] was tapped. */
data class Message(val cta: EventType) : ServiceResult

/* The dialog builder's setters under the short names the created-QR list uses. */
fun DialogContent.Builder.icon(icon: Int) = setIconDialog(icon)
/**
 * Each alias returns what its setter returns, so calls chain exactly as the setters do.
 */
fun DialogContent.Builder.title(text: String) = setTitleText(text)
fun DialogContent.Builder.subtitle(text: String) = setDescriptionText(text)
fun DialogContent.Builder.btnPrimary(text: String?) = setBtnPrimary(text)
fun DialogContent.Builder.btnSecondary(text: String?) = setBtnSecondary(text)
fun DialogContent.Builder.textLink(text: String?) = setTextLink(text)
