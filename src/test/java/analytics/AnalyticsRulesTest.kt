/*
 * Robolectric tests for analytics events and generated bindings. The first two build events and
 * compare their names and params, as maps or Bundles, and check that per-option taps leave the
 * shared templates unchanged. The third inflates several layouts, then binds a root built by hand
 * to check which view the error names.
 */
package analytics

import analytics.events.SettingsEvents
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.events.DashboardEvents
import app.analytics.events.LiquidationEvents
import app.binding.ItemSettingBinding
import com.dorvelor.mobile.comercios.R
import com.google.android.material.textview.MaterialTextView
import databinding.ItemStateBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ui.binding.BaseDialogBinding
import ui.binding.DniUploadBinding
import ui.bindings.ItemEstablishmentBinding

/**
 * Robolectric gives the tests real resources, inflation and views on the JVM.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsRulesTest {

    /**
     * Wraps the application in the app theme so the inflated layouts can resolve theme attributes.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Comercios)

    @Test
    fun screenEventsAndTapsAreSentUnderTheirKindWithTheScreenAsAParam() {
        // The screen event is read as a params map and the tap as a Bundle, so both forms are
        // covered.
        val screen = LiquidationEvents.liquidacionesDiariasView.build()
        assertEquals("virtual_screen", screen.eventName)
        assertEquals(mapOf("screen" to "liquidaciones_diarias", "section" to "liquidaciones_diarias"), screen.params)

        val tap = LiquidationEvents.liquidacionesDiariasTapDetalle.build().toBundle()
        assertEquals("liquidaciones_diarias", tap.getString("screen"))
        assertEquals("liquidaciones_diarias_tap_detalle_liquidacion", tap.getString("details"))
        // The event name is read from the template itself, not from a built copy.
        assertEquals("tap_action", LiquidationEvents.liquidacionesDiariasTapDetalle.eventName)
    }

    @Test
    fun perOptionTapsAreCopiesThatLeaveTheSharedTemplateUnchanged() {
        // Building the tab's event must copy bottomMenuView rather than change it, which the check
        // on its params shows.
        val plus = DashboardEvents.bottomMenuTap(DashboardEvents.BottomMenuTab.DETAILS_PLUS).build()
        assertEquals("bottom_menu_tap_plus", plus.params["details"])
        assertEquals("bottom_menu", plus.params["section"])
        assertFalse(DashboardEvents.bottomMenuView.params.containsKey("details"))

        val logout = SettingsEvents.settingsEvent(SettingsEvents.SettingsOption.SETTINGS_LOGOUT)
        // A second option is built after logout, so logout keeping its own details proves each
        // option gets its own copy.
        SettingsEvents.settingsEvent(SettingsEvents.SettingsOption.SETTINGS_QR)
        assertEquals("menu_opciones_tap_cerrar_sesion", logout.params["details"])
        assertFalse(SettingsEvents.settingsOptionEvent.params.containsKey("details"))
    }

    @Test
    fun bindingsFindTheirViewsAndNameTheFirstMissingOne() {
        val inflater = LayoutInflater.from(context)
        // A RecyclerView parent gives the row layouts the same kind of parent they get in a list.
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        // The layouts carry every view their bindings require.
        BaseDialogBinding.inflate(inflater)
        // Each inflate call goes through its bind, so any missing view would throw here and fail
        // the test.
        ItemEstablishmentBinding.inflate(inflater, list)
        ItemSettingBinding.inflate(inflater, list)
        val host = ConstraintLayout(context)
        // With attachToParent true the row must be added to host, so its parent is host.
        assertSame(host, ItemStateBinding.inflate(inflater, host, true).root.parent)

        val root = ConstraintLayout(context)
        // The root holds only the back-image view, so the first id that bind misses is the
        // title's.
        root.addView(ImageView(context).apply { id = R.id.imgDniBack })
        try {
            DniUploadBinding.bind(root)
            fail("bind must fail without the title view")
        } catch (e: NullPointerException) {
            // The expected text is the full resource name from getResourceName, package included.
            assertEquals("Missing required view with ID: com.dorvelor.mobile.comercios:id/txtUploadDniBackTitle", e.message)
        }
        val title = MaterialTextView(context).apply { id = R.id.txtUploadDniBackTitle }
        root.addView(title)
        // Once the title is added bind succeeds and returns that same instance, not a copy or a
        // new view.
        assertSame(title, DniUploadBinding.bind(root).titleView)
    }
}
