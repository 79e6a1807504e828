/*
 * Holds the state of a document-upload screen: five slots of DocumentUploadState published through
 * slots, plus message, toggle and error flags. Picked files come in through loadPdf, which reads a
 * file path and Base64-encodes it, or through loadImage, which encodes a bitmap with toBase64;
 * both work on the IO dispatcher. Each hands the encoded content to saveSlotAndUpload, which fills
 * the chosen slot, builds a DocumentationInput and, when upload is asked for, runs
 * DocumentUploadJob. That job's callback writes the returned header back into the same slot.
 * loadDocuments and getFileFromId read from the repository and bracket each request with
 * updateToggle(true, true) and updateToggle(false, true). decodeUri chooses between PDF rendering
 * and image decoding from currentSource, so currentSource must be set before it is called.
 */
package compliance

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.Base64
import analytics.AnalyticsTracker
import app.data.remote.ComplianceRepository
import app.domain.result.ApiResult
import app.ui2.NOT_FOUND
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui2.toBase64
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.compliance.DocumentHeader
import com.dorvelor.mobile.comercios.domain.entity.compliance.DocumentationInput
import com.dorvelor.mobile.comercios.domain.entity.compliance.DocumentationInputDetail
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.ComplianceViewType
import compliance.upload.DocumentUploadState
import compliance.upload.UploadSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.base.AnalyticsViewModel
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException

/**
 * complianceRepository serves the header list, the file download and the call made from
 * removeSlot.
 */
