/*
 * Walks the QR point-of-sale screens end to end from Settings, on the QrScreens fixture. The test
 * lists the branches, opens a branch's QRs and one QR, starts a sale from it, deletes a QR and a
 * branch, and creates a new branch with its first QR. One navigation host carries the whole flow,
 * and the test checks its current destination id after each step. The backend's store confirms
 * each change. A bank step's account check runs directly on the view model taken from Koin. The
 * two private helpers handle picking a value on the selector screen and using a row's delete
 * action.
 */
package com.dorvelor.mobile.comercios

import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.melvalor.core_app.domain.entity.Features
import com.melvalor.ecommerce_qr.paymentqr.PaymentQrActivity
import com.melvalor.ecommerce_qr.paymentqr.RegisterQrActivity
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import com.dorvelor.mobile.comercios.testing.Jobs
import com.dorvelor.mobile.comercios.testing.Screen
import org.koin.core.context.GlobalContext
import app.qr.state.PointSalesState
import qr.bankselect.BankSelectionViewModel
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The QR points of sale through the program's screens, from Settings' points of
 * sale item (Features.POINT_SALE_QR → RegisterQrActivity and navigation/register_qr.xml), on the
 * backend stand-in after logging in.
 */
@RunWith(RobolectricTestRunner::class)
class QrScreensTest : QrScreens() {

    @Test
    fun managePointsOfSale() {
        // Settings' "Puntos de venta QR" row leads to RegisterQrActivity.
        val activity = openFromSettings("Puntos de venta QR", RegisterQrActivity::class.java)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nvf_register_qr) as NavHostFragment
        // The graph starts on the branch list.
        assertEquals(R.id.fragmentListBranchOffice, host.navController.currentDestination?.id)

        val list = activity.findViewById<RecyclerView>(R.id.rvw_qr)
        // Polls until the adapter has rows. items gives 0 while no adapter is set.
        waitFor("no points of sale") { items(list) > 0 }
        // "2 QR" is the QR count shown on the branch's row.
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Sucursal Centro", "2 QR")))

