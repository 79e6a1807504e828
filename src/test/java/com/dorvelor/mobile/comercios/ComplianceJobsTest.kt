/*
 * Drives the compliance screens end to end under Robolectric, asserting both the navigation
 * destination and the records that the local Backend keeps in its store. Each test logs in on
 * screen in start, then walks from the home's settings tab through two started activities into
 * ComplianceActivity, where it taps, types and waits on the real views. The helpers all read the
 * lateinit activity that openFromSettings sets, so that call must come before any of them. Every
 * wait goes through waitFor, which also stops as soon as the uncaught-error handler has recorded a
 * throwable, and stop rethrows the first one, so a crash on another thread fails a test whose
 * assertions passed.
 */
package com.dorvelor.mobile.comercios

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import app.dialog.ChooserDialog
import app.dialog.InfoDialogFragment
import app.ui3.DialogImagePreview
import com.google.gson.JsonObject
import compliance.upload.LoadDocumentBottomSheet
import org.robolectric.shadows.ShadowDialog
import java.io.File
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.dialog.TemplateDialog
import app.searchindex.SearchIndexDialog
import backend.Backend
import com.dorvelor.mobile.comercios.features.landing.setting.ManagementsActivity
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.ComplianceActivity
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.FragmentCamera
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.edit.HumanProfileEditFragment
import com.dorvelor.mobile.comercios.testing.FakeAndroidKeyStore
import com.dorvelor.mobile.comercios.testing.Jobs
import com.dorvelor.mobile.comercios.testing.Screen
import com.melvalor.home.di.dashboard.LandingActivity
import compliance.ImageCaptureCallback
import network.ServiceLocator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

