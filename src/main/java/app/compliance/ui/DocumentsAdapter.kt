/*
 * Shows one numbered card per required compliance document type and sends taps back to the screen.
 * setItems maps each type code to a ComplianceViewType, falling back to NONE when no code matches.
 * It picks the header text from that type and uses the count of added documents to choose between
 * the empty upload card and a preview. onBindViewHolder numbers the header from the position and
 * fills either the upload container or one UploadedDocView carrying the count. Both containers
 * call clickRedirection with the row's model, while the header calls clickInfo only on warning
 * rows.
 */
package app.compliance.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemDocumentationBinding
import app.ui.widget.UploadedDocView
import app.ui2.dpToPxWithMetrics
import app.ui2.hideView
import app.ui2.setDebouncedClickListener
import app.ui2.setMargins
import app.ui2.showView
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.ComplianceViewType
import compliance.DocumentationScreenModel
import compliance.upload.ComplianceViewModel
import com.dorvelor.mobile.comercios.R

class DocumentsAdapter(
    private var context: Context,
    private var clickRedirection: (DocumentationScreenModel) -> Unit,
    private var clickInfo: () -> Unit
) : RecyclerView.Adapter<DocumentsAdapter.DocumentViewHolder>() {

    /**
     * Replaced as a whole by setItems; assigning it directly does not notify the adapter.
     */
    var documents: List<DocumentationScreenModel> = ArrayList()

    /**
     * Shows one row per document type of [screen]; a type with documents added shows one preview
     * with their count. The obliged-subject proof carries the info warning.
     */
    fun setItems(screen: ComplianceViewModel.DocumentDataScreen) {
        documents = screen.listDocumentType.map { type ->
            val viewType = ComplianceViewType.values().firstOrNull { it.code == type.code } ?: ComplianceViewType.NONE
            // A type with no entry in listDocumentAdded counts as zero added documents.
            val added = screen.listDocumentAdded[type.code] ?: 0
            val title = when (viewType) {
                ComplianceViewType.DNI -> R.string.complience_documentation_step_one
                ComplianceViewType.DOCUMENT_CONSTITUTION -> R.string.complience_constitution_doc_title
                ComplianceViewType.DESIGNATION_AUTHORITIES -> R.string.complience_authorities_doc_title
                ComplianceViewType.OBLIGATED_PEOPLE -> R.string.complience_inscription_proof_title
                ComplianceViewType.NONE -> R.string.complience_documentation_doc_title
            }
            // Example: 3 documents added gives quantityPreviewAdded 1 to 3 (one preview showing 3)
            // and isFullAdded true; none gives 0 to 0 and the upload card. Every row shares the
            // same title text; only the header varies by type.
            createDocumentItem(
                header = title,
                title = R.string.complience_documentation_doc_title,
                showWarning = viewType == ComplianceViewType.OBLIGATED_PEOPLE,
                quantityPreviewAdded = if (added > 0) 1 to added else 0 to 0,
                isFullAdded = added > 0,
                typeComplianceView = viewType
            )
        }
        notifyDataSetChanged()
    }

    override fun getItemCount() = documents.size

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        val data = documents[position]
        with(holder.binding) {
            // Numbering follows the position, so the first row's header starts with "1. ".
            tvwHeaderItmDocument.text =
                (position + 1).toString() + ". " + context.getText(data.header)
            tvwTitleItmDocument.text = context.getText(data.title)
            // Rows without the warning have the header's compound drawables cleared; the header
            // tap below does nothing for them.
            if (!data.showWarning) tvwHeaderItmDocument.setCompoundDrawablesWithIntrinsicBounds(
                null, null, null, null
            )
            if (data.isFullAdded) {
                containerItmDocument.hideView()
                val (quantityPhotos, quantityShowed) = data.quantityPreviewAdded
                // Previews are rebuilt on each bind, so a reused holder never keeps views from an
                // earlier row.
                containerFileAdjunted.removeAllViews()
                // As built by setItems, quantityPhotos is 1 in this branch, so one preview is
                // added; a 0 would make the range 1..0 empty and add none.
                for (i in 1..quantityPhotos) {
                    val docView = UploadedDocView(context)
                    // Each preview is 100 dp wide, converted to pixels with the screen's display
                    // metrics, and fills the container's height.
                    docView.layoutParams = ConstraintLayout.LayoutParams(
                        100.dpToPxWithMetrics(context.resources.displayMetrics),
                        ConstraintLayout.LayoutParams.MATCH_PARENT
                    )
                    docView.quantityAttached = quantityShowed
                    docView.setMargins(16f,0f)
                    containerFileAdjunted.addView(docView)
                }
                containerFileAdjunted.showView()
            } else {
                containerItmDocument.showView()
                containerFileAdjunted.hideView()
            }

            // Tapping either the upload card or the preview leads to the same redirection with
            // this row's model.
            containerItmDocument.setDebouncedClickListener {
                clickRedirection(data)
            }
            tvwHeaderItmDocument.setDebouncedClickListener {
                if (data.showWarning) clickInfo()
            }
            containerFileAdjunted.setDebouncedClickListener {
                clickRedirection(data)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder {
        val binding =
            ItemDocumentationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DocumentViewHolder(binding)
    }

    inner class DocumentViewHolder(val binding: ItemDocumentationBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object DocumentItems {
        /**
         * Takes its arguments in a different order than DocumentationScreenModel's constructor,
         * which expects isFullAdded before the preview pair and the warning flag.
         */
        fun createDocumentItem(
            header: Int,
            title: Int,
            showWarning: Boolean,
            quantityPreviewAdded: Pair<Int, Int>,
            isFullAdded: Boolean,
            typeComplianceView: ComplianceViewType
        ): DocumentationScreenModel {
            return DocumentationScreenModel(
                header,
                title,
                isFullAdded,
                quantityPreviewAdded,
                showWarning,
                typeComplianceView
            )
        }

        /**
         * Returns (id, quantity) for the entry whose key equals id, or (0, 0) when there is none;
         * for example, id 5 with {5=2} gives (5, 2).
         */
        fun findAttachedQuantity(id: Int, quantityPhotos: Map<Int, Int>): Pair<Int, Int> {
            for ((idPhotos, quantity) in quantityPhotos) {
                if (idPhotos == id) {
                    return Pair(idPhotos, quantity)
                }
            }
            return Pair(0, 0)
        }
    }
}
