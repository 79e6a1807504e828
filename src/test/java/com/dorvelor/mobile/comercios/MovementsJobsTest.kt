package com.dorvelor.mobile.comercios

import android.os.Looper
import androidx.lifecycle.LiveData
import app.data.remote.ChargeBackRepository
import app.details.adapter.DetailItem
import app.domain.repository.EstablishmentRepository
import app.filters.FilterChipAdapter.FilterType
import app.filters2.FilterRequest
import app.filters2.FilterViewModel
import app.state.ChargeBackState
import app.state.LoginAction
import app.ui.details.DetailsDataScreen
import app.ui.details.DetailsFactory
import app.ui.details.DetailsViewModel
import app.ui.details.UnifiedDetailsViewModel
import backend.Backend
import balance.state.ShareFileState
import chargeback.MainFilterRepository
import com.dorvelor.mobile.comercios.testing.FakeAndroidKeyStore
import com.dorvelor.mobile.comercios.testing.Screen
import com.melvalor.core_app.domain.entity.establishment.EstablishmentsData
import com.melvalor.core_app.features.filters.FilterData
import com.melvalor.core_app.features.filters.movements_type.ItemMovements
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.home.di.movements.TransactionViewModel
import com.melvalor.home.di.movements.details.UnifiedTransactionDetailsFragment
import com.melvalor.core_app.base.BaseActivity
import databinding.ActivityChargeBackHistoryBinding
import com.melvalor.home.di.movements.TransactionViewModel.MovementsType
import com.melvalor.home.domain.entity.movements.MovementStatus
import com.melvalor.home.domain.entity.unifiedmovement.UnifiedMovementData
import kotlinx.coroutines.runBlocking
import movements.state.MovementsState
import movements.state.UnifiedMovementsState
import network.ServiceLocator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.dorvelor.mobile.comercios.testing.Jobs
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.base.ServiceResult
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * The movements jobs (issue 9) on the backend stand-in (seed-movements.json: 22 presented and 18 online
 * movements and 8 chargebacks of the establishments 1001 and 1002 of comercio@example.com's CUIT), after
 * logging in through the login view model, through the program's own view models as Koin builds them:
 * presented and online movements page by page (job 18), a movement's details and its ticket (job 19),
 * the filters by date, amount, movement type and establishment, with a date range without movements
 * and an amount left empty (job 20), and the chargebacks page by page (job 28).
 */
@RunWith(RobolectricTestRunner::class)
class MovementsJobsTest {

    /** A plain host for one detail screen (the fragment goes in the chargeback host's container). */
    class DetailsHost : BaseActivity<ActivityChargeBackHistoryBinding>() {
        override fun createBinding() = ActivityChargeBackHistoryBinding.inflate(layoutInflater)

        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            setTheme(R.style.Theme_Comercios)
            super.onCreate(savedInstanceState)
        }
    }

    /** Shows [fragment] with [args] in a [DetailsHost]. */
    private fun show(fragment: androidx.fragment.app.Fragment, vararg args: Pair<String, Any?>): DetailsHost {
        val host = Robolectric.buildActivity(DetailsHost::class.java).setup().get()
        fragment.arguments = androidx.core.os.bundleOf(*args)
        host.supportFragmentManager.beginTransaction().replace(R.id.nvf_charge_back, fragment).commitNow()
        idle()
        return host
    }

    private lateinit var backend: Backend

    @Before
    fun start() {
        // A background failure is reported by the test instead of ending the JVM.
        // (Firebase Sessions' own thread fails under Robolectric and is left out.)
        Thread.setDefaultUncaughtExceptionHandler { _, e ->
            if (e.stackTrace.none { it.className.startsWith("com.google.firebase") }) uncaught += e
        }
        FakeAndroidKeyStore.install()
        ServiceLocator.baseUrl = ServiceLocator.baseUrl
        backend = Backend.start(Backend.DEFAULT_PORT)
        movementsDefinitions()
        Jobs.logIn("comercio@example.com")
    }

    private val uncaught = java.util.Collections.synchronizedList(mutableListOf<Throwable>())

    @After
    fun stop() {
        backend.stop()
        uncaught.firstOrNull()?.let { throw AssertionError("uncaught in the background", it) }
    }

    /**
     * DialogModule's movements definitions (the details factory and the three view models), loaded
     * only while DialogModule itself is not in the app's modules.
     */
    private fun movementsDefinitions() {
        if (runCatching { GlobalContext.get().get<TransactionViewModel>() }.isFailure) loadKoinModules(module {
            single<DetailsFactory> { DetailsFactory }
            viewModel { TransactionViewModel(get(), get(), get(), get(), get(), get()) }
            viewModel { DetailsViewModel(get(), get()) }
            viewModel { UnifiedDetailsViewModel(get(), get(), get(), get()) }
        })
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    private fun waitFor(what: String, done: () -> Boolean) {
        repeat(200) {
            idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError(what + uncaught.firstOrNull()?.let { " (failed in the background: ${it.stackTraceToString().take(1500)})" }.orEmpty())
    }

    private val movements by lazy { GlobalContext.get().get<TransactionViewModel>() }

    /** Loads a page of movements and returns the state the screen gets (failing on an error). */
    private fun load(
        type: MovementsType, page: Int = 0, size: Int = 10, reset: Boolean = true,
        filters: HashMap<String, FilterData> = HashMap()
    ): ServiceResult {
        val seen = mutableListOf<ServiceResult>()
        val observer = androidx.lifecycle.Observer<ServiceResult> { seen += it }
        movements.movementsState.observeForever(observer)
        seen.clear()
        movements.fetchMovements(true, page, size, reset, filters, type)
        waitFor("no movements state: $seen, ${movements.events.value}") {
            seen.any { it !is MovementsState.ShowTutors } || movements.events.value is ServiceResult.ErrorServices
        }
        movements.movementsState.removeObserver(observer)
        val state = seen.firstOrNull() ?: movements.events.value!!
        if (state is ServiceResult.ErrorServices) throw AssertionError("error: $state")
        return state
    }

    private fun <T> record(data: LiveData<LiveDataEvent<T>>): MutableList<T> {
        val seen = mutableListOf<T>()
        data.observeForever { seen += it.getContentForced() }
        seen.clear()
        return seen
    }

    private fun startOfDay(daysAgo: Long) =
        LocalDate.now().minusDays(daysAgo).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()

    /** The filters screen's filters: a date range, an amount, the movement types (none chosen unless named). */
    private fun filters(
        date: FilterData.FilterDate = FilterData.FilterDate(),
        amount: FilterData.FilterAmount = FilterData.FilterAmount(),
        types: List<String> = emptyList()
    ): HashMap<String, FilterData> {
        val filterViewModel = GlobalContext.get().get<FilterViewModel>()
        val labels = listOf("Venta", "Venta - QR", "Devolución", "Contracargo", "Ajuste", "Rechazo", "Otro")
        filterViewModel.applyFilters(
            FilterRequest.Builder(
                filterDate = date,
                filterAmount = amount,
                filterList = FilterData.FilterMovementsType(itemsList = labels.map { ItemMovements(it, it in types) })
            ).build()
        )
        return filterViewModel.activeFilters
    }

    @Test
    fun `job 18 - presented and online movements page by page`() {
        val first = load(MovementsType.UNIFIED) as UnifiedMovementsState.Success
        assertEquals(22, first.movementsContent.totalElements)
        assertEquals(3, first.movementsContent.totalPages)
        val rows = first.transactionSection.filterIsInstance<movements.adapter.TransactionSection.UnifiedTransaction>()
        assertEquals(10, rows.size)
        // Newest first, and only the establishments of the token's CUIT (not 2001 of the other CUIT).
        val dates = rows.map { it.unifiedMovement.presentationDate.toLong() }
        assertEquals(dates.sortedDescending(), dates)
        assertTrue(rows.all { it.unifiedMovement.establishment.idEstablishment in setOf("1001", "1002") })

        // The next page is added to the first.
        val second = load(MovementsType.UNIFIED, page = 1, reset = false) as UnifiedMovementsState.Success
        assertEquals(1, second.movementsContent.number)
        assertEquals(20, movements.unifiedMovements.size)
        assertEquals(20, movements.unifiedMovements.map { it.transactionId }.toSet().size)

        // Online: the last hours' sales, with their states, page by page too.
        val online = load(MovementsType.ON_LINE, size = 10) as MovementsState.Success
        assertEquals(18, online.movementsContent.totalElements)
        assertEquals(10, online.movementsContent.movements.size)
        assertTrue(online.movementsContent.movements.any { it.status == MovementStatus.REJECTED })
        load(MovementsType.ON_LINE, page = 1, reset = false)
        assertEquals(18, movements.onlineMovements.size)
    }

    @Test
    fun `job 19 - a movement's details and its ticket`() {
        // A presented movement: its header and sections, built by the mapper of its status.
        val presented = (load(MovementsType.UNIFIED) as UnifiedMovementsState.Success).movementsContent.movements.first()
        val details = GlobalContext.get().get<DetailsViewModel>()
        val screens = record(details.event)
        details.loadDetails(presented)
        val screen: DetailsDataScreen = screens.single()
        assertEquals(presented.movementType, screen.header.movementType)
        val shown = screen.sections.filterIsInstance<DetailItem.ItemHeaderSectionDetails>().flatMap { it.sections }
            .filterIsInstance<DetailItem.ItemDetailsData>().map { it.valueString }
        assertTrue(shown.toString(), presented.authorizationNumber in shown)
        assertTrue(shown.toString(), presented.establishment.cuit in shown)

        // An approved online sale: its ticket is downloaded and kept to be shared.
        val sale = (load(MovementsType.ON_LINE, size = 20) as MovementsState.Success)
            .movementsContent.movements.first { it.status == MovementStatus.APPROVED }
        val unified = GlobalContext.get().get<UnifiedDetailsViewModel>()
        val events = record(unified.events)
        unified.loadDetails(true, sale)
        waitFor("no ticket: $events") { events.any { it != ServiceResult.Initial } }
        assertEquals(ShareFileState.Idle, events.last())
        assertEquals("comprobante_${sale.transactionId}.pdf", unified.fileName)
        assertTrue(String(unified.savedFile!!.bytes()).startsWith("%PDF"))
    }

    @Test
    fun `job 19 - the presented movement's details screen`() {
        // The presented movement's screen: its header and its three dates.
        val presented = (load(MovementsType.UNIFIED) as UnifiedMovementsState.Success).movementsContent.movements.first()
        val presentedScreen = show(UnifiedTransactionDetailsFragment(), "unifiedMovementData" to presented)
        waitFor("no presented details: ${Screen.texts(presentedScreen)}") { "Fecha de presentación" in Screen.texts(presentedScreen) }
        val presentedTexts = Screen.texts(presentedScreen)
        assertTrue(presentedTexts.toString(), presented.movementType in presentedTexts && "Fecha de pago" in presentedTexts)
        assertTrue(presentedTexts.toString(), presentedTexts.any { it == "Presentado" || it == "Liquidado" })
    }

    @Test
    fun `job 20 - filters by date, amount, movement type and establishment`() {
        // The last 20 days, sales of 5000 or more.
        val filtered = load(
            MovementsType.UNIFIED, size = 20, filters = filters(
                date = FilterData.FilterDate(dateFrom = startOfDay(20), dateTo = startOfDay(0)),
                amount = FilterData.FilterAmount(isAmountSimple = false, amountFrom = 5000.0, amountTo = 100000.0),
                types = listOf("Venta")
            )
        ) as UnifiedMovementsState.Success
        val rows = filtered.movementsContent.movements
        assertTrue(rows.isNotEmpty())
        assertTrue(rows.all { it.movementType == "TRANSACTION" && it.transactionAmount >= 5000.0 })
        assertTrue(rows.all { it.presentationDate.toLong() >= startOfDay(20) })
        assertTrue(rows.size < 22)
        // One chip a filter: the dates, the amount and the type.
        assertEquals(
            listOf(FilterType.DATE, FilterType.AMOUNT, FilterType.MOVEMENTS_TYPE),
            filtered.filtersChips.map { it.type }
        )

        // Only the establishment chosen in the main filter.
        runBlocking {
            GlobalContext.get().get<EstablishmentRepository>().saveEstablishments(
                listOf(EstablishmentsData(idEstablishment = "1002", cuit = "30712345678", brand = "MASTERCARD", isSelected = true))
            )
        }
        val only1002 = load(MovementsType.UNIFIED, size = 30) as UnifiedMovementsState.Success
        assertTrue(only1002.movementsContent.movements.isNotEmpty())
        assertTrue(only1002.movementsContent.movements.all { it.establishment.idEstablishment == "1002" })
    }

    @Test
    fun `job 20 - a date range without movements and an amount left empty`() {
        // Next month: nothing presented yet, shown as an empty range with its length in days.
        val empty = load(
            MovementsType.UNIFIED, filters = filters(
                date = FilterData.FilterDate(dateFrom = startOfDay(-30), dateTo = startOfDay(-33))
            )
        )
        assertEquals(UnifiedMovementsState.FilterDateEmpty::class, empty::class)
        assertEquals(3L, (empty as UnifiedMovementsState.FilterDateEmpty).totalDays)

        // An amount filter with no amount filters nothing and shows no chip.
        val all = load(MovementsType.UNIFIED, filters = filters(amount = FilterData.FilterAmount(amountFrom = null))) as UnifiedMovementsState.Success
        assertEquals(22, all.movementsContent.totalElements)
        assertTrue(all.filtersChips.isEmpty())
    }

    @Test
    fun `job 28 - the chargebacks page by page, and the history screen`() {
        val viewModel = GlobalContext.get().get<MainFilterRepository>()
        val seen = record(viewModel.chargeBacks)
        viewModel.loadFilter(true, reset = true, limit = 5)
        waitFor("no chargebacks: $seen") { seen.any { it is ChargeBackState } }
        assertEquals(ServiceResult.Initial, seen.first())
        val first = seen.last() as ChargeBackState.SetChargeBackHistory
        assertEquals(8, first.chargeBackHistory.totalElements)
        assertEquals(5, first.items.size)
        assertTrue(first.items.all { it.establishment_id in setOf("1001", "1002") })
        seen.clear()
        viewModel.loadFilter(true, page = 1, limit = 5)
        waitFor("no second page: $seen") { seen.any { it is ChargeBackState } }
        assertEquals(8, (seen.last() as ChargeBackState.SetChargeBackHistory).items.size)
        // Without connection nothing is asked: the no-connection state.
        seen.clear()
        viewModel.loadFilter(false, reset = true)
        assertEquals(listOf(ServiceResult.Success), seen)

        // The history screen (deep link or dashboard link CB) lists them with their type and amount.
        val screen = Robolectric.buildActivity(
            com.dorvelor.mobile.comercios.features.landing.sell.charge_back.ChargeBackHistoryActivity::class.java
        ).setup().get()
        waitFor("no chargebacks shown: ${Screen.texts(screen)}") { Screen.texts(screen).any { it == "1001" } }
        val shown = Screen.texts(screen)
        assertTrue(shown.toString(), "Contracargos" in shown)
        assertTrue(shown.toString(), "Cargo cuestionado" in shown && "Contracargo" in shown)
        assertTrue(shown.toString(), shown.none { it == "2001" })

    }
}
