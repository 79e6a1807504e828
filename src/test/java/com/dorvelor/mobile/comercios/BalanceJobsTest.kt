package com.dorvelor.mobile.comercios

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.util.Pair
import androidx.recyclerview.widget.RecyclerView
import app.filters2.DayRangeSelectedLambda
import app.filters2.MonthRangeSelectedLambda
import backend.Backend
import com.dorvelor.mobile.comercios.testing.Jobs
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.datepicker.CalendarConstraints
import com.melvalor.core_app.features.filters.FilterFragments
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * The balance tab's jobs on the backend stand-in (seed-balance.json: 60 days of liquidations of
 * establishment 1001 and every other day of 1002, the CUIT of comercio@example.com), from the home as the
 * program reaches them: LandingActivity after the login, its home_balance tab in the bottom bar, then the
 * balances daily or monthly page by page and one day's liquidations, a liquidation's details, its
 * PDF saved to the picked document and shared, then the survey, and the balance filter by date,
 * with a range without liquidations.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BalanceJobsTest : HomeJobs() {

    @Before
    fun logInAsAdmin() {
        collectUncaught()
        logIn("comercio@example.com")
    }

    /** The screen the landing graph shows now. */
    private fun screen() = (host.supportFragmentManager.findFragmentById(R.id.fcv_landing) as androidx.navigation.fragment.NavHostFragment)
        .childFragmentManager.primaryNavigationFragment!!

    private fun startOfDay(daysAgo: Long) =
        LocalDate.now().minusDays(daysAgo).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()

    private fun list() = host.findViewById<RecyclerView>(R.id.rvBalance)

    /** The home, then the balance tab of the bottom bar, until its first page is shown. */
    private fun openBalance() {
        openHome("Última liquidación")
        host.findViewById<View>(R.id.home_balance).performClick()
        waitFor("no balances: ${destination()} ${texts()}") {
            destination() == "balanceFragment" && list()?.adapter?.itemCount == 40
        }
    }

    /** Taps the row at [position] of the list on screen. */
    private fun tapRow(position: Int) {
        list().scrollToPosition(position)
        Jobs.idle()
        list().findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun onTheBalanceTabRowsPageInAsTheListScrollsAndADayOpensItsLiquidations() {
        openBalance()
        val yesterday = app.ui2.DateUtils2.formatMillis(startOfDay(1), "dd MMM yyyy")
        assertTrue(texts().toString(), yesterday in texts())

        // Reaching the end of the first page brings the second one.
        list().scrollToPosition(39)
        waitFor("no second page: ${list().adapter?.itemCount}") { list().adapter?.itemCount == 60 }

        // Monthly: the months of the same liquidations.
        host.findViewById<View>(R.id.btn_months).performClick()
        val months = (1L..60L).map { LocalDate.now().minusDays(it).withDayOfMonth(1) }.distinct().size
        waitFor("no months: ${list().adapter?.itemCount}") { list().adapter?.itemCount == months }

        // Back to daily, then a day with both establishments opens its two liquidations.
        host.findViewById<View>(R.id.btn_daily).performClick()
        waitFor("no days again") { list().adapter?.itemCount == 40 }
        tapRow(1)
        waitFor("no liquidation list: ${texts()}") {
            destination() == "liquidationFragment" && list()?.adapter?.itemCount == 2
        }
        // The header: the period's title, the day and its net total; then one row per establishment.
        val shown = texts()
        assertEquals("Liquidaciones diarias", host.findViewById<CollapsingToolbarLayout>(R.id.toolbar).title)
        assertTrue(shown.toString(), app.ui2.DateUtils2.formatMillis(startOfDay(2), "dd MMM yyyy") in shown)
        assertTrue(shown.toString(), "1001" in shown && "1002" in shown)
    }

    @Test
    fun backToDailyBeforeTheMonthsArriveShowsOnlyTheDays() {
        openBalance()
        // Monthly, then daily again before the months' answer is in: that late answer is not added to the days.
        host.findViewById<View>(R.id.btn_months).performClick()
        host.findViewById<View>(R.id.btn_daily).performClick()
        waitFor("no days again: ${list().adapter?.itemCount}") { list().adapter?.itemCount == 40 }
        repeat(40) { Jobs.idle(); Thread.sleep(25) }
        assertEquals(40, list().adapter?.itemCount)
    }

    @Test
    fun aDayWhoseLiquidationsCannotBeLoadedSaysTheServicesFailed() {
        openBalance()
        backend.stop()
        tapRow(1)
        val error = context.getString(R.string.text_snack_error_services)
        waitFor("no error: ${texts()}") { error in texts() }
        assertEquals("balanceFragment", destination())
        backend = Backend.start(Backend.DEFAULT_PORT)
    }

    @Test
    fun aLiquidationsPdfIsSavedToThePickedDocumentAndSharedThenTheSurvey() {
        shadowOf(context as android.app.Application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        openBalance()
        tapRow(1)
        waitFor("no liquidation list") { destination() == "liquidationFragment" && list()?.adapter?.itemCount == 2 }
        val row = (0..1).first { "1001" in rowTexts(list().findViewHolderForAdapterPosition(it)!!.itemView) }
        tapRow(row)
        waitFor("no liquidation details: ${texts()}") { destination() == "balanceDetailsFragment" && texts().any { it.contains("1001") } }

        // Download or share: the sheet's PDF button downloads it and asks where to save it.
        host.findViewById<View>(R.id.btnShared).performClick()
        Jobs.idle()
        host.findViewById<View>(R.id.sharedPdf).performClick()
        val picker = shadowOf(host)
        waitFor("no document picker") { picker.peekNextStartedActivityForResult() != null }
        val asked = picker.nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, asked.intent.action)
        assertEquals("liquidacion_daily_${LocalDate.now().minusDays(2)}_1001.pdf", asked.intent.getStringExtra(Intent.EXTRA_TITLE))
        val target = File(context.cacheDir, "picked.pdf")
        picker.receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(target)))

        // The PDF is written there and offered to share; then the liquidation survey opens.
        val started = mutableListOf<Intent>()
        waitFor("not shared: $started") {
            generateSequence { shadowOf(host).nextStartedActivity }.forEach { started += it }
            started.any { it.action == Intent.ACTION_CHOOSER }
        }
        val pdf = target.readText(Charsets.ISO_8859_1)
        assertTrue(pdf, pdf.startsWith("%PDF-1.4") && pdf.contains("Establecimiento 1001"))
        waitFor("no survey: ${destination()}") { destination() == "feedbackSurveyBalanceDialog" }
    }

    @Test
    fun theBalanceFilterByDateAndARangeWithoutLiquidations() {
        openBalance()
        fun filter(fromDaysAgo: Long, toDaysAgo: Long) {
            host.findViewById<View>(R.id.shapeCountFilter).performClick()
            waitFor("no filters: ${destination()}") { destination() == "filterFragments" }
            // The range the date picker hands back when confirmed, then "Aplicar".
            DayRangeSelectedLambda(screen() as FilterFragments)(Pair(startOfDay(fromDaysAgo), startOfDay(toDaysAgo)))
            waitFor("no dates written") { host.findViewById<android.widget.TextView>(R.id.tiFilterDate).text.isNotEmpty() }
            host.findViewById<MaterialToolbar>(R.id.tblLiquidation).menu.performIdentifierAction(R.id.apply_filters, 0)
        }
        // The last ten days: ten rows, and one filter chip.
        filter(10, 1)
        waitFor("no filtered balances: ${list()?.adapter?.itemCount} ${texts()}") {
            destination() == "balanceFragment" && list()?.adapter?.itemCount == 10
        }
        assertEquals("1", host.findViewById<android.widget.TextView>(R.id.txtFilterCount).text.toString())

        // Over a year ago there is nothing: the empty filter state.
        filter(400, 370)
        waitFor("no empty state: ${texts()}") {
            destination() == "balanceFragment" && "No hay liquidaciones para los filtros elegidos" in texts()
        }
    }

    @Test
    fun eachPeriodsFilterScreenGetsOnlyItsOwnDates() {
        openBalance()
        fun openFilter(): FilterFragments {
            host.findViewById<View>(R.id.shapeCountFilter).performClick()
            waitFor("no filters: ${destination()}") { destination() == "filterFragments" }
            return screen() as FilterFragments
        }
        val dateField = { host.findViewById<android.widget.TextView>(R.id.tiFilterDate) }
        // Tapping the date field opens the picker of the screen's period; closed again, the test hands the range.
        fun tapDateField(filters: FilterFragments, pick: (Any?) -> Unit, from: Long, to: Long) {
            dateField().performClick()
            waitFor("no date picker") { filters.parentFragmentManager.findFragmentByTag("date picker") != null }
            // The open picker's bounds are saved with the screen (on rotation) and read back.
            val saved = android.os.Parcel.obtain().run {
                writeBundle(filters.datePicker.requireArguments()); setDataPosition(0); readBundle(javaClass.classLoader)!!
            }
            val bounds = saved.getParcelable<CalendarConstraints>("CALENDAR_CONSTRAINTS_KEY")!!
            assertFalse(bounds.dateValidator.isValid(Long.MAX_VALUE))
            filters.datePicker.dismiss()
            pick(Pair(from, to))
            waitFor("no dates written") { dateField().text.isNotEmpty() }
            host.findViewById<MaterialToolbar>(R.id.tblLiquidation).menu.performIdentifierAction(R.id.apply_filters, 0)
        }
        // Back from the filter screen the list loads more than once (three answers): all of them land
        // before the period changes, or a late one fills the other period's list.
        fun settle() = repeat(20) { Jobs.idle(); Thread.sleep(25) }
        // Daily: the last ten days.
        openFilter().let { tapDateField(it, DayRangeSelectedLambda(it), startOfDay(10), startOfDay(1)) }
        waitFor("no filtered days") { destination() == "balanceFragment" && list()?.adapter?.itemCount == 10 }
        settle()

        // Monthly: its screen shows none of the daily dates, and its field picks months.
        host.findViewById<View>(R.id.btn_months).performClick()
        val allMonths = (1L..60L).map { LocalDate.now().minusDays(it).withDayOfMonth(1) }.distinct().size
        waitFor("no months") { list()?.adapter?.itemCount == allMonths }
        var filters = openFilter()
        Jobs.idle()
        assertEquals("", dateField().text.toString())
        tapDateField(filters, MonthRangeSelectedLambda(filters), startOfDay(60), startOfDay(31))
        val months = (31L..60L).map { LocalDate.now().minusDays(it).withDayOfMonth(1) }.distinct().size
        waitFor("no filtered months: ${list()?.adapter?.itemCount}") {
            destination() == "balanceFragment" && list()?.adapter?.itemCount == months
        }
        settle()

        // Daily again: its own range, and its field picks days.
        host.findViewById<View>(R.id.btn_daily).performClick()
        waitFor("no filtered days again") { list()?.adapter?.itemCount == 10 }
        filters = openFilter()
        val day = { daysAgo: Long -> app.ui2.DateUtils2.formatMillis(startOfDay(daysAgo), "dd/MM/yy") }
        waitFor("not the daily range: ${dateField().text}") { dateField().text.toString() == "${day(10)} - ${day(1)}" }
        tapDateField(filters, DayRangeSelectedLambda(filters), startOfDay(5), startOfDay(1))
        waitFor("no five days") { destination() == "balanceFragment" && list()?.adapter?.itemCount == 5 }
    }

    private fun rowTexts(view: View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { rowTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