/**
 * Compliance on the backend stand-in, through its own screens as the program opens
 * them: the settings tab's "Gestiones" (ManagementsActivity), its "Mis datos" (ComplianceActivity,
 * navigation/compliance_navigation.xml), logged in as the admin of the legal person 30712345678
 * (seed-compliance.json: its data lacks the contact, one shareholder holds 60 %, no document yet).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
class ComplianceJobsTest {

    /**
     * Started fresh for each test and stopped in stop; its store is what the assertions read and
     * what the document test edits before it opens any screen.
     */
    private lateinit var backend: Backend
    /**
     * Assigned only by openFromSettings; any helper that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: ComplianceActivity
    /** The home that the login on screen started. */
    private lateinit var home: LandingActivity
    /**
     * Filled by the default uncaught-exception handler, possibly from other threads; waitFor polls
     * it and stop rethrows its first entry.
     */
    private val errors = mutableListOf<Throwable>()

    /**
     * The order matters: keystore, server, error handler and camera permission are all in place
     * before the login on screen, which comes last.
     */
    @Before
    fun start() {
        FakeAndroidKeyStore.install()
        ServiceLocator.baseUrl = ServiceLocator.baseUrl
        // Bound to a fixed port, which is why stop must release it before the next test starts.
        backend = Backend.start(Backend.DEFAULT_PORT)
        // Firebase Sessions has no bound service under Robolectric (README), and AppsFlyer's event
        // logging fails on its own thread there (its optional classes are left out): only those
        // failures are kept from ending the JVM; any other one fails the test.
        Thread.setDefaultUncaughtExceptionHandler { _, error ->
            if (error.stackTrace.none { it.className.startsWith("com.google.firebase.sessions") || it.className.startsWith("com.appsflyer") }) errors += error
        }
        // Granted up front; the document test withdraws and grants it again around each photo.
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(Manifest.permission.CAMERA)
        // Every test begins from this LandingActivity; openFromSettings clicks its settings tab.
        home = Jobs.logInOnScreen("comercio@example.com")
    }

    @After
    fun stop() {
        // The server stops before the error check throws, so the port is freed even when a
        // recorded error fails the test.
        backend.stop()
        // Only the first recorded throwable becomes the cause; any later ones are dropped.
        if (errors.isNotEmpty()) throw AssertionError("uncaught", errors.first())
    }

    /**
     * A getter, so the NavHostFragment in fcv_compliance is looked up again on every read and
     * always reflects the current activity.
     */
    private val nav get() = (activity.supportFragmentManager.findFragmentById(R.id.fcv_compliance) as NavHostFragment).navController

    /**
     * Gives the current destination's resource entry name, such as "shareholderEditFragment",
     * which the tests compare as a plain string; the !! throws if there is no destination yet.
     */
    private fun destination() = activity.resources.getResourceEntryName(nav.currentDestination!!.id)

    /**
     * Wraps a fixed message in a lambda so both overloads share one body.
     */
    private fun waitFor(what: String, done: () -> Boolean) = waitFor({ what }, done)

    /** Runs the looper until [done]; fails with [what] (read then) or an uncaught error. */
    private fun waitFor(what: () -> String, done: () -> Boolean) {
        try {
            // The loop also ends early when an error has been recorded, so after a normal return
            // the check below decides whether done() or an error ended it.
            Jobs.waitFor("") { errors.isNotEmpty() || done() }
        } catch (timeout: AssertionError) {
            // The timeout from Jobs.waitFor is replaced by one naming what() and the destination;
            // runCatching keeps a failing destination lookup from hiding that message.
            throw AssertionError("${what()} (on ${runCatching { destination() }.getOrNull()})")
        }
        // An error that arrived while waiting fails the wait even if done() also became true.
        if (errors.isNotEmpty()) throw AssertionError(what(), errors.first())
    }

    /**
     * The default where is called on every poll, so the message lists the texts shown at the
     * moment of failure; the match is by substring.
     */
    private fun waitForText(text: String, where: () -> View = { activity.window.decorView }) =
        waitFor({ "no \"$text\" in ${texts(where())}" }) { texts(where()).any { it.contains(text) } }

    /**
     * A depth-first walk that skips hidden subtrees; EditText and Button are TextViews too, so
     * typed text and button labels are included.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the clickable view that holds [text] (a row, a button). */
    private fun tap(text: String, where: View = activity.window.decorView) {
        // Requires an exact text match, unlike waitForText's substring match.
        val view = find<TextView>(where) { it is TextView && it.text.toString() == text }
            ?: throw AssertionError("no \"$text\" in ${texts(where)}")
        // The text usually sits inside a clickable row or container, so the walk goes up through
        // parents to the first view with a click listener; first throws if none has one.
        generateSequence<View>(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        // Runs the looper so that whatever the click posts has happened before the next step.
        Jobs.idle()
    }

    /**
     * The cast is unchecked, so asking for the wrong T only fails where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> find(view: View, match: (View) -> Boolean): T? = when {
        // Returns the first match in depth-first pre-order; hidden views and all their children
        // are never matched.
        !view.isShown -> null
        match(view) -> view as T
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find<T>(view.getChildAt(it), match) }
        else -> null
    }

    /**
     * Fails with the id's entry name and the current destination, which names the screen that
     * lacks it.
     */
    private fun <T : View> view(id: Int): T = find(activity.window.decorView) { it.id == id }
        ?: throw AssertionError("no view ${activity.resources.getResourceEntryName(id)} in ${destination()}")

    private fun type(id: Int, text: String) {
        // Only visible views are searched, so the field must be on the shown page.
        view<EditText>(id).setText(text)
        // Idles so the work the text change posts runs before the test reads the result.
        Jobs.idle()
    }

    /** The fragments shown, the dialogs' own managers included. */
    private fun fragments(manager: FragmentManager = activity.supportFragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private inline fun <reified T : Fragment> shownFragment(): T {
        // Waits until some fragment of type T is resumed, then returns the last T in the order
        // fragments() lists them.
        waitFor("no ${T::class.simpleName}") { fragments().any { it is T && it.isResumed } }
        return fragments().last { it is T } as T
    }

    /** Picks [text] in the search list that a selector field opened (or its first item). */
    private fun pick(text: String? = null) {
        val dialog = shownFragment<SearchIndexDialog>()
        // Binding is asynchronous, so the list may have no rows at first; the wait below covers
        // that.
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.rv_search_list)
        waitFor("the list is empty") { list.childCount > 0 }
        // With no text, the first clickable descendant other than the list itself is clicked,
        // which is the first row.
        if (text == null) find<View>(list) { it !== list && it.hasOnClickListeners() }!!.performClick()
        else tap(text, dialog.requireView())
        // The dialog detaching shows that the pick was taken and the field filled.
        waitFor("the list stays open") { !dialog.isAdded }
    }

    /** The home's settings tab → Gestiones → Mis datos, as the program opens ComplianceActivity. */
    private fun openFromSettings() {
        // activity is not set yet, so the home is searched through Screen.withText instead of
        // find.
        val landing = home
        landing.findViewById<View>(R.id.settings).performClick()
        waitFor("no settings tab") { Screen.withText(landing, "Gestiones") != null }
        activity = landing.let {
            // The same climb to a clickable parent that tap does, done here by hand on the home.
            generateSequence<View>(Screen.withText(it, "Gestiones")) { v -> v.parent as? View }.first { v -> v.hasOnClickListeners() }.performClick()
            Jobs.idle()
            // Robolectric records started activities instead of launching them, so the intent is
            // taken and built with setup, which keeps the intent's extras.
            val started = shadowOf(it).nextStartedActivity
            assertEquals(ManagementsActivity::class.java.name, started?.component?.className)
            // setup takes the activity through create, start and resume before its views are
            // searched.
            val menu = Robolectric.buildActivity(ManagementsActivity::class.java, started).setup().get()
            waitFor("no Mis datos") { Screen.withText(menu, "Mis datos") != null }
            generateSequence<View>(Screen.withText(menu, "Mis datos")) { v -> v.parent as? View }.first { v -> v.hasOnClickListeners() }.performClick()
            Jobs.idle()
            val compliance = shadowOf(menu).nextStartedActivity
            assertEquals(ComplianceActivity::class.java.name, compliance?.component?.className)
            // The let's result, this ComplianceActivity, becomes activity for every later helper.
            Robolectric.buildActivity(ComplianceActivity::class.java, compliance).setup().get()
        }
        // This row's text shows that the settings list has loaded.
        waitForText("Documentación")
    }

    /** The status icon of the "My information" row [title]. */
    private fun status(title: String): Int {
        // Only laid-out children are searched, so the row must be on screen.
        val rows = view<RecyclerView>(R.id.rvSettings)
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvw_setting_title).text == title }
        // The drawable's creating resource id is returned so callers compare it with an R.drawable
        // value.
        return shadowOf(row.findViewById<ImageView>(R.id.ivwInformationStatus).drawable).createdFromResId
    }

    private fun back() {
        // Goes through the activity's back handling, so the NavController pops as a user's back
        // press would.
        activity.onBackPressed()
        Jobs.idle()
    }

    /** Runs the looper (and the network) a while, for what must not happen. */
    private fun settle() = repeat(20) { Jobs.idle(); Thread.sleep(25) }

    /**
     * Shareholder records carry type_member "MO"; the merchant's own record carries "EO".
     */
    private fun shareholders() = backend.store.find("compliance_personalities") { it["type_member"].asString == "MO" }

    @Test
    fun myInformationIsCompletedFromTheSettings() {
        // The data row starts with the warning icon, since the seeded data lacks the contact.
        openFromSettings()
        assertEquals(R.drawable.ic_warning_color, status("Datos del comercio"))

        // The data row loads the catalogs and opens the preview, which names the stored ids.
        tap("Datos del comercio")
        // The destination is what tells that the tap navigated.
        waitFor("no preview") { destination() == "myProfileFragments" }
        waitForText("Av. San Martín")
        // Uses contains on the list, so one TextView must hold exactly this text.
        assertTrue(texts(activity.window.decorView).contains("Panadería La Espiga S.R.L."))

        // The toolbar's edit item opens the form; its contact page is the third.
        activity.binding.toolbar.menu.performIdentifierAction(R.id.edit_my_data, 0)
        // The same toolbar action that the user's edit item triggers.
        waitFor("no edit form") { destination() == "editComplianceData" }
        // Its currentItem tells which page of the form is shown.
        val pager = view<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager)
        // The data and address pages are complete: each is saved as a draft, then "Siguiente".
        repeat(2) { page ->
            waitFor("page $page: the button stays off") { pager.currentItem == page && view<View>(R.id.nextButton).isEnabled }
            // Each draft save must finish before the "Siguiente" text appears and can be tapped.
            tap("Guardar borrador")
            waitForText("Siguiente")
            tap("Siguiente")
        }
        // After two rounds, currentItem 2 is the contact page.
        waitFor("no contact page") { pager.currentItem == 2 }
        // The contact page's fields, typed on screen. A required field left empty (the e-mail):
        // the section is incomplete and can't be saved.
        waitFor("no contact fields") { find<View>(pager) { it.id == R.id.tiEmail } != null }
        type(R.id.tiCodeArea, "11")
        type(R.id.tiCellPhone, "45556666")
        // Clearing the field is what makes the section incomplete in the check below.
        type(R.id.tiEmail, "")
        val edit = shownFragment<HumanProfileEditFragment>()
        // The pair false to 2 says the section on page index 2, the one shown, is not complete.
        assertEquals(false to 2, edit.viewModel.sectionCompleted.value!!.getContentForced())
        assertFalse(view<View>(R.id.nextButton).isEnabled)
        type(R.id.tiEmail, "hola@laespiga.com.ar")
        // The button turns on only once every required field is filled.
        waitFor("the button stays off") { view<View>(R.id.nextButton).isEnabled }
        // The button saves the draft on the server.
        tap("Guardar borrador")
        // Waits until exactly one stored personality's JSON contains the typed address, which
        // proves the draft reached the server.
        waitFor("not saved") { backend.store.find("compliance_personalities") { it.toString().contains("hola@laespiga.com.ar") }.size == 1 }
    }

    @Test
    fun shareholdersAreListedAndAddedWithTheirAddress() {
        openFromSettings()
        // The list is expected to show the seeded shareholder.
        tap("Accionistas de la empresa")
        waitForText("Marta Gómez")

        // A new one: its data...
        tap("Agregar accionista")
        // The tap navigates to an empty shareholder form.
        waitFor("no shareholder form") { destination() == "shareholderEditFragment" }
        type(R.id.tiShareholderName, "Juan Pérez")
        type(R.id.tiShareholderCuit, "20284445556")
        type(R.id.tiShareholderPercentage, "30")
        type(R.id.tiProfession, "Contador")
        view<View>(R.id.chooseNo).performClick()
        // Selector fields open a SearchIndexDialog; pick() with no text takes the first row.
        view<View>(R.id.tiMaritalStatus).performClick(); pick()
        view<View>(R.id.tiNationality).performClick(); pick("Argentina")
        waitFor("save stays off") { view<View>(R.id.btnSave).isEnabled }
        // A required field left empty turns the save off.
        type(R.id.tiShareholderName, "")
        // Emptying the required name turns save off, and typing it again turns save back on.
        waitFor("save stays on") { !view<View>(R.id.btnSave).isEnabled }
        type(R.id.tiShareholderName, "Juan Pérez")
        waitFor("save stays off") { view<View>(R.id.btnSave).isEnabled }
        // Save leads on to the address form instead of the preview.
        view<View>(R.id.btnSave).performClick()

        // ... then its address, and the preview.
        waitFor("no address form: ${destination()}") { destination() == "shareholderAddressFragment" }
        // Typed and picked fields together must be filled before save turns on.
        type(R.id.tiStreet, "Mitre")
        type(R.id.tiNumber, "120")
        type(R.id.tiFlat, "1")
        type(R.id.tiPostalCode, "1824")
        view<View>(R.id.tiDepartment).performClick(); pick("Oficina")
        view<View>(R.id.tiProvince).performClick(); pick("Buenos Aires")
        view<View>(R.id.tiLocality).performClick(); pick("Quilmes")
        // Saving the address takes the flow on to the preview.
        waitFor("save stays off") { view<View>(R.id.btnSave).isEnabled }
        view<View>(R.id.btnSave).performClick()
        waitFor("no preview: ${destination()}") { destination() == "shareholderPreviewFragment" }
        waitForText("Juan Pérez")
        // Its six rows: name, CUIT, participation, nationality, profession, marital status.
        val rows = view<RecyclerView>(R.id.rwDataCompliance)
        // Rows bind asynchronously; exactly six are required, and the participation appears with a
        // percent sign, as in "30%".
        waitFor({ "not six rows: ${texts(rows)}" }) { rows.childCount == 6 && texts(rows).containsAll(listOf("30%", "Argentina", "Contador")) }
        // The address reached the server: some personality's JSON holds the picked locality.
        assertTrue(backend.store.find("compliance_personalities") { it.toString().contains("Quilmes") }.isNotEmpty())

        // Back in the list, "Agregar accionista" opens an empty form again and sends nothing yet.
        back()
        // One back press returns from the preview to the list.
        waitFor("not on the list: ${destination()}") { destination() == "shareholderListFragment" }
        waitForText("Juan Pérez")
        tap("Agregar accionista")
        waitFor("no shareholder form") { destination() == "shareholderEditFragment" }
        // Time for any late request, navigation or error dialog that reopening the form might
        // cause.
        settle()
        assertEquals("shareholderEditFragment", destination())
        assertEquals("", view<EditText>(R.id.tiShareholderName).text.toString())
        assertFalse("an error dialog shows", fragments().any { it is TemplateDialog })
        // Two records means the seeded one plus the new one, so the reopened form sent nothing.
        assertEquals(2, shareholders().size)
    }

    @Test
    fun aShareholderFromTheListIsEditedAndDeleted() {
        openFromSettings()
        tap("Accionistas de la empresa")
        waitForText("Marta Gómez")
        // Her preview, left with back, stays when it is opened again.
        tap("Marta Gómez")
        // The tap on the listed name opens that shareholder's preview.
        waitFor("no preview") { destination() == "shareholderPreviewFragment" }
        back()
        waitFor("not on the list") { destination() == "shareholderListFragment" }
        waitForText("Marta Gómez")
        tap("Marta Gómez")
        waitFor("no preview") { destination() == "shareholderPreviewFragment" }
        // Settling shows that the reopened preview does not navigate away on its own.
        settle()
        assertEquals("shareholderPreviewFragment", destination())

        // "Editar mis datos": the form holds her data, her CUIT included (the participation is typed
        // again); her new participation and profession are saved.
        activity.binding.toolbar.menu.performIdentifierAction(R.id.edit_my_data, 0)
        waitFor("no shareholder form") { destination() == "shareholderEditFragment" }
        // The form shows the CUIT with dashes, while the store holds it as digits only:
        // "27-22333444-5" on screen, "27223334445" in the record.
        waitFor({ "no CUIT: ${texts(activity.window.decorView)}" }) { view<EditText>(R.id.tiShareholderCuit).text.toString() == "27-22333444-5" }
        assertEquals("Marta Gómez", view<EditText>(R.id.tiShareholderName).text.toString())
        type(R.id.tiShareholderPercentage, "50")
        type(R.id.tiProfession, "Maestra panadera")
        // Both forms are saved, with the address left unchanged, leading back to the preview.
        saveThroughTheAddress()
        waitForText("Maestra panadera")
        // single() requires that the edit updated the seeded record instead of adding a second
        // one.
        val marta = shareholders().single()
        // The participation and profession are read from personal_data, the CUIT from the top
        // level.
        assertEquals(listOf("27223334445", "50", "Maestra panadera"),
            listOf(marta["cuit"].asString, marta["personal_data"].asJsonObject["percentage"].asString, marta["personal_data"].asJsonObject["profession"].asString))

        // Deleting her, once the confirmation is accepted, leaves the list without her.
        tap(activity.getString(R.string.compa_delete_shareholder))
        // Deleting asks for confirmation in a TemplateDialog, and nothing is removed before it is
        // accepted.
        val confirm = shownFragment<TemplateDialog>()
        tap("Aceptar", confirm.requireView())
        // Accepting the confirmation navigates back to the list.
        waitFor("still on the preview: ${destination()}") { destination() == "shareholderListFragment" }
        // The server's record must be gone, not only the row on screen.
        waitFor("not deleted") { shareholders().isEmpty() }
        // The list must have reloaded without her row.
        waitFor({ "still listed: ${texts(activity.window.decorView)}" }) { texts(activity.window.decorView).none { it.contains("Marta Gómez") } }
    }

    /** Saves the shareholder form, then its address form unchanged, back to her preview. */
    private fun saveThroughTheAddress() {
        // Save on either form is enabled only once its required fields are valid, so each click
        // waits for that first.
        waitFor("save stays off") { view<View>(R.id.btnSave).isEnabled }
        view<View>(R.id.btnSave).performClick()
        // The shareholder form's save always leads on to the address form before the preview.
        waitFor({ "no address form: ${texts(activity.window.decorView)}" }) { destination() == "shareholderAddressFragment" }
        waitFor("save stays off") { view<View>(R.id.btnSave).isEnabled }
        view<View>(R.id.btnSave).performClick()
        // Ends on the preview, where the callers read the saved values.
        waitFor("no preview: ${destination()}") { destination() == "shareholderPreviewFragment" }
    }

    @Test
    fun aShareholderEditedWithoutRetypingHerParticipationKeepsIt() {
        openFromSettings()
        tap("Accionistas de la empresa")
        waitForText("Marta Gómez")
        tap("Marta Gómez")
        // The edit starts from the preview's toolbar, as in the previous test.
        waitFor("no preview") { destination() == "shareholderPreviewFragment" }
        activity.binding.toolbar.menu.performIdentifierAction(R.id.edit_my_data, 0)
        waitFor("no shareholder form") { destination() == "shareholderEditFragment" }
        // The CUIT appearing shows the form has been filled from the stored record.
        waitFor({ "no CUIT: ${texts(activity.window.decorView)}" }) { view<EditText>(R.id.tiShareholderCuit).text.toString() == "27-22333444-5" }
        // Only her profession changes: her 60 % is saved as it was.
        type(R.id.tiProfession, "Maestra panadera")
        saveThroughTheAddress()
        waitForText("Maestra panadera")
        // The participation was not typed again, yet the stored value stays "60".
        assertEquals("60", shareholders().single()["personal_data"].asJsonObject["percentage"].asString)
    }

    /**
     * The camera device's side of a capture: Robolectric has no camera, so this stand-in is the
     * frame CameraX would hand the capture callback, one plane holding a JPEG.
     */
    private class StandInCameraFrame(private val jpeg: ByteArray, private val width: Int, private val height: Int) : ImageProxy {
        /**
         * Nothing to release, since the frame only holds a byte array.
         */
        override fun close() = Unit
        /**
         * The crop covers the whole frame.
         */
        override fun getCropRect() = Rect(0, 0, width, height)
        override fun setCropRect(rect: Rect?) = Unit
        /**
         * Declares JPEG, so the single plane holds the whole encoded image.
         */
        override fun getFormat() = android.graphics.ImageFormat.JPEG
        override fun getHeight() = height
        override fun getWidth() = width
        /**
         * Strides are zero because a JPEG plane has no rows; only the buffer is read.
         */
        override fun getPlanes(): Array<ImageProxy.PlaneProxy> = arrayOf(object : ImageProxy.PlaneProxy {
            override fun getRowStride() = 0
            override fun getPixelStride() = 0
            // A new wrapper on each call starts at position 0, so repeated reads all see the full
            // JPEG.
            override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(jpeg)
        })
        /**
         * Throws if read at all, so a capture path that needed it would fail loudly.
         */
        override fun getImageInfo(): ImageInfo = throw UnsupportedOperationException("the capture callback doesn't read it")
        /**
         * No underlying Image backs this frame.
         */
        override fun getImage(): android.media.Image? = null
    }

    @Test
    fun theDocumentsAreTakenPickedPreviewedDeletedAndSentButNotWithOneMissing() {
        // Storage permissions let the gallery pick and the file reads go ahead.
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The merchant's data lacks only its contact: given here, so that only documents can be missing.
        backend.store.first("compliance_personalities") { it["type_member"].asString == "EO" && it["owner_cuit"].asString == "30712345678" }
            .add("contact", JsonObject().apply { addProperty("area_code", "11"); addProperty("email", "info@espiga.com.ar"); addProperty("phone_number", "42345678") })
        // Counts stored documents by type code: both ID sides count under 101, and each
        // registration proof under 105 or 106.
        fun documents(code: Int) = backend.store.find("compliance_documents") { it["cod_document_type"].asInt == code }.size
        // One 80 × 60 single-colour bitmap, compressed to JPEG at quality 90; the same bytes serve
        // every photo and picked file.
        val jpeg = ByteArrayOutputStream().also {
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF3366CC.toInt()) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it)
        }.toByteArray()
        /** Taps [option] of the source sheet (camera, gallery, file) without running the looper. */
        fun chooseSource(option: Int) {
            // The looper is not run after the click, so photo() can withdraw the permission before
            // the camera screen starts.
            val sheet = shownFragment<LoadDocumentBottomSheet>()
            // The sheet's options bind after it resumes.
            waitFor("no sheet options") { texts(sheet.requireView()).contains(activity.getString(option)) }
            val item = find<TextView>(sheet.requireView()) { it is TextView && it.text == activity.getString(option) }!!
            generateSequence<View>(item) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        }
        /** One side of the ID with the camera (view [side] of the ID screen). */
        fun photo(side: Int) {
            // Granted again because the previous photo withdrew it.
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
            // The side's view opens the source sheet.
            view<View>(side).performClick()
            Jobs.idle()
            chooseSource(R.string.load_documents_camera)
            // The ID screen asks for the camera permission and opens the camera screen; Robolectric
            // has no camera device, so the permission is then withdrawn and the camera screen (which
            // only starts CameraX with it) waits for the device's frame: the stand-in.
            shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
            // Runs the navigation the camera choice posted.
            Jobs.idle()
            // The camera screen must be the destination before its fragment is handed the frame.
            waitFor("no camera: ${destination()}") { destination() == "fragmentCamera" }
            // The callback is built on the shown camera fragment and given the 80 × 60 frame, as a
            // real capture would deliver it.
            ImageCaptureCallback(shownFragment<FragmentCamera>()).onCaptureSuccess(StandInCameraFrame(jpeg, 80, 60))
            // A successful capture returns to the ID screen.
            waitFor("the camera stays open") { destination() == "complianceUpLoadIdFragment" }
        }
        /** A registration proof from the gallery: the program's picker intent answered with a file. */
        fun pickFile(slot: String) {
            // The slot's label is formatted from a string resource with the slot number, and
            // searched only in the document list.
            tap(activity.getString(R.string.complience_item_upload_name, slot), view<RecyclerView>(R.id.rvDocument))
            chooseSource(R.string.load_documents_gallery)
            // Runs the picker start the gallery choice posted.
            Jobs.idle()
            // Robolectric records the picker instead of opening one, so its intent is taken here.
            val picker = shadowOf(activity).nextStartedActivityForResult ?: throw AssertionError("no picker opened")
            assertEquals(Intent.ACTION_PICK, picker.intent.action)
            // A nanoTime suffix gives each pick its own file in the cache directory.
            val file = File(app.cacheDir, "proof-${System.nanoTime()}.jpg").apply { writeBytes(jpeg) }
            // Delivering RESULT_OK with the file's Uri stands for the user choosing it.
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            Jobs.idle()
        }
        /** Opens the documentation row whose header names [title] (its upload area or its previews). */
        fun openRow(title: Int) {
            // The documentation rows are searched only among laid-out children.
            val rows = view<RecyclerView>(R.id.rvDataCompliance)
            val header = activity.getString(title)
            // Matches by endsWith, so a header with text before the title still counts.
            waitFor({ "no row $header in ${texts(rows)}" }) { find<View>(rows) { it is TextView && it.text.endsWith(header) } != null }
            val row = (0 until rows.childCount).map { rows.getChildAt(it) }.first { r -> find<View>(r) { it is TextView && it.text.endsWith(header) } != null }
            // A row's click target is its upload area before a file is added and its attached-file
            // area afterwards.
            find<View>(row) { it.hasOnClickListeners() && (it.id == R.id.containerItmDocument || it.id == R.id.containerFileAdjunted) }!!.performClick()
            Jobs.idle()
        }
        fun sendButton(): View {
            // Two back presses leave the upload screen and the documentation root for the settings
            // list, which loads again.
            back()
            back()
            // The send button is read only after the settings list has reloaded.
            waitFor("not back in the settings: ${destination()}") { destination() == "informationSettingsFragment" }
            waitForText("Documentación")
            // The button is returned for the caller to wait on, since its state depends on the
            // reloaded data.
            return view(R.id.btnSendDocumentation)
        }

        openFromSettings()
        // Opens the documentation root with the rows of documents to upload.
        tap("Documentación")
        // The registration proofs: a picked file is uploaded, previewed, deleted and picked again.
        for ((title, code) in listOf(R.string.complience_constitution_doc_title to 105, R.string.complience_authorities_doc_title to 106)) {
            // Each proof is opened from its row, uploaded and saved before the next.
            openRow(title)
            waitFor("no proof screen: ${destination()}") { destination() == "complianceUploadRegistrationProofFragment" }
            // The first slot's label shows the proof screen is ready.
            waitForText(activity.getString(R.string.complience_item_upload_name, "1"))
            pickFile("1")
            // Exactly one document of this code means a single upload.
            waitFor("the proof $code is not uploaded") { documents(code) == 1 }
            // Only the first proof goes through the preview, delete and re-pick cycle.
            if (code == 105) {
                // An image appears once the upload has finished.
                waitFor("no uploaded file") { find<View>(activity.window.decorView) { it.id == R.id.ivw_image } != null }
                view<View>(R.id.ivw_image).performClick()
                val preview = shownFragment<DialogImagePreview>()
                // Closing the preview returns to the proof screen without changing anything.
                preview.requireView().findViewById<View>(R.id.img_preview_close).performClick()
                Jobs.idle()
                // Delete asks for confirmation in a ChooserDialog.
                view<View>(R.id.btn_delete).performClick()
                Jobs.idle()
                tap(activity.getString(R.string.compliance_accept), shownFragment<ChooserDialog>().requireView())
                // The server's record is gone after the confirmation is accepted.
                waitFor("the proof is not deleted") { documents(code) == 0 }
                // The empty slot is offered again.
                waitForText(activity.getString(R.string.complience_item_upload_name, "1"))
                pickFile("1")
                // The re-picked file is stored as a single document again.
                waitFor("the proof is not uploaded again") { documents(code) == 1 }
            }
            // Saving returns to the documentation root for the next row.
            view<View>(R.id.btnSave).performClick()
            waitFor("not back in the documents: ${destination()}") { destination() == "complianceDocumentationRootFragment" }
        }

        // The ID: both sides with the camera, and the back one deleted.
        openRow(R.string.complience_documentation_step_one)
        // The ID row leads to its upload screen.
        waitFor("no ID screen: ${destination()}") { destination() == "complianceUpLoadIdFragment" }
        photo(R.id.uploadDniFront)
        // The front alone is one document under 101.
        waitFor("the front is not uploaded") { documents(101) == 1 }
        // With only the front, the ID screen cannot go on.
        assertFalse(view<View>(R.id.button).isEnabled)
        photo(R.id.uploadDniBack)
        // The back makes two documents under 101.
        waitFor("the back is not uploaded") { documents(101) == 2 }
        // Both sides stored turn the button on.
        waitFor("the ID can't go on") { view<View>(R.id.button).isEnabled }
        waitFor("no back preview") { find<View>(activity.window.decorView) { it.id == R.id.dniBackPreview } != null }
        // The back's own delete is searched inside its preview view, so the front's is left alone.
        view<View>(R.id.dniBackPreview).findViewById<View>(R.id.btnDelete).performClick()
        Jobs.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Confirming the AlertDialog removes the back on the server.
        waitFor("the back is not deleted") { documents(101) == 1 }
        // With one side left, the button turns off again.
        waitFor("the ID still goes on") { !view<View>(R.id.button).isEnabled }

        // With the ID's back missing the documentation can't be sent, once the settings are loaded again.
        val unsent = sendButton()
        // The reloaded settings keep send off while a document is missing.
        waitFor("the documentation can be sent without the ID's back") { !unsent.isEnabled }

        // The back again, then the documentation is sent.
        tap("Documentación")
        // The ID row leads back to its upload screen.
        openRow(R.string.complience_documentation_step_one)
        waitFor("no ID screen: ${destination()}") { destination() == "complianceUpLoadIdFragment" }
        photo(R.id.uploadDniBack)
        // Two documents under 101 again.
        waitFor("the back is not uploaded") { documents(101) == 2 }
        val send = sendButton()
        // With every document present, send is enabled.
        waitFor("the documentation can't be sent") { send.isEnabled }
        send.performClick()
        Jobs.idle()
        // Sending asks for confirmation in an InfoDialogFragment first.
        tap(activity.getString(R.string.information_documentation_warning_btn), shownFragment<InfoDialogFragment>().requireView())
        // The merchant record's state_compliance must change to "Sent" on the server.
        waitFor("the documentation is not sent") { backend.store.first("compliance_merchants") { it["cuit"].asString == "30712345678" }["state_compliance"].asString == "Sent" }
    }
}
