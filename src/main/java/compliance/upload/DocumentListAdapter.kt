/*
 * Lists document upload slots in a RecyclerView, picking one of two row layouts per item from its
 * completion state. getItemViewType and onCreateViewHolder share the type codes: 1 for a finished
 * document and VIEW_TYPE_UPLOAD (0) for an empty slot. onBindViewHolder fills each row and
 * attaches click listeners that pass the row position back through the three callbacks given to
 * the constructor.
 */
package compliance.upload

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardTextBinding
import app.binding.DocumentItemBinding
import com.dorvelor.mobile.comercios.R

class DocumentListAdapter(
    action: ((String, Int) -> Unit) ,
    actionDownload: (Int) -> Unit,
    actionDelete: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    private val onDocumentAction = action
    private val onDownloadClick = actionDownload
    private val onDeleteClick = actionDelete
    /**
     * Replacing or changing this list does not refresh rows on its own, since items is a plain
     * property with no setter logic.
     */
    var items: ArrayList<DocumentUploadState> = arrayListOf()

    override fun getItemCount(): Int {
        return items.size
    }

    // Completed items use the preview layout (1), the others the upload card
    override fun getItemViewType(position: Int): Int {
        return if (items[position].isComplete()) {
            1
        } else {
            UploadItemViewHolder.VIEW_TYPE_UPLOAD
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val document = item.name

        when (holder) {
            is PreviewItemViewHolder -> {
                holder.binding.apply {
                    // Titles are numbered from 1: at position 2 a name ending in .jpg gives Imagen
                    // 3, and any other name gives Página 3 once the underscore is turned into a
                    // space.
                    title.text = if(document.endsWith(".jpg")) {
                        String.format("Imagen %s", (position + 1).toString())
                } else {
                    String.format("Página_%s".replace("_", " "), (position + 1).toString())
                }
                subtitle.text = document
                image.setImageResource(R.drawable.ic_item_upload_document)
                image.setOnClickListener(ActionClickListener(onDownloadClick,position, 0))
                // The position is captured at bind time, so each listener reports the index the
                // row had when it was last bound.
                name.setOnClickListener(DownloadClickListener(position,onDownloadClick))
                deleteButton.setOnClickListener(ItemClickListener(position, onDeleteClick))
            }
        }

        is UploadItemViewHolder -> {
            holder.binding.apply {
                // The upload card label is a string resource formatted with the 1-based slot
                // number.
                text.text = holder.context.getString(R.string.complience_item_upload_name, (position + 1).toString())
                root.setOnClickListener(ActionClickListener(onDocumentAction,position, 1))
            }
        }
    }
}

override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
        // Any view type other than 0 falls through to the preview layout.
        UploadItemViewHolder.VIEW_TYPE_UPLOAD -> {
            val binding = CardTextBinding.bind(LayoutInflater.from(parent.context).inflate(
                R.layout.item_upload_document,
                parent,
                false
            ))
            UploadItemViewHolder(binding)
        }

        else -> {
            val binding = DocumentItemBinding.bind(LayoutInflater.from(parent.context).inflate(
                R.layout.img_preview_adapter,
                parent,
                false
            ))
            PreviewItemViewHolder(binding)
        }
    }
}

class UploadItemViewHolder(
    val binding: CardTextBinding
) : RecyclerView.ViewHolder(binding.root) {
    val context = binding.root.context

    companion object {
        const val VIEW_TYPE_UPLOAD = 0
    }
}

class PreviewItemViewHolder(
    val binding: DocumentItemBinding
) : RecyclerView.ViewHolder(binding.root)
}
