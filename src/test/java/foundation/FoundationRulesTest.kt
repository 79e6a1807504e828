/*
 * Robolectric tests that pin the app's shared rules: resources resolve, and backend errors travel
 * from an HTTP failure through toErrorModel and toApiError into ApiResult. They also check that
 * money uses dot thousands and comma decimals, that Spanish dates are written and read, and that
 * documents, card numbers and typed text are masked. Each test calls the functions directly and
 * compares exact results, so a changed format breaks the matching assertion.
 */
package foundation

import app.domain.result.ApiError
import app.domain.result.ApiResult
import app.domain.result.onFailure
import app.domain.result.onSuccess
import app.domain.result.toApiError
import app.ui2.CharacterStripFilter
import app.ui2.formatMillis
import app.ui2.maskCardNumber
import app.ui2.maskDocument
import app.ui2.parseCurrency
import app.ui2.parseMonthYear
import app.ui2.parseShortDate
import com.dorvelor.mobile.comercios.R
import format.currency.CurrencyFormat
import net.quavotia.toErrorModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import retrofit2.Response
import java.net.UnknownHostException
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

@RunWith(RobolectricTestRunner::class)
class FoundationRulesTest {

    @Test
    fun appResourcesAreLinkedAndLoad() {
        val app = RuntimeEnvironment.getApplication()
        // Checks the app name's value and that R.color.primary_text_weak resolves to a color
        // resource, so the merged resources load under Robolectric.
        assertEquals("Comercios", app.getString(R.string.app_name))
        assertEquals("color", app.resources.getResourceTypeName(R.color.primary_text_weak))
    }

    @Test
    fun backendErrorBodyBecomesTheFailureTheScreensRead() {
        val body = """{"http_code":403,"error_code":"BLOCKED","error_internal_code":109,"error_description":"Cuenta bloqueada"}"""
        val error = HttpException(Response.error<Any>(403, body.toResponseBody("application/json".toMediaType())))
            .toErrorModel().toApiError()
        // The numeric internal code 109 becomes the string "109" in ApiError, while
        // backendError.errorCode below still gives the number 109.
        assertEquals(ApiError(403, "BLOCKED", "109", "Cuenta bloqueada"), error)

        var seen: ApiError? = null
        // A Failure skips the onSuccess block and hands its ApiError to onFailure, which is
        // chained after onSuccess.
        ApiResult.Failure(error).onSuccess { fail("a failure has no data") }.onFailure { seen = it }
        assertEquals(403, seen?.statusCode)
        assertEquals(109, ApiResult.Failure(error).backendError.errorCode)

        // a body that is not the error JSON is kept as the text to show
        val raw = HttpException(Response.error<Any>(502, "Bad gateway".toResponseBody(null))).toErrorModel()
        // Both error and errorDescription take the raw text, and httpCode keeps the HTTP status
        // 502.
        assertEquals(listOf<Any?>(502, "Bad gateway", "Bad gateway"), listOf(raw.httpCode, raw.error, raw.errorDescription))
        // A missing host, which has no HTTP response, maps to the error "Offline".
        assertEquals("Offline", UnknownHostException("no host").toErrorModel().error)
    }

    @Test
    fun amountsAreFormattedAndParsedTheArgentineWay() {
        assertEquals("$ 1.234,50", CurrencyFormat.formatCurrency(1234.5))
        // A negative amount puts "- " before the currency sign.
        assertEquals("- $ 5,00", CurrencyFormat.formatCurrency(-5.0))
        assertEquals("$ 999,00", CurrencyFormat.formatAbbreviated(999.0))
        // 2500 shows as 2,50 K (2500 / 1000) and 3 000 000 as 3,00 M, while 999 stays in full with
        // two decimals.
        assertEquals("$ 2,50 K", CurrencyFormat.formatAbbreviated(2500.0))
        assertEquals("$ 3,00 M", CurrencyFormat.formatAbbreviated(3_000_000.0))
        assertEquals("-", CurrencyFormat.formatOrDefault("-", null))
        assertEquals(1234.56, "$ 1.234,56".parseCurrency(), 0.001)
        // Empty and non-numeric text parse to 0.0 instead of throwing.
        assertEquals(0.0, "".parseCurrency(), 0.0)
        assertEquals(0.0, "abc".parseCurrency(), 0.0)
    }

    @Test
    fun datesAreReadAndWrittenInSpanish() {
        val march5 = Instant.parse("2024-03-05T10:00:00Z").toEpochMilli()
        assertEquals("05 Marzo 2024", formatMillis(march5, "dd MMMM yyyy"))
        // Zero millis stands for no date and formats as empty text.
        assertEquals("", formatMillis(0L, "dd/MM/yy"))
        assertEquals(0L, "-".parseShortDate())
        val zone = ZoneId.systemDefault()
        // The expected value is local midnight in the system zone, so the assertion holds in
        // whatever zone the test machine uses.
        assertEquals(LocalDate.of(2024, 3, 5).atStartOfDay(zone).toInstant().toEpochMilli(), "05/03/24".parseShortDate())
        // false gives the month's last day, which is February 29 in the leap year 2024; true gives
        // its first day.
        assertEquals(LocalDate.of(2024, 2, 29).atStartOfDay(zone).toInstant().toEpochMilli(), "Febrero 2024".parseMonthYear(false))
        assertEquals(LocalDate.of(2024, 2, 1).atStartOfDay(zone).toInstant().toEpochMilli(), "Febrero 2024".parseMonthYear(true))
    }

    @Test
    fun documentsCardsAndTypedTextAreMasked() {
        // Eleven digits keep their first six, the rest turn to stars, and the result is padded
        // with stars to sixteen places in groups of four.
        assertEquals("2012 34** **** ****", "20123456789".maskDocument())
        // A document that is too short gives empty text.
        assertEquals("", "12345".maskDocument())
        // Masking an already masked value leaves it unchanged.
        assertEquals("2012 34** **** ****", "2012 34** **** ****".maskDocument())
        assertEquals("**** 1111", "4111111111111111".maskCardNumber())
        assertEquals("", "".maskCardNumber())
        // The filter drops the space from "a b" (positions 0 to 3) and returns "ab".
        assertEquals("ab", CharacterStripFilter(1).filter("a b", 0, 3, null, 0, 0).toString())
    }
}
