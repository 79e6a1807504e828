/*
 * Shows establishments in a RecyclerView, with an AsyncListDiffer holding the list. Callers submit
 * data through the public differ, and the row count and each bound row come from its currentList.
 * Binding fills the text fields, sets the status label and its indicator, and styles the checkbox.
 * It then sends checkbox changes, together with the row's establishment id, to the constructor
 * callback.
 */
package app.landing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.cardbrand.CardBrandImageLoader
import com.melvalor.domain.entity.ZenroVioEstablishmentData
import com.dorvelor.mobile.comercios.R
import ui.bindings.ItemEstablishmentBinding
import oblano.ZenroVioStatus
import movements.clearDrawable
import app.ui2.setVisibleOrGone

class ZenroVioAdapter(
    private val action: ((establishmentId: String, subscribed: Boolean) -> Unit)
) : RecyclerView.Adapter<ZenroVioAdapter.EstablishmentViewHolder>() {

    /**
     * The differ is public so callers can submit new lists. It computes the diff off the main
     * thread and then notifies this adapter of the row changes.
     */
    val differ = AsyncListDiffer(this, EstablishmentDiffCallback())

    override fun getItemCount(): Int = differ.currentList.size

    inner class EstablishmentViewHolder(val binding: ItemEstablishmentBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindStatus(data: ZenroVioEstablishmentData) {
            val switchStatus = binding.checkBox
            // The value is true only for ACTIVE or IN_PROGRESS, the same rule the status label
            // uses.
            val isVisible = (data.status == ZenroVioStatus.ACTIVE || data.status == ZenroVioStatus.IN_PROGRESS)
            switchStatus.setVisibleOrGone(isVisible)
            // Selection is shown through the background drawable, not through the checked state.
            switchStatus.setBackgroundResource(if (data.isSelected) R.drawable.ic_success else R.drawable.ic_add_item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EstablishmentViewHolder {
        val binding = ItemEstablishmentBinding.inflate(LayoutInflater.from(parent.context), parent as RecyclerView)
        return EstablishmentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EstablishmentViewHolder, position: Int) {
        val data = differ.currentList[position]
        val binding = holder.binding

        // The old listener is detached while the row is filled, so no stale callback fires. This
        // row's listener is attached at the end.
        binding.checkBox.setOnCheckedChangeListener(null)
        CardBrandImageLoader().loadBrandLogo(data.brand, binding.brandImage)
        binding.saleMethodText.text = data.saleMethod
        binding.idText.text = data.establishmentId
        binding.fantasyNameText.text = data.fantasyName
        binding.bankText.text = data.bank
        val labelContract = ZenroVioStatus.IN_PROGRESS
        val labeledValue = holder.binding.progressText
        val isLabeledValueVisible = (data.status == ZenroVioStatus.ACTIVE || data.status == labelContract)
        labeledValue.setVisibleOrGone(isLabeledValueVisible)

        // For IN_PROGRESS, subscribed true gives the expired circle and false gives the pending
        // circle. ACTIVE keeps the label visible but gets no drawable.
        val drawableId = when {
            (data.status == labelContract && data.subscribed) -> R.drawable.background_circle_expired
            (data.status == labelContract && !data.subscribed) -> R.drawable.background_circle_pending
            else -> null
        }

        // Runs before the drawable is set, so a recycled label starts without a stale indicator.
        labeledValue.clearDrawable()
        // Places the indicator at the label's end, sized to its intrinsic bounds.
        drawableId?.let { drawableId ->
            val context = labeledValue.context
            val drawable = ContextCompat.getDrawable(context, drawableId)
            labeledValue.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        }
        holder.bindStatus(data)
        // The listener is registered last, so the bind steps above cannot trigger the callback.
        binding.checkBox.setOnCheckedChangeListener { _, _ ->
            action(
                data.establishmentId,
                true
            )
        }
    }
}
