package com.dorvelor.mobile.comercios

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import backend.Backend
import com.dorvelor.mobile.comercios.features.landing.setting.ManagementsActivity
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.ComplianceActivity
import com.dorvelor.mobile.comercios.testing.FakeAndroidKeyStore
import com.dorvelor.mobile.comercios.testing.Jobs
import com.dorvelor.mobile.comercios.testing.Screen
import network.ServiceLocator
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
class ComplianceProbeTest {
    @Test
    fun probe() {
        FakeAndroidKeyStore.install()
        ServiceLocator.baseUrl = ServiceLocator.baseUrl
        val backend = Backend.start(Backend.DEFAULT_PORT)
        try {
            Jobs.logIn("comercio@example.com")
            val managements = Robolectric.buildActivity(ManagementsActivity::class.java).setup().get()
            var rows: RecyclerView? = null
            Jobs.waitFor("no menu") { rows = managements.findViewById(R.id.rv_managements); (rows?.childCount ?: 0) == 4 }
            println("PROBE managements: " + Screen.texts(managements))
            Screen.withText(managements, "Mis datos")!!.let { v ->
                var p: android.view.View = v; while (p.parent !is RecyclerView) p = p.parent as android.view.View; p.performClick() }
            Jobs.idle()
            val intent: Intent = shadowOf(managements).nextStartedActivity
            println("PROBE intent: $intent")
            val compliance = Robolectric.buildActivity(ComplianceActivity::class.java, intent).setup().get()
            repeat(40) { Jobs.idle(); Thread.sleep(25) }
            println("PROBE compliance: " + Screen.texts(compliance))
            val host = compliance.supportFragmentManager.findFragmentById(R.id.fcv_compliance) as NavHostFragment
            println("PROBE dest: " + host.navController.currentDestination)
            fun tap(text: String) {
                val v = Screen.withText(compliance, text) ?: throw AssertionError("no $text in " + Screen.texts(compliance))
                generateSequence<android.view.View>(v) { it.parent as? android.view.View }.first { it.hasOnClickListeners() }.performClick()
                repeat(60) { Jobs.idle(); Thread.sleep(25) }
                println("PROBE after $text: " + host.navController.currentDestination?.label + " " + compliance.resources.getResourceEntryName(host.navController.currentDestination!!.id) + " " + Screen.texts(compliance))
            }
            fun back() { compliance.onBackPressed(); repeat(30) { Jobs.idle(); Thread.sleep(25) }
                println("PROBE back: " + compliance.resources.getResourceEntryName(host.navController.currentDestination!!.id)) }
            for (t in listOf("Accionistas de la empresa", "Documentación", "Datos del comercio")) {
              try {
                tap(t)
                if (t.startsWith("Accion")) { try { tap("Marta Gómez") } catch (e: Throwable) { println("PROBE fail: $e") }; back() }
                if (t.startsWith("Docu")) { try { Screen.texts(compliance).firstOrNull { it.contains("DNI") }?.let { tap(it) } } catch (e: Throwable) { println("PROBE fail: $e") }; back() }
                if (t.startsWith("Datos")) {
                    compliance.binding.toolbar.menu.performIdentifierAction(R.id.edit_my_data, 0)
                    repeat(60) { Jobs.idle(); Thread.sleep(25) }
                    println("PROBE edit: " + compliance.resources.getResourceEntryName(host.navController.currentDestination!!.id) + " " + Screen.texts(compliance))
                    back()
                }
                back()
              } catch (e: Throwable) { println("PROBE fail $t: $e"); e.printStackTrace(System.out) }
            }
        } finally { backend.stop() }
    }
}
