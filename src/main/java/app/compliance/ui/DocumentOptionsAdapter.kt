/*
 * Lists three ways to upload a document, always in the order camera, gallery, PDF file. Each row
 * shows its icon and label, and tapping it passes that option's UploadSource to the action given
 * at construction, so the caller decides what each source opens.
 */
package app.compliance.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.OptionItemBinding
import app.ui2.setDebouncedClickListener
import com.dorvelor.mobile.comercios.R
import compliance.upload.LoadDocumentSheetModel
import compliance.upload.UploadSource

class DocumentOptionsAdapter(
    private val action: (UploadSource) -> Unit
) :
    RecyclerView.Adapter<DocumentOptionsAdapter.OptionViewHolder>() {

    /**
     * Built on first access and never changed afterwards, so positions 0, 1 and 2 always map to
     * camera, gallery and PDF.
     */
    private val options by lazy {
        arrayListOf(
            LoadDocumentSheetModel(
                R.drawable.ic_camera,
                R.string.load_documents_camera, UploadSource.CAMERA
            ),
            LoadDocumentSheetModel(
                R.drawable.ic_gallery,
                R.string.load_documents_gallery, UploadSource.GALLERY
            ),
            LoadDocumentSheetModel(
                R.drawable.ic_document,
                R.string.load_documents_files, UploadSource.PDF
            )
        )
    }
    override fun getItemCount(): Int = options.size

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val option = options[position]
        with(holder.binding) {
            imIcon.setImageResource(option.icon)
            tvText.text = holder.context.getString(option.description)
            // Set on every bind so a reused holder passes the source of the option it now shows,
            // not the one it showed before.
            root.setDebouncedClickListener {
                action(option.flow)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val binding =
            OptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OptionViewHolder(binding)
    }

    inner class OptionViewHolder(val binding: OptionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Used to resolve the option's label from its string resource id.
         */
        val context: Context = binding.root.context
    }
}