class DocumentUploadViewModel(

    analytics: AnalyticsTracker,

    val complianceRepository: ComplianceRepository,

    ) : AnalyticsViewModel(analytics) {

    /**
     * Chooses the decoder in decodeUri: PDF renders the first page and any other source is decoded
     * as an image file. It starts as CAMERA.
     */
    var currentSource: UploadSource = UploadSource.CAMERA

    /**
     * Every list this class assigns or posts here has five entries: it comes from
     * createEmptySlots2, from a copy of the current list, or from the current list changed in
     * place.
     */
    var slots = MutableLiveData<List<DocumentUploadState>>()
    /**
     * When the first value is true, the screen should show the second. It starts false, so no
     * message shows until one of the paths below posts true.
     */
    val messageLiveData = MutableLiveData(Pair(false, String.NOT_FOUND))
    /**
     * Set to true here only when loadDocuments or getFileFromId gets a failed result. showError
     * exposes this same object.
     */
    val loadingLiveData = MutableLiveData<Boolean>()

    /** The document slots under the name the upload screen observes. */
    val listSlot: MutableLiveData<List<DocumentUploadState>>
        get() = slots

    /** True while a document is uploaded or loaded: the screen shows its loading dialog. */
    val permissionLiveData: MutableLiveData<Boolean>
        get() = isEnabled

    /** True when a request failed: the screen shows the error dialog and sets it back to false. */
    val showError: MutableLiveData<Boolean>
        get() = loadingLiveData

    /** Five empty slots, as [createEmptySlots2]. */
    fun createEmptySlots(): ArrayList<DocumentUploadState> = createEmptySlots2()

    /** Reads a picked or captured file (image, or the first page of a PDF) as a bitmap. */
    fun getBitmapFromUri(uri: Uri): Bitmap? = decodeUri(uri)

    /**
     * Loads the uploaded documents of [complianceType] into the slots, sorted by name; without a
     * connection, or when the request fails, the slots stay empty.
     */
    fun loadDocuments(isConnected: Boolean, complianceType: ComplianceViewType) {
        // Without a connection the screen still gets five empty slots and a connection message,
        // and no request or toggle starts.
        if (!isConnected) {
            slots.value = createEmptySlots2()
            messageLiveData.value = Pair(true, R.string.text_snack_error_connection)
            return
        }
        // Paired with the updateToggle(false, true) below, which runs after the slots are
        // published on success and failure alike.
        updateToggle(true, true)
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, which is why .value rather than
            // postValue is used inside this coroutine.
            val result = complianceRepository.getDocumentHeaders()
            val target = createEmptySlots2()
            if (result is ApiResult.Success) {
                // Only headers whose codDocumentType matches the screen's type are kept, and after
                // sorting at most five fill slots 0 onward in order. For example, 7 matching
                // headers fill all five slots and the last two by sort order are dropped.
                result.data.list
                    .filter { it.codDocumentType == complianceType.code }
                    .sortedWith(DocumentHeaderNameComparator())
                    .take(target.size)
                    .forEachIndexed { index, header -> target[index].setFromHeader(header) }
            } else {
                loadingLiveData.value = true
            }
            // This runs on both branches, so a failed request still replaces the shown slots with
            // five empty ones.
            slots.value = target
            updateToggle(false, true)
        }
    }

    /**
     * Downloads the file with [id] and hands its bytes to [onLoaded] (the preview); a failure shows
     * the error dialog.
     */
    fun getFileFromId(isConnected: Boolean, id: String, onLoaded: (ByteArray) -> Unit) {
        // With no connection only the message is posted, and onLoaded is never called.
        if (!isConnected) {
            messageLiveData.value = Pair(true, R.string.text_snack_error_connection)
            return
        }
        updateToggle(true, true)
        viewModelScope.launch {
            // onLoaded runs on the main thread inside this coroutine, before the toggle is turned
            // off.
            when (val result = complianceRepository.getDocumentFile(id)) {
                is ApiResult.Success -> onLoaded(result.data)
                is ApiResult.Failure -> loadingLiveData.value = true
            }
            updateToggle(false, true)
        }
    }

    /**
     * Empties the slot at [index] (after the user confirmed the deletion) and publishes the slots;
     * its uploaded document is deleted on the server (checkDocumentExists sends the DELETE).
     */
    fun removeSlot(index: Int) {
        // The list is copied, but its DocumentUploadState objects are shared, so the clear() below
        // also changes the entry in the previous list.
        val current = ArrayList(slots.value ?: createEmptySlots2())
        // index must be 0 to 4. The id is read before clear() empties the slot because the server
        // call needs it.
        val id = current[index].id
        // The server call is launched and not awaited, so the slot is emptied locally whatever its
        // result.
        viewModelScope.launch { complianceRepository.checkDocumentExists(id) }
        current[index].clear()
        slots.value = current
    }

    /**
     * Reads the PDF at path, which must exist and be at most 10 MB, Base64-encodes it without line
     * breaks and passes it to saveSlotAndUpload with the extension .pdf.
     */
    fun loadPdf(
        shouldUpload: Boolean,
        path: String,
        slotPosition: Int = defaultSlot,
        complianceType: ComplianceViewType
    ) {
        path.takeIf { it.isNotEmpty() }?.let {

            // Reading and encoding run on the IO dispatcher, so every message here uses postValue.
            viewModelScope.launch(Dispatchers.IO) { // Codigo asyncrono

                // A path to a missing file ends the coroutine with no message and no save.
                File(path)
                    .takeIf { file -> file.exists() }
                    ?.let { file ->
                        val size = file.let { file ->
                            if (file.exists()) {
                                // Bytes to megabytes: 5,242,880 bytes / 1024 = 5120 KB, / 1024 =
                                // 5.0 MB, which passes the 10 MB check below.
                                val length = file.length()
                                val sizesInK = length / 1024.0
                                sizesInK / 1024.0
                            } else 0.0
                        }

                        // Validation PDF size
                        if (size <= 10) {

                            // The array is sized from the file length as an Int, and any file that
                            // passed the size check fits.
                            val bytes = ByteArray(file.length().toInt())

                            try {
                                val buf = BufferedInputStream(FileInputStream(file))
                                // If reading fails, the open-file error is shown and nothing is
                                // saved or uploaded.
                                buf.read(bytes, 0, bytes.size)
                                buf.close()

                            } catch (e: FileNotFoundException) {
                                e.printStackTrace()
                                messageLiveData.postValue(Pair(true, R.string.error_file_open))
                                return@launch

                            } catch (e: IOException) {
                                e.printStackTrace()
                                messageLiveData.postValue(Pair(true, R.string.error_file_open))
                                return@launch
                            }

                            // This string is the branch's value, so it becomes the content passed
                            // to saveSlotAndUpload.
                            Base64.encodeToString(bytes, Base64.NO_WRAP)

                        } else {

                            // Too large: the size error is posted, updateToggle(false, true) is
                            // called, and null skips the save step.
                            messageLiveData.postValue(Pair(true, R.string.error_size_file))
                            updateToggle(false, true)
                            null
                        }
                    }
                    ?.let {
                        // saveSlotAndUpload publishes the slots with postValue, so it can be
                        // called from this IO coroutine.
                        saveSlotAndUpload(
                            this@DocumentUploadViewModel,
                            shouldUpload,
                            it,
                            ".pdf",
                            slotPosition,
                            complianceType
                        )
                    }
            }

        } ?: run {
            // An empty path posts the open-file error without starting a coroutine.
            messageLiveData.postValue(Pair(true, R.string.error_file_open))
        }
    }

    /**
     * Checks the bitmap's in-memory size (byteCount) against 10 MB, then encodes it with toBase64
     * on the IO dispatcher and saves it with the extension .jpg.
     */
    fun loadImage(
        shouldUpload: Boolean,
        bitmap: Bitmap,
        slotPosition: Int = defaultSlot,
        complianceType: ComplianceViewType
    ) {
        val size = (bitmap as Any).let { it ->
            if (it is File) {
                if (it.exists()) {
                    val length = it.length()
                    val sizesInK = length.toDouble() / 1024.0
                    sizesInK / 1024.0
                } else 0.0
            } else {
                // A 1920x1080 ARGB_8888 bitmap takes 1920*1080*4 = 8,294,400 bytes, about 7.9 MB,
                // and passes. A 2048x1536 one takes 12,582,912 bytes, 12 MB, and is refused.
                val byteCount = bitmap.byteCount.toDouble()
                val kbCount = byteCount / 1024.0
                kbCount / 1024.0
            }
        }

        if (size <= 10) {
            viewModelScope.launch(Dispatchers.IO) { // Codigo asyncrono
                // A null result from toBase64 skips saving and upload without a message.
                bitmap.toBase64()?.let {
                    saveSlotAndUpload(
                        this@DocumentUploadViewModel,
                        shouldUpload,
                        it,
                        ".jpg",
                        slotPosition,
                        complianceType
                    )
                }
            }

        } else {
            // When the image is too large only the message is posted, and updateToggle is not
            // called.
            messageLiveData.postValue(Pair(true, R.string.error_size_image))
        }
    }

    /**
     * In the PDF branch, errors from opening or rendering are not caught and reach the caller. In
     * the image branch every exception is printed and turned into null.
     */
    @Throws(IOException::class)
    fun decodeUri(uri: Uri): Bitmap? {
        return when (currentSource) {
            UploadSource.PDF -> {
                // uri.path is used as a local file path, and a null path gives null without
                // opening anything.
                uri.path?.let { path ->
                    val fileDescriptor = ParcelFileDescriptor.open(
                        File(path), ParcelFileDescriptor.MODE_READ_ONLY
                    )
                    val renderer = PdfRenderer(fileDescriptor)

                    // Only page 0 is rendered, at the page's own size in points, so a 612x792 page
                    // gives a 612x792 bitmap.
                    val page = renderer.openPage(0)
                    val bitmap = Bitmap.createBitmap(
                        page.width, page.height, Bitmap.Config.ARGB_8888
                    )

                    // With no clip and no transform, the whole page is drawn to fill the bitmap.
                    // The page is then closed before the renderer, and the renderer before the
                    // descriptor it reads from.
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    page.close()
                    renderer.close()
                    fileDescriptor.close()
                    bitmap
                }
            }
            else -> {
                try {
                    uri.path.orEmpty()
                        .let { path ->
                            val file = File(path)
                            val options = BitmapFactory.Options().apply {
                                inPreferredConfig = Bitmap.Config.ARGB_8888
                            }
                            // ARGB_8888 keeps 4 bytes per pixel, the same config the PDF branch
                            // renders into.
                            BitmapFactory.decodeStream(FileInputStream(file), null, options)
                        }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    null
                }
            }
        }
    }

    companion object {

        /**
         * Slot index that loadPdf and loadImage use when no position is given: the first of the
         * five.
         */
        const val defaultSlot = 0

        /**
         * Writes the encoded content into the slot at slotPosition (0 to 4) and publishes the
         * slots. It then either only calls setExpanded(true, false), or calls setExpanded(false,
         * true) and uploads through DocumentUploadJob.
         */
        fun saveSlotAndUpload(
            dataViewModel: DocumentUploadViewModel,
            shouldUpload: Boolean,
            pathOrUri: String,
            extension: String,
            slotPosition: Int,
            complianceType: ComplianceViewType
        ) {

            // Get slots or create
            val slots = dataViewModel.slots.value ?: createEmptySlots2()

            // Fill slot data
            slots[slotPosition].run {

                name = String.format("P\u00e1gina_%s", slotPosition + 1)
                backId = pathOrUri
                backName = extension
            }

            // Save data on slots
            dataViewModel.slots.postValue(slots)

            //Builder documentation data
            val slotData = slots[slotPosition]

            // Create input
            val documentationInput = DocumentationInput(

                documentInput = DocumentationInputDetail(
                    codDocumentType = complianceType.code,
                    content = slotData.backId,
                    name = slotData.name.plus(slotData.backName)
                )
            )

            // The callback reads the slots again when the job finishes, so changes made in the
            // meantime are kept. The header, possibly null, goes to setFromHeader unchanged.
            val callback: (DocumentHeader?) -> Unit = {

                // Get slots or create
                val updateSlots = dataViewModel.slots.value ?: createEmptySlots2()

                updateSlots[slotPosition].setFromHeader(it)

                // Update Data
                dataViewModel.slots.postValue(updateSlots)
            }

            // Without upload the slot is only filled locally and nothing is sent.
            if (!shouldUpload) {

                dataViewModel.setExpanded(true, false)

            } else {

                dataViewModel.setExpanded(false, true)

                // The job runs in a further IO coroutine, so this function returns before the
                // upload ends.
                dataViewModel.viewModelScope.launch(Dispatchers.IO) { // Codigo asyncrono
                    DocumentUploadJob(dataViewModel, documentationInput, callback).upload()
                }
            }
        }

        /**
         * Create Empty slots
         */

        /** Five empty slots, the list shown before any document is loaded. */
        fun createEmptySlots(): ArrayList<DocumentUploadState> = createEmptySlots2()

        /**
         * Builds a new list on each call, so one caller can change its list without touching
         * another's.
         */
        fun createEmptySlots2(): ArrayList<DocumentUploadState> {
            val listState = ArrayList<DocumentUploadState>()

            // Create state element
            for (slot in 0 until 5) {
                listState.add(DocumentUploadState())
            }
            return listState
        }
    }
}
