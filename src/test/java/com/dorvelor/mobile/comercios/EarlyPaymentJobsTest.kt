package com.dorvelor.mobile.comercios

import android.os.Looper
import androidx.lifecycle.LiveData
import com.melvalor.core_app.helper.LiveDataEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import androidx.navigation.fragment.NavHostFragment
import com.melvalor.ecommerce_financial.establishments.ZenroVioEstablishmentDialog
import org.robolectric.annotation.Config
import android.widget.CompoundButton
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.dorvelor.mobile.comercios.testing.Jobs
import com.melvalor.core_app.domain.entity.Features
import com.melvalor.ecommerce_financial.ZenroVioActivity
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
 * Early payment of liquidations on the backend stand-in, from the home's early-payment
 * item (Features.EARLY_PAYMENT) through ZenroVioActivity's screens (navigation/early_payment.xml): the
 * landing with the offer, choosing establishments, the confirmation sheet with its terms, the result
 * and the survey, after which the landing lists the establishment with its request in progress.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
class EarlyPaymentJobsTest : QrScreens() {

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
        val activity = openFromManagements("Adelanto de cobros", ZenroVioActivity::class.java)
        // Both establishments of the CUIT have liquidations to come and no request yet: the offer.
        waitFor("no offer: ${texts(activity)}") { "Solicitar cobro anticipado" in texts(activity) }
        // The landing's buttons ignore taps within 600 ms of the clock's start (ThrottledClickListener),
        // which only Robolectric's fresh clock can be at: the user reads the offer a second first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tap(activity, "Solicitar cobro anticipado")
        waitFor("no establishments choice: ${destination(activity, R.id.fcv_early_payment)} ${texts(activity)}") {
            destination(activity, R.id.fcv_early_payment) == "zenroVioEstablishmentsFragment"
        }
        val choice = current(activity, R.id.fcv_early_payment).requireView()
        val rows = choice.findViewById<RecyclerView>(R.id.rv_zenro_vio_establishments)
        waitFor("no establishments: ${texts(activity)}") { items(rows) == 2 }
        for (row in 0..1) {
            rows.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<CompoundButton>(R.id.btnStatus).performClick()
            Jobs.idle()
        }
        choice.findViewById<Toolbar>(R.id.tbl_establishments).menu.performIdentifierAction(R.id.apply_filters, 0)
        waitFor("no confirmation: ${destination(activity, R.id.fcv_early_payment)} ${texts(activity)}") {
            destination(activity, R.id.fcv_early_payment) == "zenroVioEstablishmentDialog"
        }
        assertTrue(texts(activity).toString(), "¿Querés activar el cobro anticipado en todos tus establecimientos?" in texts(activity))
        tap(activity, "Acepto los términos y condiciones del cobro anticipado")
        tap(activity, "Activar cobro anticipado")
        waitFor("no result: ${texts(activity)}") { "Activaste el cobro anticipado en todos tus establecimientos" in texts(activity) }
        assertEquals(listOf("1001", "1002"), backend.store.all("early_requests").map { it.asJsonObject.get("establishment_id").asString })
        // Finishing offers the survey; once it is answered (the store rating follows), the sheet's
        // close leads back to the landing, which lists each establishment with its join in progress.
        tap(activity, "Finalizar")
        answerSurvey(activity, R.id.fcv_early_payment)
        (activity.supportFragmentManager.findFragmentById(R.id.fcv_early_payment) as NavHostFragment).childFragmentManager.fragments
            .filterIsInstance<ZenroVioEstablishmentDialog>().single().binding.imvClose.performClick()
        waitFor("not back on the landing") {
            destination(activity, R.id.fcv_early_payment) == "zenroVioLandingFragment" && "En proceso (2)" in texts(activity)
        }
        tap(activity, "En proceso (2)")
        waitFor("no establishments in progress: ${texts(activity)}") { texts(activity).containsAll(listOf("1001", "1002")) }
        assertEquals(listOf(2, 0), listOf("Alta en proceso", "Baja en proceso").map { state -> texts(activity).count { it == state } })
        assertTrue(texts(activity).toString(), "Solicitar cobro anticipado" !in texts(activity))
        // The list was shown twice on the same screen: it keeps one divider.
        val list = current(activity, R.id.fcv_early_payment).requireView().findViewById<RecyclerView>(R.id.rv_establishments)
        assertEquals(1, list.itemDecorationCount)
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
