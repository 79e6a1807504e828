/*
 * Lets the user supply both sides of an identity document, choosing camera, gallery or PDF for
 * each side and showing each result as a preview. The side being worked on is held in resultKey,
 * which the file copy and the retry read to know which side they serve. Picked files are copied
 * into the cache and passed to IdFileLoadHandler, while camera photos arrive through
 * BitmapResultHandler. All document state lives in the activity-scoped DniCaptureViewModel, whose
 * LiveData drive the previews, the continue button, the loading state and the error handling.
 */
package com.dorvelor.mobile.comercios.features.landing.setting.compliance.mydocumentation

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import app.binding.FragmentComplianceUploadIdBinding
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.ComplianceActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melvalor.core_app.base.BaseFragment
import compliance.DniCaptureViewModel
import compliance.upload.BitmapResultHandler
import compliance.upload.ButtonStateUpdater
import compliance.upload.DniBackPreviewUpdater
import compliance.upload.DniFrontPreviewUpdater
import compliance.upload.IdFileLoadHandler
import compliance.upload.IdUploadBackClickListener
import compliance.upload.IdUploadClickListener
import compliance.upload.IdUploadSimpleClickListener
import compliance.upload.LoadDocumentBottomSheet
import compliance.upload.PermissionResultHandler
import compliance.upload.ProofNavigationHandler
import compliance.upload.UploadErrorObserver
import compliance.upload.UploadIdNavigateBackAction
import compliance.upload.UploadIdStateObserver
import compliance.upload.UploadSource
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import utils.isNetworkAvailable
import vallador.DispatchingListener
import java.io.File
import java.io.IOException

/**
 * Carga del DNI: frente y dorso, cada uno con la cámara (FragmentCamera devuelve la foto como
 * resultado bajo [resultKey]), desde la galería o como PDF. Cada lado se sube apenas se elige y se
 * muestra su vista previa, que se puede borrar; el botón sigue cuando los dos lados están cargados.
 *
 * El view model de captura es el de la actividad, que lo limpia al salir con atrás.
 */
class ComplianceUpLoadIdFragment : BaseFragment<FragmentComplianceUploadIdBinding, ComplianceActivity>() {

    /**
     * Shared with the activity, so captured sides and their upload state outlive this fragment's
     * view.
     */
    val uploadViewModel: DniCaptureViewModel by activityViewModel()

    /** Lado del DNI que se está cargando: la clave del resultado de la cámara y de la subida. */
    var resultKey: String = CAMERA_FRONT_DNI_KEY

    /** Lo que se hace cuando el usuario concede el permiso pedido. */
    var pendingAction: () -> Unit = {}

    /** Carpeta de las fotos que deja la cámara; se vacía al descartar un lado. */
    val routeFormat: RouteFormat? = RouteFormat(CAMERA_CACHE_FOLDER)

