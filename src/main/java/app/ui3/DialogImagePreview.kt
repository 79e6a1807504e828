/*
 * Dialog that previews a document held as bytes in its arguments. Image bytes go straight to
 * Glide, while a PDF is written to a temporary file in app external storage and its first page is
 * rendered into a bitmap for display. newInstance stores the bytes and extension,
 * setDataFromArguments reads them into the lateinit fields, and onViewCreated uses them, so those
 * fields must be set before the view is created. onDismiss deletes the temporary PDF.
 */
package app.ui3

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.binding.ImagePreviewBinding
import com.bumptech.glide.Glide
import com.melvalor.core_app.dialogs.BaseDialog
import com.dorvelor.mobile.comercios.R
import java.io.File
import java.io.FileOutputStream

class DialogImagePreview : BaseDialog(
    cancelableSwitch = true,
    allowDismissLeave = true,
    paddingHorizontal = -1
) {

    override fun getTagNameDialog(): String =
        DialogImagePreview::class.java.simpleName

    companion object {
        private const val ARG_IMG_EXTENSION = "extension"
        private const val ARG_IMG = "arg_img"

        /**
         * Both values are stored as Serializable, so setDataFromArguments must read them with
         * getSerializable and the same keys.
         */
        fun newInstance(extension: String, imgBytes: ByteArray) = DialogImagePreview().apply {
            val bundle = Bundle()
            bundle.putSerializable(ARG_IMG, imgBytes)
            bundle.putSerializable(ARG_IMG_EXTENSION, extension)
            arguments = bundle
        }
    }

    override fun getViewBinding(inflater: LayoutInflater): ViewBinding =
        ImagePreviewBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val mBinding = mBinding as ImagePreviewBinding
        mBinding.imgPreviewClose.setOnClickListener { this.dismiss() }
        // Any extension containing "pdf", such as "pdf" or "application/pdf", takes the PDF path.
        // Every other value is handed to Glide as image bytes.
        if (extension.contains("pdf")) {
            mBinding.imgPreview.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )

            // getExternalFilesDir returns null when shared storage is unavailable, and then
            // nothing is shown.
            requireContext().getExternalFilesDir(null)?.let { requireContext ->
                val path = requireContext.path
                val tempFolder = File(path, "tempFolderPdf")
                if (!tempFolder.exists()) {
                    tempFolder.mkdirs()
                    // Create a new directory
                }
                // The same fixed file is reused for every preview, and FileOutputStream truncates
                // it on each write.
                val tempFile = File("${tempFolder.path}/tempFile.pdf")
                // On a write failure the error is logged and an empty Uri is returned, which the
                // takeIf check below turns into a null bitmap.
                val uri = try {
                    if (!tempFile.exists()) {
                        tempFile.createNewFile()
                    }
                    val fos = FileOutputStream(tempFile)
                    fos.write(byteArray)
                    fos.close()
                    // Parsing a plain path gives a Uri whose path is that file path, which is read
                    // back below.
                    Uri.parse(tempFile.path)
                } catch (e: java.lang.Exception) {
                    Log.e("errorOnFile", e.message.toString())
                    Uri.parse("")
                }

                val bitmap: Bitmap? = uri.path?.takeIf { it.isNotEmpty() }?.let { path ->
                    val fileDescriptor = ParcelFileDescriptor.open(
                        File(path),
                        ParcelFileDescriptor.MODE_READ_ONLY
                    )
                    val renderer = PdfRenderer(fileDescriptor)
                    // Only page 0 is rendered, into a bitmap sized at the page's own width and
                    // height.
                    val page = renderer.openPage(0)
                    val bitmap: Bitmap =
                        Bitmap.createBitmap(
                            page.width,
                            page.height,
                            Bitmap.Config.ARGB_8888
                        )
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    // Page, renderer and descriptor are closed in that order once the bitmap has
                    // been filled.
                    page.close()
                    renderer.close()
                    fileDescriptor.close()
                    return@let bitmap
                }

                // bitmap is null when the file could not be written, and it is still passed to
                // Glide.
                Glide.with(requireActivity()).load(bitmap)
                    .into(mBinding.imgPreview)

            }

        } else {
            Glide.with(requireContext())
                .load(byteArray)
                .into(mBinding.imgPreview)
        }
    }

    /**
     * Set only by setDataFromArguments. Reading these fields earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var byteArray: ByteArray
    private lateinit var extension: String
    override fun setDataFromArguments(args: Bundle) {
        byteArray = args.getSerializable(ARG_IMG) as ByteArray
        extension = args.getSerializable(ARG_IMG_EXTENSION) as String
    }

    /**
     * Rebuilds the same folder and file path as onViewCreated and deletes the PDF, so the path
     * strings in both places must stay equal. The folder is created here if missing and is left in
     * place.
     */
    override fun onDismiss(dialog: DialogInterface) {
        requireContext().getExternalFilesDir(null)?.let { requireContext ->
            val path = requireContext.path
            val tempFolder = File(path, "tempFolderPdf")
            if (!tempFolder.exists()) {
                tempFolder.mkdirs()
                // Create a new directory
            }
            val tempFile = File("${tempFolder.path}/tempFile.pdf")
            if (tempFile.exists()) {
                tempFile.delete()
            }
        }
        super.onDismiss(dialog)
    }
}
