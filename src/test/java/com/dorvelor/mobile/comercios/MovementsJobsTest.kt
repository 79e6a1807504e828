/*
 * Drives the movements tab under Robolectric after a login and checks the lists, detail screens,
 * filter screen and chargeback history against the rows held in the backend's store. Each test
 * starts from the logged-in home and reaches the movements fragment through the bottom bar. State
 * is read back through small helpers: rows() takes the sections straight from the list's
 * MovementsAdapter, presented() and online() split them by section type, and screen() returns the
 * fragment the landing navigation host shows. Steps are real view clicks and menu actions, with
 * Jobs.idle() or waitFor between them so queued work and loads finish before any assertion. The
 * chargeback test calls the MainFilterRepository from Koin directly and records its LiveData
 * events.
 */
package com.dorvelor.mobile.comercios

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.core.util.Pair
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.filters2.DayRangeSelectedLambda
import app.state.ChargeBackState
import chargeback.MainFilterRepository
import com.dorvelor.mobile.comercios.testing.Jobs
import com.dorvelor.mobile.comercios.testing.Screen
import com.google.android.material.appbar.MaterialToolbar
import com.melvalor.core_app.features.filters.FilterFragments
import com.melvalor.core_app.helper.LiveDataEvent
import movements.adapter.MovementsAdapter
import movements.adapter.TransactionSection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import com.dorvelor.mobile.comercios.features.landing.sell.charge_back.ChargeBackHistoryActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.base.ServiceResult
import java.io.File
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * The movements jobs on the backend stand-in (seed-movements.json: 22 presented and 18 online
 * movements and 8 chargebacks of the establishments 1001 and 1002 of comercio@example.com's CUIT), from
 * the home as the program reaches them: LandingActivity after the login and its home_transfer tab in the
 * bottom bar. Presented and online movements, a movement's details and its ticket,
 * the filter screen and its movement-type step by date, amount and type, with a date range
 * without movements and an amount left empty, and the chargebacks page by page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MovementsJobsTest : HomeJobs() {

    /**
     * Runs before every test. collectUncaught is called before logIn, so whatever it sets up is
     * already in place while the login runs.
     */
    @Before
    fun logInAsAdmin() {
        collectUncaught()
        logIn("comercio@example.com")
    }

    /** The screen the landing graph shows now. */
    private fun screen() = (host.supportFragmentManager.findFragmentById(R.id.fcv_landing) as androidx.navigation.fragment.NavHostFragment)
        .childFragmentManager.primaryNavigationFragment!!

    /**
     * Midnight UTC of the day daysAgo days before today, in epoch milliseconds, the form the
     * date-range callback takes in its Pair. For example, 0 gives today's midnight and 20 gives
     * the midnight twenty days back.
     */
    private fun startOfDay(daysAgo: Long) =
        LocalDate.now().minusDays(daysAgo).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()

    /**
     * Looked up anew on each call, so it finds the list of the fragment showing now rather than a
     * view left behind after navigating away. It can be null when the movements fragment is not on
     * screen, which is why rows() uses safe calls.
     */
    private fun list() = host.findViewById<RecyclerView>(R.id.rvMovements)

    /** The rows of the movements list on screen. */
    private fun rows(): List<TransactionSection> = (list()?.adapter as? MovementsAdapter)?.sections.orEmpty()

    /**
     * Keeps only the presented rows, unwrapped to their movements. Other section kinds are
     * dropped, so the counts below are of movements alone.
     */
    private fun presented() = rows().filterIsInstance<TransactionSection.UnifiedTransaction>().map { it.unifiedMovement }

    /**
     * Same as presented() for the online rows, which carry movementsData instead.
     */
    private fun online() = rows().filterIsInstance<TransactionSection.OnlineTransaction>().map { it.movementsData }

    /** The home, then the movements tab of the bottom bar, until its presented movements are shown. */
    private fun openMovements(count: Int = 20) {
        // The bottom bar's home_transfer item exists only once the home is open.
        openHome("Última liquidación")
        host.findViewById<View>(R.id.home_transfer).performClick()
        // Waits for the destination and for the exact count together. The default of 20 is one
        // page, so with 22 presented movements the first load shows 20 and the last 2 arrive only
        // on scrolling.
        waitFor("no movements: ${destination()} ${presented().size}") {
            destination() == "transferMovementsFragment" && presented().size == count
        }
    }

    /** Taps the list's row for [section]. */
    private fun tapRow(section: TransactionSection) {
        // indexOf relies on the section's equality with the row handed in.
        val position = rows().indexOf(section)
        // Scrolling first makes the RecyclerView bind a holder for the row, since
        // findViewHolderForAdapterPosition gives null for positions not laid out. Jobs.idle lets
        // that layout run before the lookup.
        list().scrollToPosition(position)
        Jobs.idle()
        list().findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** Waits for the document picker, answers it with a file and returns the file. */
    private fun pickDocument(name: String): File {
        val picker = shadowOf(host)
        // Peeking leaves the intent queued; it is taken off the queue only on the next line.
        waitFor("no document picker") { picker.peekNextStartedActivityForResult() != null }
        val asked = picker.nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, asked.intent.action)
        assertEquals(name, asked.intent.getStringExtra(Intent.EXTRA_TITLE))
        // The answer is a file URI under the cache directory, so the ticket is written to a real
        // file the test can read afterwards.
        val target = File(context.cacheDir, name)
        // Delivers RESULT_OK with that URI as if the user had picked a location.
        picker.receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(target)))
        return target
    }

    @Test
    fun `presented and online movements`() {
        openMovements()
        // Newest first, and only the establishments of the token's CUIT (not 2001 of the other CUIT).
        val dates = presented().map { it.presentationDate.toLong() }
        // Comparing the list with its own descending sort also accepts equal dates next to each
        // other.
        assertEquals(dates.sortedDescending(), dates)
        // The set holds only the two establishments of the logged-in CUIT.
        assertTrue(presented().all { it.establishment.idEstablishment in setOf("1001", "1002") })
        assertTrue(texts().toString(), "$ 1.500,00" in texts() && "Presentados" in texts())
        // Scrolling to the end of the list asks for the next page: all 22 are shown.
        list().scrollBy(0, 100_000)
        waitFor("no second page: ${presented().size}") { presented().size == 22 }

        // Online: the last hours' sales of both establishments, with their states.
        host.findViewById<View>(R.id.btn_online).performClick()
        // 18 online movements fit in one page of 20, so no scrolling is needed here.
        waitFor("no online movements: ${online().size}") { online().size == 18 }
        // Back to the top so the first row is laid out before texts() looks for its amount.
        list().scrollToPosition(0)
        Jobs.idle()
        assertTrue(texts().toString(), "$ 850,00" in texts())
    }

    @Test
    fun `online movements past the first page come on scrolling`() {
        // Four more online sales: 22, a full page of 20 and a last page of 2.
        val sale = backend.store.first("live_movements") { it.get("transaction_id").asString == "L0001" }
        // Inserts four copies of L0001 with ids L0100 to L0103. deepCopy keeps addProperty from
        // changing the stored original.
        repeat(4) { backend.store.insert("live_movements", sale.deepCopy().apply { addProperty("transaction_id", "L010$it") }) }
        openMovements()
        host.findViewById<View>(R.id.btn_online).performClick()
        // 22 online sales, of which the first page holds 20.
        waitFor("no online movements: ${online().size}") { online().size == 20 }
        list().scrollBy(0, 100_000)
        waitFor("no last page: ${online().size}") { online().size == 22 }
    }

    @Test
    fun `a movement's details and its ticket`() {
        openMovements()
        // A presented chargeback: its row and its header name its type, not the backend's CHARGEBACK.
        val first = rows().filterIsInstance<TransactionSection.UnifiedTransaction>().first { it.unifiedMovement.movementType == "CHARGEBACK" }
        list().scrollToPosition(rows().indexOf(first))
        Jobs.idle()
        // The row's label joins this UTC dd/MM/yyyy day and the type's display name with a middle
        // dot.
        val day = app.ui2.formatUtcEpoch(first.unifiedMovement.transactionDate, "dd/MM/yyyy")
        assertTrue(texts().toString(), "$day · Contracargo" in texts())
        tapRow(first)
        waitFor("no presented details: ${texts()}") {
            destination() == "unifiedTransactionDetailsFragment" && "Fecha de presentación" in texts()
        }
        assertEquals("Contracargo", host.findViewById<TextView>(R.id.tv_movement_type).text.toString())
        assertTrue(texts().toString(), "Fecha de pago" in texts())
        // Back through the dispatcher. The wait also requires rows, so the online button is not
        // pressed on an empty list.
        host.onBackPressedDispatcher.onBackPressed()
        waitFor("no movements again") { destination() == "transferMovementsFragment" && presented().isNotEmpty() }

        // An approved online sale: its ticket is downloaded, saved where the user picks and shared.
        host.findViewById<View>(R.id.btn_online).performClick()
        waitFor("no online movements") { online().isNotEmpty() }
        // An approved sale is taken because the test expects its details to offer the ticket
        // download.
        val sale = rows().filterIsInstance<TransactionSection.OnlineTransaction>()
            .first { it.movementsData.status == com.melvalor.home.domain.entity.movements.MovementStatus.APPROVED }
        tapRow(sale)
        waitFor("no online details: ${texts()}") {
            destination() == "movementsDetailsFragment" && "Descargar comprobante" in texts()
        }
        Screen.withText(host, "Descargar comprobante")!!.performClick()
        // The title the picker is asked for is built from the sale's transactionId.
        val ticket = pickDocument("comprobante_${sale.movementsData.transactionId}.pdf")
        val started = mutableListOf<Intent>()
        waitFor("not shared: $started") {
            // generateSequence stops at the first null, so each poll drains every activity started
            // since the last one. They are kept in started because reading removes them, and other
            // starts may come before the chooser.
            generateSequence { shadowOf(host).nextStartedActivity }.forEach { started += it }
            started.any { it.action == Intent.ACTION_CHOOSER }
        }
        // ISO-8859-1 maps every byte to one char, so the binary PDF reads without decoding errors;
        // the file must begin with the %PDF header.
        assertTrue(ticket.readText(Charsets.ISO_8859_1).startsWith("%PDF"))
    }

    /** Opens the filter screen from the movements tab. */
    private fun openFilters(): FilterFragments {
        host.findViewById<View>(R.id.btnFilter).performClick()
        waitFor("no filters: ${destination()}") { destination() == "filterFragments" }
        // The cast fails if another fragment is primary on the landing host.
        return screen() as FilterFragments
    }

    /** The range the date picker hands back when confirmed. */
    private fun pickDates(filters: FilterFragments, fromDaysAgo: Long, toDaysAgo: Long) {
        // Calls the date picker's confirm callback directly, skipping the dialog. For example, 20
        // and 0 give a range from twenty days ago to today.
        DayRangeSelectedLambda(filters)(Pair(startOfDay(fromDaysAgo), startOfDay(toDaysAgo)))
        // The date field filling in shows the callback was applied.
        waitFor("no dates written") { host.findViewById<TextView>(R.id.tiFilterDate).text.isNotEmpty() }
    }

    private fun apply(toolbar: Int = R.id.tblLiquidation) {
        // performIdentifierAction returns false when the toolbar's menu has no item with that id,
        // so a wrong toolbar fails here. The movement-type step has its own toolbar, hence the
        // parameter.
        assertTrue(host.findViewById<MaterialToolbar>(toolbar).menu.performIdentifierAction(R.id.apply_filters, 0))
    }

    @Test
    fun `filters by date, amount and movement type`() {
        openMovements()
        // The movement-type step: only "Venta".
        openFilters()
        host.findViewById<View>(R.id.tiFilterList).performClick()
        waitFor("no movement types: ${destination()}") { destination() == "filterMovementsTypeFragment" && "Venta" in texts() }
        var type: View = Screen.withText(host, "Venta")!!
        // Climbs from the label to the view whose parent is the RecyclerView, that is the row
        // itself, which is the view clicked.
        while (type.parent !is RecyclerView) type = type.parent as View
        type.performClick()
        // Confirms the type step with its own toolbar, then returns to the main filter screen.
        apply(R.id.tblPaymentEstablishments)
        waitFor("no filters again: ${texts()}") { destination() == "filterFragments" && "Venta" in texts() }

        // The last 20 days, from 5000 to 100000.
        val filters = screen() as FilterFragments
        pickDates(filters, 20, 0)
        // The amount fields are written only after the range box is checked, and Jobs.idle lets
        // the click take effect.
        host.findViewById<View>(R.id.cbFilterRange).performClick()
        Jobs.idle()
        // Typed digits are read as cents, as the amount fields format them.
        host.findViewById<TextView>(R.id.tiFilterAmountStart).text = "500000"
        host.findViewById<TextView>(R.id.tiFilterAmountEnd).text = "10000000"
        assertEquals("$ 5.000,00", host.findViewById<TextView>(R.id.tiFilterAmountStart).text.toString())
        apply()

        // Back on the list: the three sales of 5000 or more in those days, and one chip a filter.
        waitFor("no filtered movements: ${presented().map { it.transactionId }}") {
            // Exact ids and order: only these three sales pass the type, date and amount filters
            // together.
            destination() == "transferMovementsFragment" && presented().map { it.transactionId } == listOf("U0006", "U0007", "U0008")
        }
        // One count each for type, dates and amount.
        assertEquals("3", host.findViewById<TextView>(R.id.txtFilterCount).text.toString())
    }

    @Test
    fun `tapping an amount field leaves it empty`() {
        openMovements()
        openFilters()
        host.findViewById<View>(R.id.cbFilterRange).performClick()
        Jobs.idle()
        val from = host.findViewById<TextView>(R.id.tiFilterAmountStart)
        // requestFocus returns true only if the field actually took focus.
        assertTrue(from.requestFocus())
        Jobs.idle()
        // The field gains focus with nothing typed in it: no hint text is written into it.
        assertEquals("", from.text.toString())
    }

    @Test
    fun `closing the amount chip drops both bounds of the range`() {
        openMovements()
        openFilters()
        host.findViewById<View>(R.id.cbFilterRange).performClick()
        Jobs.idle()
        host.findViewById<TextView>(R.id.tiFilterAmountStart).text = "500000"
        host.findViewById<TextView>(R.id.tiFilterAmountEnd).text = "10000000"
        apply()
        // A lambda, so each call reads the chips laid out now. The amount chip is the first Chip
        // whose text contains 5.000.
        val amountChip = { (0 until host.findViewById<RecyclerView>(R.id.rvFilter).childCount)
            .map { host.findViewById<RecyclerView>(R.id.rvFilter).getChildAt(it) }
            .filterIsInstance<com.google.android.material.chip.Chip>().firstOrNull { it.text.contains("5.000") } }
        waitFor("no amount chip: ${texts()}") { destination() == "transferMovementsFragment" && amountChip() != null }
        // Fires the chip's close-icon listener, as tapping its cross would.
        amountChip()!!.performCloseIconClick()
        // The last chip closed only hides the chips' list.
        waitFor("the amount chip stays: ${texts()}") { texts().none { it.startsWith("$ 5.000,00 - ") } }
        // Opened again, the filter screen offers no upper bound left over from the closed chip.
        openFilters()
        Jobs.idle()
        // An empty upper bound shows the closed chip cleared the end of the range along with its
        // start.
        assertEquals("", host.findViewById<TextView>(R.id.tiFilterAmountEnd).text.toString())
    }

    @Test
    fun `erasing the digits of an amount leaves zero`() {
        openMovements()
        openFilters()
        host.findViewById<View>(R.id.cbFilterRange).performClick()
        Jobs.idle()
        val from = host.findViewById<TextView>(R.id.tiFilterAmountStart)
        from.text = "500000"
        // The digits selected and deleted, the symbol kept.
        from.text = "$ "
        // The field's formatting turns a field with no digits into zero.
        assertEquals("$ 0,00", from.text.toString())
    }

    @Test
    fun `a date range without movements and an amount left empty`() {
        openMovements()
        // From 400 to 370 days back, the earlier day first; the assertions below expect no
        // movements in that range.
        pickDates(openFilters(), 400, 370)
        apply()
        waitFor("no empty state: ${texts()}") {
            destination() == "transferMovementsFragment" && "Sin movimientos en esas fechas" in texts()
        }
        // The amount left empty filters nothing and shows no chip: only the dates count.
        assertEquals("1", host.findViewById<TextView>(R.id.txtFilterCount).text.toString())
        // The list holds no presented rows, only the empty state.
        assertTrue(presented().isEmpty())
    }

    /**
     * Observes with no lifecycle, so the observer stays for the rest of the test. Each event is
     * unwrapped with getContentForced. The clear right after observing drops any value LiveData
     * hands a new observer at once, so the list holds only what comes later.
     */
    private fun <T> record(data: LiveData<LiveDataEvent<T>>): MutableList<T> {
        val seen = mutableListOf<T>()
        data.observeForever { seen += it.getContentForced() }
        seen.clear()
        return seen
    }

    @Test
    fun `the chargebacks page by page, and the history screen`() {
        // The instance comes from Koin's global container rather than from a screen.
        val viewModel = GlobalContext.get().get<MainFilterRepository>()
        val seen = record(viewModel.chargeBacks)
        // A reset with a limit of 5 asks for the first page: 5 of the 8 chargebacks.
        viewModel.loadFilter(true, reset = true, limit = 5)
        waitFor("no chargebacks: $seen") { seen.any { it is ChargeBackState } }
        // Initial is emitted before the result.
        assertEquals(ServiceResult.Initial, seen.first())
        val first = seen.last() as ChargeBackState.SetChargeBackHistory
        assertEquals(8, first.chargeBackHistory.totalElements)
        assertEquals(5, first.items.size)
        assertTrue(first.items.all { it.establishment_id in setOf("1001", "1002") })
        seen.clear()
        // Page 1 adds to the list already loaded: 5 + 3 gives all 8 items.
        viewModel.loadFilter(true, page = 1, limit = 5)
        waitFor("no second page: $seen") { seen.any { it is ChargeBackState } }
        assertEquals(8, (seen.last() as ChargeBackState.SetChargeBackHistory).items.size)
        // Without connection nothing is asked: the no-connection state.
        seen.clear()
        // false as the first argument stands for no connection. The assert runs without waiting,
        // so the Success state must already be emitted when loadFilter returns.
        viewModel.loadFilter(false, reset = true)
        assertEquals(listOf(ServiceResult.Success), seen)

        // The history screen (the dashboard's link CB: a carousel item) lists them with their type and amount.
        waitFor("no chargebacks link: ${texts()}") { "Revisá tus contracargos" in texts() }
        tap("Revisá tus contracargos")
        // The tap starts the history activity, and the shadow records the intent instead of
        // launching it.
        val started = shadowOf(host).nextStartedActivity
        assertEquals(ChargeBackHistoryActivity::class.java.name, started?.component?.className)
        // Builds the activity from that recorded intent so it gets the same extras.
        val screen = Robolectric.buildActivity(ChargeBackHistoryActivity::class.java, started).setup().get()
        waitFor("no chargebacks shown: ${Screen.texts(screen)}") { Screen.texts(screen).any { it == "1001" } }
        val shown = Screen.texts(screen)
        assertTrue(shown.toString(), "Contracargos" in shown)
        assertTrue(shown.toString(), "Cargo cuestionado" in shown && "Contracargo" in shown)
        // 2001 belongs to the other CUIT and must not be listed.
        assertTrue(shown.toString(), shown.none { it == "2001" })

    }
}
