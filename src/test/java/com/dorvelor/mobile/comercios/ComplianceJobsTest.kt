package com.dorvelor.mobile.comercios

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Looper
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.view.View
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.ConfigCameraModel
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.FragmentCamera
import com.melvalor.core_app.base.BaseActivity
import compliance.ImageCaptureCallback
import org.robolectric.Robolectric
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import androidx.lifecycle.LiveData
import app.compliance.settings.InformationSettingsViewModel
import app.compliance.shareholders.ShareholderAddressViewModel
import app.compliance.shareholders.ShareholderEditViewModel
import app.data.remote.CatalogRepository
import app.data.remote.ComplianceRepository
import app.state.ListAction
import app.state.LoginAction
import app.state.PaginationState
import app.state.PreviewState
import app.state.SettingsState
import app.state.SettledState
import app.state.ShareholdersState
import backend.Backend
import com.dorvelor.mobile.comercios.domain.entity.compliance.ComplianceProfile
import com.dorvelor.mobile.comercios.domain.entity.compliance.ComplianceType
import com.dorvelor.mobile.comercios.domain.entity.compliance.ComplianceTypeMember
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.ComplianceViewType
import com.dorvelor.mobile.comercios.domain.entity.compliance.ContactInfoData
import com.dorvelor.mobile.comercios.domain.entity.compliance.Shareholders
import com.dorvelor.mobile.comercios.testing.FakeAndroidKeyStore
import com.melvalor.core_app.helper.LiveDataEvent
import compliance.DniCaptureViewModel
import compliance.DocumentUploadViewModel
import compliance.steps.StepState
import kotlinx.coroutines.runBlocking
import network.ServiceLocator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import settings.InfoStatus
import ui.base.ServiceResult
import java.io.File
import java.time.Duration

/**
 * Compliance (issues 11-12) on the backend stand-in, through the Koin-built view models of the
 * screens, after logging in as the admin of the legal person 30712345678 (seed-compliance.json:
 * its data lacks the contact, one shareholder holds 60 %, no document uploaded yet).
 */
abstract class ComplianceJobsBase {

    private lateinit var backend: Backend
    protected val koin get() = GlobalContext.get()

    @Before
    fun start() {
        FakeAndroidKeyStore.install()
        ServiceLocator.baseUrl = ServiceLocator.baseUrl
        backend = Backend.start(Backend.DEFAULT_PORT)
        val login = koin.get<login.LoginViewModel>()
        assertEquals(LoginAction.LoginEmailSuccessful(true),
            result(login.uiEvent) { login.login("comercio@example.com", "Clave1234", true, true) })
    }

    @After
    fun stop() = backend.stop()

    /** The first event other than Initial that [step] makes [events] emit. */
    protected fun <T> result(events: LiveData<out LiveDataEvent<T>>, step: () -> Unit): T {
        val seen = mutableListOf<T>()
        events.observeForever { seen += it.getContentForced() }
        seen.clear()
        step()
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            seen.firstOrNull { it != ServiceResult.Initial }?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no result, only $seen")
    }

    protected fun settingsRows(): Pair<List<InfoStatus?>, Boolean> {
        val settings = koin.get<InformationSettingsViewModel>()
        val state = result(settings.settingsEvents) { settings.loadSettings(true) } as SettingsState.StateCompleted
        return state.settings.first.map { it.informationStatus } to state.settings.second
    }

    protected fun errorText(event: Any?) = (event as ServiceResult.ErrorServices).error.errorResponseMessage

    /** Waits until [value] gives something other than null. */
    protected fun <T> awaitValue(value: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no value")
    }

    protected fun context() = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()

}

/**
 * Jobs 33 and 35: "My information" (settings rows, the preview with the catalog names, the edit
 * form's pickers and saving) and the shareholders (list, add, address, edit, the 119 warning, delete).
 */
@RunWith(RobolectricTestRunner::class)
class ComplianceJobsTest : ComplianceJobsBase() {