        // A branch's QRs: tapping the branch opens them (the first row is the entry to add one).
        tap(activity, "Sucursal Centro")
        waitFor("no QR list of the branch: ${texts(activity)}") { host.navController.currentDestination?.id == R.id.fragmentQrlistCreated }
        waitFor("no QRs of the branch: ${texts(activity)}") { texts(activity).contains("Caja 2") }
        // A QR shows its image, bank account and establishments.
        tap(activity, "Caja 2")
        waitFor("no QR: ${texts(activity)}") { host.navController.currentDestination?.id == R.id.fragmentSellThisQr }
        waitFor("no QR image or establishments: ${texts(activity)}") {
            // Waits for both the image and exactly one establishment row, since either can arrive
            // first.
            activity.findViewById<android.widget.ImageView>(R.id.qr_image).drawable != null && items(activity.findViewById(R.id.rv_establishments)) == 1
        }
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Caja 2", "Banco Galicia", "0070012330000033333333")))
        // It sells with this QR: the QR charge screen opens.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700))
        activity.findViewById<View>(R.id.btn_sell).also { assertTrue(it.isShown) }.performClick()
        Jobs.idle()
        // The sale is checked only as a started intent. The charge activity is never built.
        assertEquals(PaymentQrActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        // Back from the QR's detail returns to the branch's QR list.
        activity.onBackPressed()
        Jobs.idle()
        waitFor("not back on the branch's QRs: ${texts(activity)}") { host.navController.currentDestination?.id == R.id.fragmentQrlistCreated }
        // A QR is deleted from its row's delete action, once confirmed.
        deleteRow(activity, "Caja 2")
        // The deletion is checked first in the store, by static_qr_id, and then on screen.
        waitFor("QR-2 was not deleted") { backend.store.find("qr_codes") { it.get("static_qr_id").asString == "QR-2" }.isEmpty() }
        waitFor("the deleted QR is still listed: ${texts(activity)}") { !texts(activity).contains("Caja 2") }

        // Back on the points of sale, a whole point of sale is deleted the same way.
        activity.onBackPressed()
        Jobs.idle()
        waitFor("not back on the points of sale") { host.navController.currentDestination?.id == R.id.fragmentListBranchOffice }
        waitFor("no points of sale: ${texts(activity)}") { texts(activity).contains("Sucursal Norte") }
        deleteRow(activity, "Sucursal Norte")
        // Every QR of the branch must be gone from the store, not just its row.
        waitFor("Sucursal Norte was not deleted") { backend.store.find("qr_codes") { it.get("branch").asString == "Sucursal Norte" }.isEmpty() }
        waitFor("the deleted point of sale is still listed: ${texts(activity)}") { !texts(activity).contains("Sucursal Norte") }

        // An account (CBU) that isn't 22 digits is refused by the edit form's bank step (a view-model step: nothing opens
        // the edit form, and the create form only offers the stand-in's 22-digit accounts to pick).
        val bank = GlobalContext.get().get<BankSelectionViewModel>()
        // observeForever needs no lifecycle, so events are recorded while the test drives the view
        // model directly.
        val seen = mutableListOf<Any?>()
        bank.events.observeForever { seen += it.getContentForced() }
        // The third argument is the account. At 9 digits it falls short of 22, so editQr answers
        // Retry.
        bank.selectBank("Banco Nación", "011", "011001233")
        bank.editQr("QR-1", "Caja Uno", true)
        waitFor("no answer to a short CBU: $seen") { PointSalesState.Retry in seen }

        // The list's toolbar item "Crear QR" starts a new point of sale (the item is the list's only).
        tap(activity, "Crear QR")
        waitFor("no create form") { host.navController.currentDestination?.id == R.id.fragmentCreateSalePointForm }
        // "Crear QR" disappears because the toolbar item belongs to the list screen.
        assertFalse(texts(activity).toString(), texts(activity).contains("Crear QR"))
        // A new point of sale's name leads to the form of its first QR; "Continuar" waits for the name.
        val form = current(activity, R.id.nvf_register_qr).requireView()
        // Continue starts disabled until et_branch has text.
        assertFalse(form.findViewById<View>(R.id.btn_continue).isEnabled)
        form.findViewById<EditText>(R.id.et_branch).setText("Sucursal Sur")
        tap(activity, "Continuar")
        waitFor("no QR form: ${texts(activity)}") { host.navController.currentDestination?.id == R.id.fragmentCreateQrForm }
        assertTrue(texts(activity).toString(), texts(activity).contains("Sucursal Sur"))
        // The QR's name, then its rubric, bank and account, each picked from the stand-in's options.
        fun field(id: Int) = current(activity, R.id.nvf_register_qr).requireView().findViewById<View>(id)
        (field(R.id.edt_name_qr_field) as EditText).setText("Caja Sur")
        pick(activity, host, field(R.id.ti_filter_rubric), "Gastronomía", R.id.fragmentCreateQrForm)
        pick(activity, host, field(R.id.ti_filter_bank), "Banco Nación", R.id.fragmentCreateQrForm)
        pick(activity, host, field(R.id.ti_filter_cbu), "0110012330000011111111", R.id.fragmentCreateQrForm)
        // Create is enabled once the name and all three picks are filled.
        assertTrue(field(R.id.btn_registration_create).isEnabled)
        field(R.id.btn_registration_create).performClick()
        Jobs.idle()
        // The VISA card's establishment, picked from its list; then the QR is created.
        waitFor("no establishments form: ${texts(activity)}") { host.navController.currentDestination?.id == R.id.registration10Fragment }
        val cards = activity.findViewById<RecyclerView>(R.id.rvCards)
        waitFor("no cards: ${texts(activity)}") { items(cards) == 2 }
        pick(activity, host, cards.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.ti_filter), "1001", R.id.registration10Fragment)
        activity.findViewById<View>(R.id.btnRegistrationCreate).performClick()
        Jobs.idle()
        waitFor("the new point of sale is not listed: ${texts(activity)}") {
            host.navController.currentDestination?.id == R.id.fragmentListBranchOffice && texts(activity).contains("Sucursal Sur")
        }
        val qr = backend.store.find("qr_codes") { it.get("branch").asString == "Sucursal Sur" }.single()
        // Reads checkout, cbu and business_area from the stored QR in that order and compares them
        // as strings.
        assertEquals(listOf("Caja Sur", "0110012330000011111111", "5812"), listOf("checkout", "cbu", "business_area").map { qr.get(it).asString })
        // A deleted QR's id (QR-2, QR-3 and its payments) is not given again.
        assertEquals("QR-4", qr.get("static_qr_id").asString)
        // establishments must hold exactly one entry, the one that was picked.
        assertEquals("1001", qr.getAsJsonArray("establishments").single().asJsonObject.get("establishment_id").asString)
    }

    /** Taps [field], picks [text] from the selector it opens, and waits to be back on [form] showing it. */
    private fun pick(activity: RegisterQrActivity, host: NavHostFragment, field: View, text: String, form: Int) {
        // The field's click opens the selector destination.
        field.performClick()
        Jobs.idle()
        // Waits on both the destination and the text, since the options load after the selector
        // opens.
        waitFor("no $text to pick: ${texts(activity)}") { host.navController.currentDestination?.id == R.id.fragmentFilterSelector && texts(activity).contains(text) }
        tap(activity, text)
        // Back on form, the picked text shows as the field's value.
        waitFor("$text was not picked: ${texts(activity)}") { host.navController.currentDestination?.id == form && texts(activity).contains(text) }
    }

    /** Taps the delete action (the swipe reveals it) of the row showing [text], and confirms. */
    private fun deleteRow(activity: RegisterQrActivity, text: String) {
        waitFor("no \"$text\" in ${texts(activity)}") { Screen.withText(activity, text) != null }
        val shown = Screen.withText(activity, text)!!
        // Climbs from the matched text to the view whose parent is the RecyclerView, which is the
        // row itself.
        val row = generateSequence<View>(shown) { it.parent as? View }.first { it.parent is RecyclerView }
        // performClick reaches the delete action whether or not a swipe has revealed it.
        row.findViewById<View>(R.id.txt_delete).performClick()
        Jobs.idle()
        // The confirmation dialog's delete button, which tap finds among the dialog's views.
        tap(activity, context.getString(R.string.dialog_point_sale_action_delete))
    }
}
