package com.dorvelor.mobile.comercios

import android.content.Context
import android.os.Looper
import android.view.MenuInflater
import android.widget.PopupMenu
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import api.ListService
import app.access.AccessRepository
import app.balance.repository.DashboardRepository
import app.dashboard.models.DateInterval
import app.domain.result.ApiResult
import app.notification.NotificationBody
import app.preferences.SharedPreferencesStore
import app.rolemenu.MenuConfigProvider
import app.state.LoginAction
import backend.Backend
import com.dorvelor.mobile.comercios.testing.FakeAndroidKeyStore
import com.melvalor.core_app.domain.entity.establishment.EstablishmentQuery
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.home.domain.entity.movements.MovementStatus
import kotlinx.coroutines.runBlocking
import network.ServiceLocator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.base.ServiceResult
import java.time.Duration
import java.time.LocalDate

/**
 * The home's data (issue 8) on the backend stand-in, after logging in through the login view model:
 * the dashboard service (last/next liquidation, projection, last liquidations, last movements), its
 * establishment filter, the notifications list and the bottom menu per role. The screens themselves
 * (LandingActivity, DashboardFragment) are not in the build yet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeJobsTest {

    private lateinit var backend: Backend
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        FakeAndroidKeyStore.install()
        ServiceLocator.baseUrl = ServiceLocator.baseUrl
        backend = Backend.start(Backend.DEFAULT_PORT)
    }

    @After
    fun stop() = backend.stop()

    private fun <T> result(events: LiveData<out LiveDataEvent<T>>, step: () -> Unit): T {
        val seen = mutableListOf<T>()
        events.observeForever { seen += it.getContentForced() }
        seen.clear()
        step()
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            seen.firstOrNull { it != ServiceResult.Initial }?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no result, only $seen")
    }

    private fun logIn(email: String) {
        val viewModel = GlobalContext.get().get<login.LoginViewModel>()
        assertEquals(LoginAction.LoginEmailSuccessful(true),
            result(viewModel.uiEvent) { viewModel.login(email, "Clave1234", true, true) })
    }

    private val dashboard get() = DashboardRepository(AccessRepository(), SharedPreferencesStore(context))

    private fun <T> ApiResult<T>.value(): T =
        (this as? ApiResult.Success<T>)?.data ?: throw AssertionError((this as ApiResult.Failure).error.toString())

    private fun ids(vararg ids: String) = EstablishmentQuery.getQuery(ids.toList())!!

    private fun range() = listOf("range", LocalDate.now().minusDays(6), LocalDate.now().plusDays(30)).joinToString()

    @Test
    fun dashboardCardsAndMovementsFollowTheEstablishmentFilter() = runBlocking {
        logIn("comercio@example.com")
        // Both establishments of the CUIT: 15000 + 5000 paid 3 days ago, 21000 + 3000 due in 2 days.
        val all = dashboard.getDashboardInfo(range(), ids("1001", "1002")).value()
        assertEquals(20000.0, all.lastPayment.grossPayment, 0.0)
        assertEquals(24000.0, all.nextPayment.grossPayment, 0.0)
        assertEquals(listOf(24000.0, 7000.0, 9000.0), all.projection.map { it.grossPayment })
        val north = dashboard.getDashboardInfo(range(), ids("1002")).value()
        assertEquals(5000.0, north.lastPayment.grossPayment, 0.0)
        assertEquals(listOf(3000.0, 7000.0), north.projection.map { it.grossPayment })
        // Another CUIT's establishment is never shown.
        assertEquals(listOf(3000.0, 7000.0), dashboard.getDashboardInfo(range(), ids("1002", "2001")).value().projection.map { it.grossPayment })

        val movements = dashboard.getMovements(ids("1001", "1002"), false).value()
        assertEquals(listOf(1500.0, 2300.5, 450.0), movements.map { it.amount })
        assertEquals(MovementStatus.REJECTED, movements.last().status)
        assertEquals(listOf(1500.0, 800.0), dashboard.getMovements(ids("1001"), true).value().map { it.amount })
    }

    @Test
    fun lastLiquidationsDailyAndMonthlyAndHolidays() = runBlocking {
        logIn("comercio@example.com")
        val daily = dashboard.getFilteredSummary("", DateInterval.DAILY, ids("1001")).value()
        assertEquals(DateInterval.DAILY, daily.dateInterval)
        assertEquals(listOf(12000.0, 15000.0), daily.lastLiquidationListData!!.map { it.totalGross })
        val monthly = dashboard.getFilteredSummary("", DateInterval.values().first { it.value == "monthly" }, ids("1001", "1002"))
            .value().lastLiquidationListData!!.sumOf { it.totalGross }
        assertEquals(40000.0, monthly, 0.0)
        assertEquals(2, dashboard.getAuthToken().value().split(",").size)
    }

    @Test
    fun notificationsListAndMarkAsRead() = runBlocking {
        logIn("comercio@example.com")
        val service = ServiceLocator.getInstance(false).create(ListService::class.java)
        val groups = service.getNotifications().data!!
        assertEquals(listOf(1, 2), groups.flatMap { it.notifications!! }.map { it.internalCode })
        assertEquals(200, service.postNotifications(listOf(NotificationBody(1))).code())
        assertTrue(service.getNotifications().data!!.flatMap { it.notifications!! }.all { it.read == true })
    }

    @Test
    fun bottomMenuDependsOnTheRole() {
        fun config() = GlobalContext.get().get<MenuConfigProvider>().getMenuConfig()
        fun items(): List<String> {
            val menu = PopupMenu(context, null).menu
            MenuInflater(context).inflate(config().getMenuResId(), menu)
            return (0 until menu.size()).map { context.resources.getResourceEntryName(menu.getItem(it).itemId) }
        }
        logIn("comercio@example.com")
        assertEquals(listOf("main_home", "home_balance", "home_transfer", "settings"), items())
        assertTrue(config().showSettings() && !config().showReports())
        // A collaborator keeps the same tabs, with reports instead of settings and users.
        logIn("cajero@example.com")
        assertEquals(listOf("main_home", "home_balance", "home_transfer", "settings"), items())
        assertTrue(!config().showSettings() && !config().showUsers() && config().showReports())
    }
}
