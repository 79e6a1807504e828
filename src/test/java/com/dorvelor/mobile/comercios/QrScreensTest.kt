package com.dorvelor.mobile.comercios

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.state.LoginAction
import backend.Backend
import com.dorvelor.mobile.comercios.testing.FakeAndroidKeyStore
import com.melvalor.ecommerce_qr.paymentqr.RegisterQrActivity
import network.ServiceLocator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.base.ServiceResult
import java.time.Duration

/**
 * The QR registration screens (issue 13) as the app opens them (Settings' points of sale →
 * RegisterQrActivity and navigation/register_qr.xml), on the backend stand-in after logging in:
 * the list of points of sale shows the user's ones, and the toolbar's create item opens the new
 * point of sale form.
 */
@RunWith(RobolectricTestRunner::class)
class QrScreensTest {

    private lateinit var backend: Backend

    @Before
    fun start() {
        FakeAndroidKeyStore.install()
        ServiceLocator.baseUrl = ServiceLocator.baseUrl
        backend = Backend.start(Backend.DEFAULT_PORT)
        val login = GlobalContext.get().get<login.LoginViewModel>()
        val seen = mutableListOf<Any?>()
        login.uiEvent.observeForever { seen += it.getContentForced() }
        login.login("comercio@example.com", "Clave1234", true, true)
        idleUntil { seen.any { it != ServiceResult.Initial } }
        assertEquals(LoginAction.LoginEmailSuccessful(true), seen.first { it != ServiceResult.Initial })
    }

    @After
    fun stop() = backend.stop()

    private fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun pointsOfSaleListShowsTheUsersPointsOfSale() {
        val activity = Robolectric.buildActivity(RegisterQrActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nvf_register_qr) as NavHostFragment
        assertEquals(R.id.fragmentListBranchOffice, host.navController.currentDestination?.id)

        val list = activity.findViewById<RecyclerView>(R.id.rvw_qr)
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        assertTrue(list.adapter!!.itemCount > 0)

        activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.tlb_register_qr).menu
            .performIdentifierAction(R.id.imenuCreateQr, 0)
        idleUntil { host.navController.currentDestination?.id == R.id.fragmentCreateSalePointForm }
    }
}
