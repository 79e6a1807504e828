package com.dorvelor.mobile.comercios

import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.melvalor.core_app.domain.entity.Features
import com.melvalor.ecommerce_qr.paymentqr.RegisterQrActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import app.qr.state.PointSalesState
import qr.bankselect.BankSelectionViewModel
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The QR points of sale (issue 13, job 23) through the program's screens, from Settings' points of
 * sale item (Features.POINT_SALE_QR → RegisterQrActivity and navigation/register_qr.xml), on the
 * backend stand-in after logging in.
 */
@RunWith(RobolectricTestRunner::class)
class QrScreensTest : QrScreens() {

    @Test
    fun managePointsOfSale() {
        val activity = open(Features.POINT_SALE_QR, RegisterQrActivity::class.java)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nvf_register_qr) as NavHostFragment
        assertEquals(R.id.fragmentListBranchOffice, host.navController.currentDestination?.id)

        val list = activity.findViewById<RecyclerView>(R.id.rvw_qr)
        waitFor("no points of sale") { items(list) > 0 }
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Sucursal Centro", "2 QR")))

        // An account (CBU) that isn't 22 digits is refused by the edit form's bank step.
        val bank = GlobalContext.get().get<BankSelectionViewModel>()
        val seen = mutableListOf<Any?>()
        bank.events.observeForever { seen += it.getContentForced() }
        bank.selectBank("Banco Nación", "011", "011001233")
        bank.editQr("QR-2", "Caja Dos", true)
        waitFor("no answer to a short CBU: $seen") { PointSalesState.Retry in seen }

        activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.tlb_register_qr).menu
            .performIdentifierAction(R.id.imenuCreateQr, 0)
        waitFor("no create form") { host.navController.currentDestination?.id == R.id.fragmentCreateSalePointForm }
    }
}
