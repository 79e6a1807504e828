package com.dorvelor.mobile.comercios

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentContainerView
import com.google.android.material.appbar.CollapsingToolbarLayout
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import app.balance.BalanceAdapter
import app.balance.BalanceListViewModel
import app.balance.PeriodStrategyFactory
import app.state.LoginAction
import backend.Backend
import balance.details.BalanceDetailsController
import balance.state.BalanceDetailsState
import balance.state.ServicesBalanceState
import balance.state.ShareFileState
import com.dorvelor.mobile.comercios.testing.FakeAndroidKeyStore
import com.dorvelor.mobile.comercios.testing.Screen
import com.melvalor.core_app.base.BaseActivity
import com.melvalor.core_app.features.filters.FilterData
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.home.di.balance.BalanceViewModel
import com.melvalor.home.di.balance.BalanceViewModel.FilterPeriod
import com.melvalor.home.domain.entity.balance.BalancesData
import com.melvalor.home.domain.entity.balance.WelmeniaContent
import network.ServiceLocator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.dorvelor.mobile.comercios.testing.Jobs.idle
import com.dorvelor.mobile.comercios.testing.Jobs.logIn
import com.dorvelor.mobile.comercios.testing.Jobs.waitFor
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import ui.base.ServiceResult
import java.io.File
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.HashMap

