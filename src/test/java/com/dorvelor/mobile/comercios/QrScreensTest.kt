package com.dorvelor.mobile.comercios

import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.melvalor.core_app.domain.entity.Features
import com.melvalor.ecommerce_qr.paymentqr.RegisterQrActivity
import org.junit.Assert.assertEquals
import org.junit.Test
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
        println("== points of sale ${texts(activity)}")
        tapRow(list, 0)
        waitFor("no QR list") { host.navController.currentDestination?.id == R.id.fragmentQrlistCreated }
        waitFor("no QRs") { texts(activity).any { it.contains("Caja 2", ignoreCase = true) } }
        println("== qrs ${texts(activity)}")
        activity.onBackPressed()
        waitFor("not back") { host.navController.currentDestination?.id == R.id.fragmentListBranchOffice }

        activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.tlb_register_qr).menu
            .performIdentifierAction(R.id.imenuCreateQr, 0)
        waitFor("no create form") { host.navController.currentDestination?.id == R.id.fragmentCreateSalePointForm }
        println("== create ${texts(activity)}")
    }
}
