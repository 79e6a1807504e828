package com.dorvelor.mobile.comercios

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.dorvelor.mobile.comercios.testing.Jobs
import com.melvalor.core_app.domain.entity.Features
import com.melvalor.ecommerce_financial.ZenroVioActivity
import com.melvalor.ecommerce_financial.establishments.ZenroVioEstablishmentDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Early payment of liquidations (issue 17) through the program's screens, from the home on the
 * backend stand-in: the dashboard's early-payment card (Features.EARLY_PAYMENT) opens
 * ZenroVioActivity (navigation/early_payment.xml): the landing with the offer, choosing
 * establishments, the confirmation sheet and its result.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
class EarlyPaymentJobsTest : QrScreens() {

    private fun requests() = backend.store.all("early_requests").map { it.asJsonObject.get("establishment_id").asString }

    /** Opens the landing, asks for the early payment and, on the establishments, ticks [chosen] and confirms. */
    private fun chooseAndConfirm(chosen: List<String>): ZenroVioActivity {
        val activity = open(Features.EARLY_PAYMENT, ZenroVioActivity::class.java)
        waitFor("no offer on the landing: ${texts(activity)}") { "Solicitar cobro anticipado" in texts(activity) }
        tap(activity, "Solicitar cobro anticipado")
        waitFor("no establishments: ${texts(activity)}") { destination(activity, R.id.fcv_early_payment) == "zenroVioEstablishmentsFragment" }
        val list = activity.findViewById<RecyclerView>(R.id.rv_zenro_vio_establishments)
        waitFor("the establishments were not listed: ${texts(activity)}") { items(list) == 2 }
        assertTrue(texts(activity).toString(), texts(activity).any { it.contains("1001") } && texts(activity).any { it.contains("1002") })
        chosen.forEach { id -> tap(activity, texts(activity).first { it.contains(id) }) }
        activity.findViewById<Toolbar>(R.id.tbl_establishments).menu.performIdentifierAction(R.id.apply_filters, 0)
        waitFor("no confirmation sheet: ${texts(activity)}") { destination(activity, R.id.fcv_early_payment) == "zenroVioEstablishmentDialog" }
        Jobs.idle()
        return activity
    }

    private fun sheet(activity: ZenroVioActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.fcv_early_payment) as androidx.navigation.fragment.NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<ZenroVioEstablishmentDialog>().single().binding

    @Test
    fun requestTheEarlyPaymentOfAChosenEstablishment() {
        val activity = chooseAndConfirm(listOf("1001"))
        // The terms must be accepted before sending.
        sheet(activity).cZenroVioTermsConditions.performClick()
        sheet(activity).btnSend.performClick()
        waitFor("the request was not recorded: ${texts(activity)}") { requests().isNotEmpty() }
        assertEquals(listOf("1001"), requests())
        waitFor("no result: ${texts(activity)}") { destination(activity, R.id.fcv_early_payment) != "zenroVioEstablishmentDialog" }
    }

    @Test
    fun confirmingWithNoEstablishmentChosenRequestsNothing() {
        val activity = chooseAndConfirm(emptyList())
        sheet(activity).cZenroVioTermsConditions.performClick()
        sheet(activity).btnSend.performClick()
        repeat(10) { Jobs.idle(); Thread.sleep(25) }
        assertTrue(requests().isEmpty())
    }
}