    @Test
    fun myInformationShowsTheCatalogNamesAndSavesOnlyCompleteSections() {
        // Data, shareholders and documentation rows of a legal person.
        assertEquals(listOf(InfoStatus.WARNING, InfoStatus.COMPLETED, InfoStatus.WARNING) to false, settingsRows())

        // The shareholders screen loads the catalogs; the preview reads them by the stored ids.
        val shareholders = koin.get<app.compliance.shareholders.ComplianceViewModel>()
        result(shareholders.events) { shareholders.loadCompliance(true) }
        val preview = koin.get<compliance.ComplianceViewModel>()
        val steps = mutableListOf<List<StepState>>()
        preview.complianceItemsLiveData.observeForever { steps += it.getContentForced() }
        val shown = result(preview.eventLiveData) {
            preview.loadCompliance(ComplianceType.LEGAL, true, true, false)
        } as PreviewState.PreviewData
        assertTrue(shown.previews[1].containsAll(listOf(R.string.compliance_province_read to "Buenos Aires",
            R.string.compliance_department_read to "Local", R.string.compliance_localities_read to "Lanús")))
        assertEquals(listOf(StepState.COMPLETED, StepState.COMPLETED, StepState.DEFAULT), steps.single())

        // The edit form: province picker from the catalog, localities of the province from the server.
        val edit = koin.get<compliance2.ComplianceViewModel>()
        edit.complianceProfile = preview.humanProfile
        edit.catalogs = preview.catalogs
        val provinces = result(edit.viewEvents) { edit.onFieldChanged(R.id.tiProvince, false) } as ListAction.ListItems
        assertEquals("Buenos Aires", provinces.searchIndexData.itemDataList.single { it.flagSelection }.itemTitle)
        val localities = result(edit.viewEvents) { edit.onFieldChanged(R.id.tiLocality, true) } as ListAction.ListItems
        assertEquals(listOf("Lanús", "Avellaneda", "La Plata", "Quilmes", "Bahía Blanca"),
            localities.searchIndexData.itemDataList.map { it.itemTitle })

        // A required field left empty: the contact section stays incomplete and is not sent.
        assertEquals(false to 2, result(edit.sectionCompleted) { edit.updateSectionData(ContactInfoData("11", "45556666", "")) })
        assertEquals(PaginationState.PaginationNoMoreItems, result(edit.saveState) { edit.saveProfile(true) })
        assertEquals(InfoStatus.WARNING, settingsRows().first[0])

        // Completed, it is saved and the data row turns complete.
        assertEquals(true to 2, result(edit.sectionCompleted) {
            edit.updateSectionData(ContactInfoData("11", "45556666", "hola@laespiga.com.ar"))
        })
        assertEquals(PaginationState.PaginationNoMoreItems, result(edit.saveState) { edit.saveProfile(true) })
        assertEquals("hola@laespiga.com.ar", edit.complianceProfile.contactInfo.email)
        assertEquals(listOf(InfoStatus.COMPLETED, InfoStatus.COMPLETED, InfoStatus.WARNING) to false, settingsRows())

        // Sending with the documents missing is refused and names them.
        val settings = koin.get<InformationSettingsViewModel>()
        val refused = result(settings.uploadEvents) { settings.sendDocuments(true) }
        assertTrue(errorText(refused), errorText(refused).startsWith("Falta documentación: DNI del titular"))
    }

    @Test
    fun shareholdersAreListedAddedEditedAndDeleted() = runBlocking {
        val list = koin.get<app.compliance.shareholders.ComplianceViewModel>()
        fun names() = (result(list.events) { list.loadCompliance(true) } as ShareholdersState.ListShareholders)
            .previews.map { it.businessName to it.participationPercentage }
        assertEquals(listOf("Marta Gómez" to "60"), names())

        val edit = koin.get<ShareholderAddressViewModel>()
        edit.setCatalogs(koin.get<CatalogRepository>().getCatalogs())
        edit.setShareholder(Shareholders())
        fun type(id: Int, text: String) = result(edit.basicInfoCompletedEvent) { edit.onFieldTextChanged(id, text) }
        type(R.id.tiShareholderName, "Juan Pérez")
        type(R.id.tiShareholderCuit, "20284445556")
        type(R.id.tiShareholderPercentage, "30")
        type(R.id.tiProfession, "Contador")
        result(edit.basicInfoCompletedEvent) { edit.onFieldAction(R.id.chooseNo, false) }
        result(edit.basicInfoCompletedEvent) { edit.onFieldSelected(R.id.tiMaritalStatus, "SOLTERO") }
        // The nationality picker lists the catalog; picking one completes the data.
        val nationalities = result(edit.searchIndexEvent) { edit.onFieldAction(R.id.tiNationality, false) }
        assertEquals("Argentina", nationalities.searchIndexData.itemDataList.first().itemTitle)
        assertTrue(result(edit.basicInfoCompletedEvent) { edit.onFieldSelected(R.id.tiNationality, "1") })

        // A required field left empty: the data is incomplete and the server refuses it too.
        assertFalse(type(R.id.tiShareholderName, ""))
        assertEquals("Falta el nombre o razón social del accionista",
            errorText(result(edit.getViewStateEvent()) { edit.submit(true) }))
        assertTrue(type(R.id.tiShareholderName, "Juan Pérez"))

        // Added, then its address is filled in and saved again (same id: an edit).
        assertEquals(PaginationState.PaginationNoMoreItems, result(edit.getViewStateEvent()) { edit.submit(true) })
        val id = edit.getShareholder().id!!
        type(R.id.tiStreet, "Mitre")
        type(R.id.tiNumber, "120")
        type(R.id.tiFlat, "1")
        type(R.id.tiPostalCode, "1824")
        result(edit.basicInfoCompletedEvent) { edit.onFieldSelected(R.id.tiDepartment, "3") }
        result(edit.basicInfoCompletedEvent) { edit.onFieldSelected(R.id.tiProvince, "1") }
        assertTrue(result(edit.basicInfoCompletedEvent) { edit.onFieldSelected(R.id.tiLocality, "Quilmes") })
        assertEquals(PaginationState.PaginationNoMoreItems, result(edit.getViewStateEvent()) { edit.submit(true) })
        assertEquals(id, edit.getShareholder().id)
        assertEquals("Quilmes", edit.getShareholder().addressInfo.location)
        assertEquals(listOf("Marta Gómez" to "60", "Juan Pérez" to "30"), names())

        // Over 100 % in total: the warning (119) instead of saving.
        type(R.id.tiShareholderPercentage, "45")
        assertEquals(PaginationState.PaginationLoading, result(edit.getViewStateEvent()) { edit.submit(true) })

        // The preview deletes it.
        val preview = koin.get<ShareholderEditViewModel>()
        preview.shareholder = edit.getShareholder()
        assertEquals(PaginationState.PaginationNoMoreItems, result(preview.stateLiveData) { preview.loadShareholderData(true) })
        assertEquals(listOf("Marta Gómez" to "60"), names())
        assertTrue(result(preview.stateLiveData) { preview.loadShareholderData(true) } is ServiceResult.ErrorServices)
    }

}

