package com.dorvelor.mobile.comercios

import android.os.Looper
import androidx.lifecycle.LiveData
import app.state.LoginAction
import backend.Backend
import com.dorvelor.mobile.comercios.testing.FakeAndroidKeyStore
import com.melvalor.core_app.helper.LiveDataEvent
import daldavex.ZenroVioLandingViewModel
import network.ServiceLocator
import oblano.ZenroVioStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.base.ServiceResult
import vallador.ZenroVioEstablishmentsViewModel
import vallador.ZenroVioViewModel
import zenrovio.ZenroVioAction
import zenrovio.ZenroVioEffect
import java.time.Duration

/**
 * Early payment of liquidations (issue 17) on the backend stand-in, through the Koin-built view models
 * after logging in: the landing with the offer (ZenroVioLandingViewModel), the establishments that can
 * ask for it (ZenroVioEstablishmentsViewModel) and the request (ZenroVioViewModel), after which the
 * landing lists the establishments with their request in progress.
 */
@RunWith(RobolectricTestRunner::class)
class EarlyPaymentJobsTest {

    private lateinit var backend: Backend

    @Before
    fun start() {
        FakeAndroidKeyStore.install()
        ServiceLocator.baseUrl = ServiceLocator.baseUrl
        backend = Backend.start(Backend.DEFAULT_PORT)
        val login = GlobalContext.get().get<login.LoginViewModel>()
        assertEquals(LoginAction.LoginEmailSuccessful(true),
            result(login.uiEvent) { login.login("comercio@example.com", "Clave1234", true, true) })
    }

    @After
    fun stop() = backend.stop()

    /** The events [step] leads to, up to the first one that isn't loading, success or a dismiss. */
    private fun <T> result(events: LiveData<out LiveDataEvent<T>>, step: () -> Unit): T {
        val seen = mutableListOf<T>()
        events.observeForever { seen += it.getContentForced() }
        seen.clear()
        step()
        val skip: List<Any?> = listOf(ServiceResult.Initial, ServiceResult.Success, ZenroVioEffect.Dismiss, null)
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            seen.lastOrNull { event -> skip.none { it == event } && event !is ZenroVioAction.LandingData }?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no result, only $seen")
    }

    private inline fun <reified T> viewModel(): T = GlobalContext.get().get()

    @Test
    fun landingOfferChooseEstablishmentsAndConfirmTheRequest() {
        val landing = viewModel<ZenroVioLandingViewModel>()
        // Both establishments of the CUIT have liquidations to come and no request yet: the offer.
        assertTrue(result(landing.landingLiveData) { landing.refreshStatus(false, ZenroVioStatus.ACTIVE) } is ZenroVioAction.LandingInit)

        val choose = viewModel<ZenroVioEstablishmentsViewModel>()
        val offered = result(choose.uiResponse) { choose.loadActiveEstablishments(true) } as ZenroVioAction.EstablishmentsSuccess
        assertEquals(listOf("1001", "1002"), offered.establishmentsDataList.map { it.establishmentId })

        val request = viewModel<ZenroVioViewModel>()
        request.listOfEstablishmentToActivate = true to listOf("1001")
        assertEquals(ZenroVioEffect.Back, result(request.activateEvent) { request.activateEstablishments() })

        // The landing now lists 1001 with its request in progress; only 1002 can still ask.
        val listed = result(landing.landingLiveData) { landing.refreshStatus(false, ZenroVioStatus.ACTIVE) }
            as ZenroVioAction.LandingEstablishment
        assertEquals(listOf("1001"), listed.establishmentData.map { it.establishmentId })
        assertEquals(ZenroVioStatus.IN_PROGRESS, listed.establishmentData.single().status)
        val left = result(choose.uiResponse) { choose.loadActiveEstablishments(true) } as ZenroVioAction.EstablishmentsSuccess
        assertEquals(listOf("1002"), left.establishmentsDataList.map { it.establishmentId })
    }

    @Test
    fun confirmingWithNoEstablishmentChosenRequestsNothing() {
        val request = viewModel<ZenroVioViewModel>()
        request.listOfEstablishmentToActivate = true to emptyList()
        assertEquals(ZenroVioEffect.Close, result(request.activateEvent) { request.activateEstablishments() })
        val choose = viewModel<ZenroVioEstablishmentsViewModel>()
        val offered = result(choose.uiResponse) { choose.loadActiveEstablishments(true) } as ZenroVioAction.EstablishmentsSuccess
        assertEquals(listOf("1001", "1002"), offered.establishmentsDataList.map { it.establishmentId })
    }
}
