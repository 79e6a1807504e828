package compliance

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.Base64
import analytics.AnalyticsTracker
import app.data.remote.ComplianceRepository
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui2.toBase64
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.compliance.Document
import com.dorvelor.mobile.comercios.domain.entity.compliance.DocumentationInput
import com.dorvelor.mobile.comercios.domain.entity.compliance.DocumentationInputDetail
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.ComplianceViewType
import compliance.upload.DocumentUploadState
import compliance.upload.UploadSource
import app.domain.result.ApiResult
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.base.AnalyticsViewModel

class DniCaptureViewModel(
    analytics: AnalyticsTracker,
    val complianceRepository: ComplianceRepository,
) : AnalyticsViewModel(analytics) {

    val isLoading = MutableLiveData<Boolean>(false)

    var captureMode: UploadSource = UploadSource.CAMERA

    val dniBackDocument = MutableLiveData(DocumentUploadState())
    val dniFrontDocument = MutableLiveData(DocumentUploadState())

    init {
        MutableLiveData<Any>()
    }

    val imageError = MutableLiveData<Pair<Boolean, Int>>(Pair(false, -1))
    /**
     * Each source re-evaluates when its own side changes, so the value reflects whichever side was
     * updated last.
     */
    val canContinue = MediatorLiveData<Boolean>().apply {
        addSource(dniBackDocument) {
            postValue(dniBackDocument.value?.isComplete())
        }
        addSource(dniFrontDocument) {
            postValue(dniFrontDocument.value?.isComplete())
        }
    }
    val documentStatus = MutableLiveData<Boolean>()

    /**
     * New empty states are set rather than clearing the existing ones, so observers receive fresh
     * instances.
     */
    fun clearDocuments() {
        dniFrontDocument.postValue(DocumentUploadState())
        dniBackDocument.postValue(DocumentUploadState())
    }

    /**
     * Processes a [Bitmap] to validate it doesn't exceed the upload limit.
     *
     * @param bmp        [Bitmap] representation of the document image.
     * @param where      The unique identifier of the document image to process.
     * @param connection Whether the device has internet connection or not (and so whether to upload to the API).
     */
    fun processBitmap(bmp: Bitmap, where: String, connection: Boolean) {
        val source: Any = bmp
        // Despite the name this is megabytes, and for a Bitmap it measures decoded pixel memory,
        // not the compressed size. Example: a 1920x1080 ARGB_8888 bitmap is 1920 * 1080 * 4 =
        // 8,294,400 bytes, about 7.9, which passes the limit of 10.
        val flengthInKb: Double = if (source is File) {
            if (!source.exists()) 0.0
            else source.length().toDouble() / 1024 / 1024
        } else bmp.byteCount.toDouble() / 1024 / 1024

        //@NOTE: All file/bitmap update or save tasks execute on a background thread.
        if (flengthInKb <= 10.0) {
            imageError.postValue(Pair(false, -1))
            updateToggle(true, false)
            viewModelScope.launch(Dispatchers.IO) {
                bmp.toBase64()?.let {
                    // Any value other than the front key is treated as the back side.
                    if (where == CAMERA_FRONT_DNI_EVENT) {
                        val dniFront = dniFrontDocument.value ?: DocumentUploadState()
                        saveDocument(this@DniCaptureViewModel, dniFront, it, DNI_FRONT_TYPE, JPEG, connection) { doc ->
                            dniFrontDocument.postValue(doc)
                        }
                    } else {
                        val dniBack = dniBackDocument.value ?: DocumentUploadState()
                        saveDocument(this@DniCaptureViewModel, dniBack, it, DNI_BACK_TYPE, JPEG, connection) { doc ->
                            dniBackDocument.postValue(doc)
                        }
                    }
                }
            }
        } else imageError.postValue(Pair(true, R.string.error_size_image))
    }

    /**
     * Processes a PDF file to validate it doesn't exceed the upload limit.
     *
     * @param filePath   Path of the PDF file.
     * @param where      The unique identifier of the document image to save.
     * @param connection Whether the device has internet connection or not (and so whether to upload to the API).
     */
    fun processFile(filePath: String, where: String, connection: Boolean) {
        if (filePath.isNotEmpty()) {
            val file = File(filePath)
            if (file.exists()) {
                // Same megabyte measure as processBitmap, taken from the file length on disk.
                val flengthInKb: Double = if (file.exists()) file.length().toDouble() / 1024 / 1024 else 0.0
                //@NOTE: All file/bitmap update or save tasks execute on a background thread.
                if (flengthInKb <= 10.0) {
                    imageError.postValue(Pair(false, -1))
                    viewModelScope.launch(Dispatchers.IO) {
                        updateToggle(true, true)
                        // The whole file is read into one array sized from its length; the 10
                        // limit above keeps this within Int range.
                        val size = file.length().toInt()
                        val bytes = ByteArray(size)
                        try {
                            val buf = BufferedInputStream(FileInputStream(file))
                            buf.read(bytes, 0, bytes.size)
                            buf.close()
                        } catch (e: FileNotFoundException) {
                            e.printStackTrace()
                            imageError.postValue(Pair(true, R.string.error_file_open))
                            updateToggle(false, true)
                            return@launch
                        } catch (e: IOException) {
                            e.printStackTrace()
                            imageError.postValue(Pair(true, R.string.error_file_open))
                            updateToggle(false, true)
                            return@launch
                        }
                        // NO_WRAP keeps the Base64 text on a single line with no line breaks.
                        val base64Document = Base64.encodeToString(bytes, Base64.NO_WRAP)
                        base64Document?.let {
                            if (where == CAMERA_FRONT_DNI_EVENT) {
                                val dniFront = dniFrontDocument.value ?: DocumentUploadState()
                                saveDocument(this@DniCaptureViewModel, dniFront, it, DNI_FRONT_TYPE, PDF, connection) { doc ->
                                    dniFrontDocument.postValue(doc)
                                }
                            } else {
                                val dniBack = dniBackDocument.value ?: DocumentUploadState()
                                saveDocument(this@DniCaptureViewModel, dniBack, it, DNI_BACK_TYPE, PDF, connection) { doc ->
                                    dniBackDocument.postValue(doc)
                                }
                            }
                        }
                    }
                } else {
                    // An oversized file clears the loading toggle here because the background
                    // branch that would clear it is never started.
                    imageError.postValue(Pair(true, R.string.error_size_file))
                    updateToggle(false, true)
                }
            }
        } else imageError.postValue(Pair(true, R.string.error_file_open))
    }

    /**
     * Resets the front or back DNI document. When there is a connection the previously uploaded
     * document is checked on the server, otherwise the step is expanded.
     *
     * @param where      Whether the document is the front or back page for the dni.
     * @param connection Whether there is an internet connection available or not (and so whether to upload to the API).
     */
    fun updateDocumentView(where: String, connection: Boolean) {
        if (where == CAMERA_FRONT_DNI_EVENT) {
            // A missing value falls back to an empty state, so the method always has an instance
            // to reset and publish.
            val document = dniFrontDocument.value ?: DocumentUploadState()
            handleDocumentState(connection, document)
            dniFrontDocument.postValue(document)
        } else {
            val document = dniBackDocument.value ?: DocumentUploadState()
            handleDocumentState(connection, document)
            dniBackDocument.postValue(document)
        }
    }

    fun handleDocumentState(connection: Boolean, document: DocumentUploadState) {
        // The id is read before clear() below, so the existence check uses the id of the document
        // that was on screen, not the reset one.
        val id = document.id
        if (!connection) {
            setExpanded(true, false)
        } else {
            // The expanded state is set on the calling thread before the background check starts,
            // so the UI changes without waiting for the server.
            setExpanded(false, false)
            viewModelScope.launch(Dispatchers.IO) {
                updateToggle(true, true)
                complianceRepository.checkDocumentExists(id)
                updateToggle(false, true)
            }
        }
        // The same instance is cleared in place; updateDocumentView then sets it again on its
        // LiveData so observers see the reset state.
        document.clear()
    }

    /**
     * Load a bitmap from a [Uri] depending on the capture mode used by the user.
     * @param photoUri Uri of the picked file.
     * @return [Bitmap] instance of the picked photo.
     */
    @Throws(IOException::class)
    fun loadBitmapFromUri(photoUri: Uri): Bitmap? {
        return when (captureMode) {
            // In PDF mode the picked file is treated as a PDF and only its first page is
            // rendered.
            UploadSource.PDF -> {
                val filePath = photoUri.path ?: null
                if (filePath != null) {
                    // Handle PDF to Bitmap
                    val fileDescriptor = ParcelFileDescriptor.open(File(filePath), ParcelFileDescriptor.MODE_READ_ONLY)
                    val renderer = PdfRenderer(fileDescriptor)
                    val page = renderer.openPage(0)

                    // The bitmap matches the page size in PDF points, at 4 bytes per pixel for
                    // ARGB_8888.
                    val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    page.close()
                    renderer.close()
                    fileDescriptor.close()
                    bitmap
                } else {
                    null
                }
            }
            else -> {
                // For other capture modes a decode failure of any kind is reported as a null
                // bitmap instead of an exception.
                val filePath = photoUri.path ?: ""
                val file = File(filePath)
                try {
                    val options = BitmapFactory.Options()
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888
                    BitmapFactory.decodeStream(FileInputStream(file), null, options)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
        }
    }

    /**
     * Uploads a document to the dni endpoint and notifies [onResponse] with the result.
     *
     * @param connection    Whether there is an internet connection or not (and so whether to upload to the API).
     * @param name  Unique identifier of the file to process on the server.
     * @param backId   Base64 content of the document.
     * @param type  The type of document to upload to the server.
     * @param page  The number of pages of the document.
     * @param onResponse Callback function to notify the UI when the document has been processed.
     */
    suspend fun uploadDocument(connection: Boolean, name: String, backId: String, type: ComplianceViewType, page: Int, onResponse: (String?) -> Unit) {
        // Without a connection nothing is uploaded and onResponse is never called, so callers'
        // documents keep the state they had before this call.
        if (!connection) setExpanded(true, true)
        else {
            var pagesUploadedSuccess = 0
            setExpanded(false, true)
            val documentInput = DocumentationInput(
                DocumentationInputDetail(
                    type.code,
                    backId,
                    name,
                ),
            )
            val response = complianceRepository.uploadDocument(documentInput)
            if (response is ApiResult.Success) {
                pagesUploadedSuccess++
                // Check if we have all the pages of a document loaded.
                isLoading.postValue(pagesUploadedSuccess == (page - 1))
                // Only a Success response is cast to Document; its document value becomes the id
                // stored by saveDocument.
                val pages = (response.value as Document).document.id
                onResponse(pages)
                updateToggle(false, true)
            } else if (response is ApiResult.Failure) {
                onResponse(null)
                updateToggle(false, true)
            }
        }
    }

    companion object {
        suspend fun saveDocument(
            documentVm: DniCaptureViewModel,
            documentState: DocumentUploadState,
            base64Document: String,
            documentSide: String,
            extension: String,
            connectionAvailable: Boolean,
            onResponse: (DocumentUploadState) -> Unit,
        ) {
            // The fields are set before uploading so the state passed to onResponse carries this
            // content, side and extension whatever the server answers.
            documentState.backId = base64Document
            documentState.name = documentSide
            documentState.backName = extension
            documentVm.uploadDocument(
                connectionAvailable,
                documentState.name + documentState.backName,
                documentState.backId,
                ComplianceViewType.DNI,
                1,
            ) { doc ->
                onResponse(documentState.apply {
                    doc?.let {
                        // The id is replaced only when the server returns one; on failure the
                        // state keeps its previous id.
                        id = it
                    }
                })
            }
        }
        private const val CAMERA_FRONT_DNI_EVENT = "camera_dni_front_key"
        private const val DNI_BACK_TYPE = "dni_back"
        private const val DNI_FRONT_TYPE = "dni_front"
        private const val PDF = ".pdf"
        private const val JPEG = ".jpg"
    }
}