/**
 * Job 34: the documents (ID photos from the camera, files, delete, send); its own JVM, so that each
 * class stays short.
 */
@RunWith(RobolectricTestRunner::class)
class ComplianceDocumentsJobsTest : ComplianceJobsBase() {

    @Test
    fun documentsAreUploadedDeletedAndSentOnlyWhenComplete() = runBlocking {
        // The data is complete (the contact was the missing part).
        val repository = koin.get<ComplianceRepository>()
        val profile = (repository.getComplianceProfiles(null, ComplianceType.LEGAL.type, ComplianceTypeMember.MAIN.type)
            as app.domain.result.ApiResult.Success<List<ComplianceProfile>>).data.single()
        repository.updateComplianceProfile(profile.copy(contactInfo = ContactInfoData("11", "45556666", "hola@laespiga.com.ar")))

        // The documentation screen asks for the ID and the two company documents (the merchant is
        // not an obliged subject, so its sworn statement is left out); nothing is uploaded yet.
        val documentation = koin.get<compliance.upload.ComplianceViewModel>()
        fun uploaded(): Map<Int, Int> {
            documentation.documentDataLiveData.value = compliance.upload.ComplianceViewModel.DocumentDataScreen()
            documentation.setSavedEnabled(true)
            return awaitValue { documentation.documentDataLiveData.value!!.takeIf { it.listDocumentType.isNotEmpty() } }.listDocumentAdded
        }
        assertEquals(emptyMap<Int, Int>(), uploaded())
        assertEquals(listOf(101, 105, 106), documentation.documentTypeDetails.map { it.code })
        assertFalse(documentation.enableSavedLiveData.value!!)

        // The ID's photos: the camera screen hands its capture (a bitmap) to the capture view model,
        // which uploads front and back.
        val photo = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF3366CC.toInt()) }
        val dni = koin.get<DniCaptureViewModel>()
        // The ID screen watches whether both sides are in.
        dni.canContinue.observeForever { }
        dni.processBitmap(photo, "camera_dni_front_key", true)
        val front = awaitValue { dni.dniFrontDocument.value!!.id.takeIf { it.isNotEmpty() } }
        dni.processBitmap(photo, "camera_dni_back_key", true)
        awaitValue { dni.dniBackDocument.value!!.id.takeIf { it.isNotEmpty() && it != front } }
        assertTrue(awaitValue { dni.canContinue.value?.takeIf { it } })

        // The constitution contract, a PDF picked from the files.
        val pdf = File(context().cacheDir, "estatuto.pdf").apply { writeBytes("%PDF-1.4 estatuto".toByteArray()) }
        val proof = koin.get<DocumentUploadViewModel>()
        proof.loadPdf(true, pdf.path, 0, ComplianceViewType.DOCUMENT_CONSTITUTION)
        assertEquals("application/pdf", awaitValue { proof.slots.value?.get(0)?.mimeType?.takeIf { it.isNotEmpty() } })
        assertEquals(mapOf(101 to 2, 105 to 1), uploaded())

        // Sending with a document missing (the authorities' designation) is refused and names it.
        val settings = koin.get<InformationSettingsViewModel>()
        assertEquals("Falta documentación: Acta de designación de autoridades",
            errorText(result(settings.uploadEvents) { settings.sendDocuments(true) }))

        // Deleting the back photo takes it off the list.
        dni.updateDocumentView("camera_dni_back_key", true)
        awaitValue { (uploaded() == mapOf(101 to 1, 105 to 1)).takeIf { it } }

        // Back photo and designation uploaded again: everything complete, the send goes through.
        dni.processBitmap(photo, "camera_dni_back_key", true)
        proof.loadImage(true, photo, 1, ComplianceViewType.DESIGNATION_AUTHORITIES)
        awaitValue { (uploaded() == mapOf(101 to 2, 105 to 1, 106 to 1)).takeIf { it } }
        assertTrue(documentation.enableSavedLiveData.value!!)
        assertEquals(SettledState.SettledItem, result(settings.uploadEvents) { settings.sendDocuments(true) })
        assertEquals(listOf(InfoStatus.COMPLETED, InfoStatus.COMPLETED, InfoStatus.COMPLETED) to true, settingsRows())
    }

    /** A plain activity of the app's kind to host the camera screen's navigation. */
    class CameraHost : BaseActivity<ViewBinding>() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.Theme_Comercios)
            super.onCreate(savedInstanceState)
        }

        override fun createBinding(): ViewBinding {
            val root = android.widget.FrameLayout(this).apply { id = View.generateViewId() }
            return ViewBinding { root }
        }
    }

    /**
     * The camera device's side of a capture: Robolectric has no camera, so this stand-in is the
     * frame CameraX would hand the capture callback, one plane holding a JPEG.
     */
    private class StandInCameraFrame(private val jpeg: ByteArray, private val width: Int, private val height: Int) : ImageProxy {
        override fun close() = Unit
        override fun getCropRect() = Rect(0, 0, width, height)
        override fun setCropRect(rect: Rect?) = Unit
        override fun getFormat() = android.graphics.ImageFormat.JPEG
        override fun getHeight() = height
        override fun getWidth() = width
        override fun getPlanes(): Array<ImageProxy.PlaneProxy> = arrayOf(object : ImageProxy.PlaneProxy {
            override fun getRowStride() = 0
            override fun getPixelStride() = 0
            override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(jpeg)
        })
        override fun getImageInfo(): ImageInfo = throw UnsupportedOperationException("the capture callback doesn't read it")
        override fun getImage(): android.media.Image? = null
    }

    @Test
    fun theCameraTakesTheIdPhotoThatIsUploaded() {
        // The camera screen, reached through the compliance graph with its arguments.
        val activity = Robolectric.buildActivity(CameraHost::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(activity.binding.root.id, host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.compliance_navigation)
        graph.setStartDestination(R.id.fragmentCamera)
        host.navController.setGraph(graph, bundleOf(
            "dataInitCamera" to ConfigCameraModel("Frente del DNI", "Ubicá el frente dentro del recuadro", false),
            "keyRequest" to "camera_dni_front_key"))
        shadowOf(Looper.getMainLooper()).idle()
        val camera = host.childFragmentManager.fragments.single() as FragmentCamera
        assertEquals("Frente del DNI", camera.binding.txvTitle.text.toString())
        var photo: Bitmap? = null
        host.childFragmentManager.setFragmentResultListener("camera_dni_front_key", activity) { _, bundle ->
            @Suppress("DEPRECATION")
            photo = bundle.getParcelable("bitmap_key")
        }

        // The device delivers a frame; the screen turns it upright, crops it to the frame and
        // returns it under its key.
        val jpeg = ByteArrayOutputStream().also {
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF3366CC.toInt()) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it)
        }.toByteArray()
        assertTrue(BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size) != null)
        ImageCaptureCallback(camera).onCaptureSuccess(StandInCameraFrame(jpeg, 80, 60))
        val taken = awaitValue { photo }
        assertTrue(taken.width > 0 && taken.height > 0)

        // The ID screen hands it to the capture view model, which uploads it.
        val dni = koin.get<DniCaptureViewModel>()
        dni.processBitmap(taken, "camera_dni_front_key", true)
        assertEquals("dni_front", awaitValue { dni.dniFrontDocument.value!!.takeIf { it.id.isNotEmpty() } }.name)
    }
}