/**
 * The balance tab's jobs (issue 9) on the backend stand-in (seed-balance.json: 60 days of liquidations of
 * establishment 1001 and every other day of 1002, the CUIT of comercio@example.com), after logging in
 * through the login view model, through the balance screens' own view models as Koin builds them:
 * balances daily or monthly page by page and the liquidations of one balance (job 16), a liquidation's
 * PDF saved to a document and the survey offer (job 17), and a date range without liquidations.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BalanceJobsTest {

    /** The landing graph (res/navigation/landing.xml) opened on its home_balance tab, as the bottom menu does. */
    class BalanceHost : BaseActivity<ViewBinding>() {
        override fun createBinding(): ViewBinding {
            val container = FragmentContainerView(this).apply { id = R.id.fcv_landing }
            return ViewBinding { container }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.Theme_Comercios)
            super.onCreate(savedInstanceState)
            val host = NavHostFragment()
            supportFragmentManager.beginTransaction().replace(R.id.fcv_landing, host)
                .setPrimaryNavigationFragment(host).commitNow()
            host.navController.graph = host.navController.navInflater.inflate(R.navigation.landing)
                .apply { setStartDestination(R.id.home_balance) }
        }
    }

    private lateinit var backend: Backend
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        FakeAndroidKeyStore.install()
        ServiceLocator.baseUrl = ServiceLocator.baseUrl
        backend = Backend.start(Backend.DEFAULT_PORT)
        balanceDefinitions()
        logIn("comercio@example.com")
    }

    @After
    fun stop() = backend.stop()

    /**
     * DialogModule's balance definitions (the factory and the three view models), loaded only while
     * DialogModule itself is not in the app's modules.
     */
    private fun balanceDefinitions() {
        if (runCatching { GlobalContext.get().get<BalanceViewModel>() }.isFailure) loadKoinModules(module {
            single<PeriodStrategyFactory> { PeriodStrategyFactory }
            viewModel { BalanceViewModel(get(), get(), get(), get(), get()) }
            viewModel { BalanceListViewModel(get(), get(), get(), get(), get()) }
            viewModel { BalanceDetailsController(get(), get(), get(), get(), get()) }
        })
    }

    /** Everything [data] emits from now on, in order. */
    private fun <T> record(data: LiveData<LiveDataEvent<T>>): MutableList<T> {
        val seen = mutableListOf<T>()
        data.observeForever { seen += it.getContentForced() }
        seen.clear()
        return seen
    }

    /** Runs [action] and waits for the first emission of type [R] (failing on an error result). */
    private inline fun <reified R> next(seen: MutableList<*>, action: () -> Unit): R {
        seen.clear()
        action()
        waitFor("nothing of ${R::class.simpleName} came: $seen") {
            seen.any { it is R || it is ServiceResult.ErrorServices || it is ServiceResult.Error }
        }
        return seen.first { it is R || it is ServiceResult.ErrorServices || it is ServiceResult.Error } as? R
            ?: throw AssertionError("error instead of ${R::class.simpleName}: $seen")
    }

    private fun startOfDay(daysAgo: Long) =
        LocalDate.now().minusDays(daysAgo).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()

    private val balanceViewModel by lazy { GlobalContext.get().get<BalanceViewModel>() }

    private fun balancesPage(
        period: FilterPeriod, page: Int, reset: Boolean, filters: HashMap<String, FilterData> = HashMap()
    ): ServicesBalanceState.ServicesSuccessfulBalancesState {
        val seen = record(balanceViewModel.stateLiveData)
        return next(seen) { balanceViewModel.fetchBalances(true, period, page, 40, filters, reset) }
    }

    @Test
    fun job16BalancesDailyAndMonthlyPageByPageAndABalancesLiquidations() {
        // Daily: 60 liquidated days, newest first, 40 a page; the second page is added to the first.
        val first = balancesPage(FilterPeriod.DAILY, 0, reset = true)
        assertEquals(40, first.balancesDataList.size)
        assertEquals(60, first.infiniteScrollData.totalElements)
        assertEquals(2, first.infiniteScrollData.totalPages)
        assertEquals(startOfDay(1), first.balancesDataList.first().date)
        val both = balancesPage(FilterPeriod.DAILY, 1, reset = false)
        val days = both.balancesDataList.sortedByDescending { it.date }
        assertEquals(60, days.size)
        assertEquals(startOfDay(60), days.last().date)
        // 1001 liquidates every day and 1002 every other day: 90 liquidations in all.
        assertEquals(90, days.sumOf { it.welmeniaQuantity })
        assertEquals(2, days.first { it.date == startOfDay(2) }.welmeniaQuantity)

        // Monthly: the same liquidations summed by month.
        val months = balancesPage(FilterPeriod.MONTHLY, 0, reset = true).balancesDataList
        val expectedMonths = (1L..60L).map { LocalDate.now().minusDays(it).withDayOfMonth(1) }.distinct()
        assertEquals(expectedMonths.size, months.size)
        assertEquals(90, months.sumOf { it.welmeniaQuantity })
        assertEquals(days.sumOf { it.totalNet }, months.sumOf { it.totalNet }, 0.01)

        // Opening a day loads its liquidations, one per establishment, adding up to the day's total.
        val day: BalancesData = days.first { it.date == startOfDay(2) }
        val events = record(balanceViewModel.eventsLiveData)
        balancesPage(FilterPeriod.DAILY, 0, reset = true)
        val opened = next<BalanceDetailsState.BalanceDetailsSuccess>(events) {
            balanceViewModel.loadBalancesData(true, day, BalanceAdapter.DisplayMode.ALL)
        }
        assertEquals(listOf("1001", "1002"), opened.welmeniaContent.liquidationList.map { it.establishmentId })
        assertEquals(day.totalNet, opened.welmeniaContent.liquidationList.sumOf { it.netTotal }, 0.01)

        // The liquidation list pages in more: one a page, each page added after the ones shown.
        val list = GlobalContext.get().get<BalanceListViewModel>()
        val listed = record(list.feedbackState)
        val empty = WelmeniaContent(emptyList(), 0, 0, 0, 0)
        val page0 = next<BalanceDetailsState.BalanceDetailsSuccess>(listed) {
            list.loadBalanceDetails(true, day, empty, FilterPeriod.DAILY, sizePage = 1, pageNumber = 0)
        }
        assertEquals(2, page0.welmeniaContent.totalPages)
        val page1 = next<BalanceDetailsState.BalanceDetailsSuccess>(listed) {
            list.loadBalanceDetails(true, day, page0.welmeniaContent, FilterPeriod.DAILY, sizePage = 1, pageNumber = 1)
        }
        assertEquals(opened.welmeniaContent.liquidationList, page1.welmeniaContent.liquidationList)
    }

    @Test
    fun job17ALiquidationsPdfSavedToADocumentThenTheSurveyOffer() {
        val day = startOfDay(2)
        val liquidation = next<BalanceDetailsState.BalanceDetailsSuccess>(record(balanceViewModel.eventsLiveData)) {
            balanceViewModel.loadBalancesData(true, BalancesData(day, 0.0, 0.0, 0.0, 0.0, 0.0, 2), BalanceAdapter.DisplayMode.ALL)
        }.welmeniaContent.liquidationList.first { it.establishmentId == "1001" }

        val details = GlobalContext.get().get<BalanceDetailsController>()
        val shown = next<BalanceDetailsState.SetItemsDetails>(record(details.detailsState)) {
            details.loadLiquidation(liquidation, FilterPeriod.DAILY)
        }
        assertEquals(liquidation.netTotal, (shown.itemsList.last() as app.details.adapter.DetailItem.ItemTotalDetailsData).value, 0.001)

        // Download: the file and its name from the server; then it is copied into the picked document.
        val events = record(details.liquidationEvent)
        next<ShareFileState.Idle>(events) { details.downloadLiquidation() }
        assertEquals("liquidacion_daily_${LocalDate.now().minusDays(2)}_1001.pdf", details.logoPath)
        val target = File(context.cacheDir, "picked.pdf")
        val shared = next<ShareFileState.SharedFile>(events) {
            details.onFilePickedForSaving(Uri.fromFile(target), context.contentResolver)
        }
        assertEquals(Uri.fromFile(target), shared.uri)
        val pdf = target.readText(Charsets.ISO_8859_1)
        assertTrue(pdf, pdf.startsWith("%PDF-1.4") && pdf.trimEnd().endsWith("%%EOF"))
        assertTrue(pdf, pdf.contains("Establecimiento 1001") && pdf.contains("neto %.2f".format(java.util.Locale.ROOT, liquidation.netTotal)))

        // The liquidation survey is offered (seed-settings.json's form names STL) until answered.
        var offer: Pair<Boolean, String>? = null
        details.validateAccountId { offered, feature -> offer = offered to feature }
        waitFor("no survey answer") { offer != null }
        assertEquals(true to "STL", offer)
    }

    @Test
    fun aDateRangeWithoutLiquidationsShowsTheEmptyFilterStateAndADayWithoutThemHasNoPdf() {
        val filters = HashMap<String, FilterData>().apply {
            put("DATE", FilterData.FilterDate(dateFrom = startOfDay(400), dateTo = startOfDay(370)))
        }
        val seen = record(balanceViewModel.stateLiveData)
        val empty = next<ServicesBalanceState.FilterEmpty>(seen) {
            balanceViewModel.fetchBalances(true, FilterPeriod.DAILY, 0, 40, filters, true)
        }
        assertEquals(R.string.home_empty_filter_liquidation, empty.titleScreen)
        assertEquals(1, empty.filters?.size)

        // A liquidation of a day that has none (400 days ago): the download fails with the server's 404.
        val details = GlobalContext.get().get<BalanceDetailsController>()
        val old = com.melvalor.home.domain.entity.balance.LiquidationData("", startOfDay(400), "1001", 1.0, 1.0, 0.0, 0.0)
        next<BalanceDetailsState.SetItemsDetails>(record(details.detailsState)) { details.loadLiquidation(old, FilterPeriod.DAILY) }
        val events = record(details.liquidationEvent)
        details.downloadLiquidation()
        waitFor("no download result") { events.isNotEmpty() }
        assertTrue(events.toString(), events.single() is ServiceResult.Error)
    }

    @Test
    fun job16OnTheBalanceTabRowsPageInAsTheListScrollsAndADayOpensItsLiquidations() {
        val host = Robolectric.buildActivity(BalanceHost::class.java).setup().get()
        val list = host.findViewById<RecyclerView>(R.id.rvBalance)
        waitFor("no balances: ${Screen.texts(host)}") { list.adapter?.itemCount == 40 }
        val yesterday = app.ui2.DateUtils2.formatMillis(startOfDay(1), "dd MMM yyyy")
        assertTrue(Screen.texts(host).toString(), yesterday in Screen.texts(host))

        // Reaching the end of the first page brings the second one.
        list.scrollToPosition(39)
        waitFor("no second page: ${list.adapter?.itemCount}") { list.adapter?.itemCount == 60 }

        // Monthly: the months of the same liquidations.
        host.findViewById<View>(R.id.btn_months).performClick()
        val months = (1L..60L).map { LocalDate.now().minusDays(it).withDayOfMonth(1) }.distinct().size
        waitFor("no months: ${list.adapter?.itemCount}") { list.adapter?.itemCount == months }

        // Back to daily, then a day with both establishments opens its two liquidations.
        host.findViewById<View>(R.id.btn_daily).performClick()
        waitFor("no days again") { list.adapter?.itemCount == 40 }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val nav = (host.supportFragmentManager.findFragmentById(R.id.fcv_landing) as NavHostFragment).navController
        waitFor("no liquidation list: ${Screen.texts(host)}") {
            nav.currentDestination?.id == R.id.liquidationFragment &&
                host.findViewById<RecyclerView>(R.id.rvBalance)?.adapter?.itemCount == 2
        }
        // The header: the period's title, the day and its net total; then one row per establishment.
        val day = startOfDay(2)
        val shown = Screen.texts(host)
        assertEquals("Liquidaciones diarias", host.findViewById<CollapsingToolbarLayout>(R.id.toolbar).title)
        assertTrue(shown.toString(), app.ui2.DateUtils2.formatMillis(day, "dd MMM yyyy") in shown)
        assertTrue(shown.toString(), "1001" in shown && "1002" in shown)
    }
}