    /**
     * Registered as a field initializer because the Activity Result API only allows registration
     * before the fragment is started. Launching it later from showSourceChooser is allowed.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultHandler(this))

    /** Archivo elegido en la galería o en los documentos: se copia a la caché y se procesa. */
    val getContent: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val uri = result.data?.data
            // A cancelled picker, or a result without a URI, is ignored and the side stays as it
            // was.
            if (result.resultCode == Activity.RESULT_OK && uri != null) {
                // The side key plus the millisecond clock, such as camera_dni_front_key_ followed
                // by digits, keeps repeated picks from overwriting each other.
                val file = File(requireContext().cacheDir, "${resultKey}_${System.currentTimeMillis()}")
                val copied = try {
                    requireContext().contentResolver.openInputStream(uri)?.use { input ->
                        file.outputStream().use { input.copyTo(it) }
                    }
                    true
                } catch (e: IOException) {
                    false
                } catch (e: SecurityException) {
                    false
                }
                if (copied) {
                    IdFileLoadHandler(this).invoke(file.path)
                } else {
                    // The partial file is removed and the source chooser reopens for the same
                    // side.
                    file.delete()
                    onUploadClicked()
                }
            }
        }

    override fun createBinding() = FragmentComplianceUploadIdBinding.inflate(layoutInflater)

    @JvmName("uploadViewModelOf")
    fun getUploadViewModel() = uploadViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The same listener class is reused with different integers on different views.
            // Changing a number therefore changes what that view does.
            uploadDniFront.root.setOnClickListener(IdUploadClickListener(this@ComplianceUpLoadIdFragment, 0))
            uploadDniBack.root.setOnClickListener(IdUploadBackClickListener(this@ComplianceUpLoadIdFragment, 0))
            dniFrontPreview.btnDelete.setOnClickListener(IdUploadSimpleClickListener(this@ComplianceUpLoadIdFragment, 0))
            dniBackPreview.btnDelete.setOnClickListener(IdUploadClickListener(this@ComplianceUpLoadIdFragment, 1))
            // A side whose upload failed is sent again by tapping its preview.
            dniFrontPreview.root.setOnClickListener(IdUploadBackClickListener(this@ComplianceUpLoadIdFragment, 1))
            dniBackPreview.root.setOnClickListener(IdUploadSimpleClickListener(this@ComplianceUpLoadIdFragment, 1))
            button.setOnClickListener { UploadIdNavigateBackAction(this@ComplianceUpLoadIdFragment).invoke() }
        }
        // The camera answers under the key of the side it was opened for.
        setFragmentResultListener(CAMERA_FRONT_DNI_KEY, BitmapResultHandler(this))
        // Each FragmentResultListener is handed the request key with the result, so one handler
        // type can serve both sides.
        setFragmentResultListener(CAMERA_BACK_DNI_KEY, BitmapResultHandler(this))
        // Results of dialogs in the child fragment manager under key_dialog go to
        // DispatchingListener. Because it is bound to the view's lifecycle, no result arrives
        // after the view is destroyed.
        childFragmentManager.setFragmentResultListener("key_dialog", viewLifecycleOwner, DispatchingListener(this, 6))

        // Observers are tied to viewLifecycleOwner and removed with the view. Since the view model
        // outlives the view, the latest values are redelivered when the view is recreated.
        uploadViewModel.dniFrontDocument.observe(viewLifecycleOwner, DniFrontPreviewUpdater(this))
        uploadViewModel.dniBackDocument.observe(viewLifecycleOwner, DniBackPreviewUpdater(this))
        uploadViewModel.canContinue.observe(viewLifecycleOwner, ButtonStateUpdater(this))
        uploadViewModel.imageError.observe(viewLifecycleOwner, UploadIdStateObserver(this))
        uploadViewModel.isLoading.observe(viewLifecycleOwner, ProofNavigationHandler(this))
        uploadViewModel.documentStatus.observe(viewLifecycleOwner, UploadErrorObserver(this))
    }

    /**
     * Asks where the side comes from (camera, gallery or PDF); the camera needs its permission
     * first.
     */
    fun showSourceChooser(title: String, body: String) {
        // The chosen source is stored as captureMode on the view model before any action starts.
        LoadDocumentBottomSheet().apply {
            invoker = { source ->
                uploadViewModel.captureMode = source
                when (source) {
                    // The camera is not opened directly. Its opening is parked in pendingAction
                    // before the permission request is launched.
                    UploadSource.CAMERA -> {
                        pendingAction = OpenCameraAction(this@ComplianceUpLoadIdFragment, title, body)
                        permissionLauncher.launch(Manifest.permission.CAMERA)
                    }
                    UploadSource.GALLERY -> PickImageAction(this@ComplianceUpLoadIdFragment).invoke()
                    UploadSource.PDF -> PickPdfAction(this@ComplianceUpLoadIdFragment).invoke()
                }
            }
        }.show(childFragmentManager, LoadDocumentBottomSheet::class.java.simpleName)
    }

    /**
     * Sends again the side already captured under [key] (an upload that found no connection).
     */
    fun uploadDocument(key: String) {
        // Any key other than the front key selects the back side.
        val document = if (key == CAMERA_FRONT_DNI_KEY) uploadViewModel.dniFrontDocument else uploadViewModel.dniBackDocument
        // Nothing has been captured for that side yet, so there is nothing to send.
        val state = document.value ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            // Network availability is read once, at launch. The updated document comes back
            // through the callback and is posted to the same LiveData, which refreshes that side's
            // preview.
            DniCaptureViewModel.saveDocument(
                uploadViewModel, state, state.backId, state.name, state.backName, requireContext().isNetworkAvailable()
            ) { document.postValue(it) }
        }
    }

    /** Confirms before discarding an uploaded side. */
    fun showDeleteConfirmation(onConfirmed: () -> Unit) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.deleteImageTitle)
            .setMessage(R.string.deleteImageSubtitle)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.compliance_accept) { _, _ -> onConfirmed() }
            .show()
    }

    /** After a file that could not be opened: choose the side's source again. */
    fun onUploadClicked() {
        val front = resultKey == CAMERA_FRONT_DNI_KEY
        showSourceChooser(
            getString(if (front) R.string.compliance_title_scan_front_dni else R.string.compliance_title_scan_back_dni),
            getString(if (front) R.string.compliance_body_scan_front_dni else R.string.compliance_body_scan_back_dni)
        )
    }

    /** Clears the loading and the shown error once its message is dismissed. */
    fun clearProgress() {
        hideLoading()
        // Assigning value must happen on the main thread. The imageError observer also receives
        // this reset pair.
        uploadViewModel.imageError.value = Pair(false, -1)
    }

    /** Cache folder of the camera's pictures. */
    class RouteFormat(private val folderName: String) {
        /**
         * Removes the folder and everything in it. The boolean result of deleteRecursively is
         * ignored.
         */
        fun clearCacheImages(context: Context) {
            File(context.cacheDir, folderName).deleteRecursively()
        }
    }

    companion object {
        /**
         * These keys serve both as camera result keys and as the side selector in uploadDocument
         * and onUploadClicked, so they must stay distinct.
         */
        const val CAMERA_FRONT_DNI_KEY = "camera_dni_front_key"
        const val CAMERA_BACK_DNI_KEY = "camera_dni_back_key"
        private const val CAMERA_CACHE_FOLDER = "compliance_dni"
    }
}
