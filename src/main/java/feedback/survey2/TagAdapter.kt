/*
 * Shows each OptionData as a chip labelled with its description and sends every tap to actionItem.
 * The callback gets the option, the position captured at bind time and the chip's isChecked value
 * when the listener runs. The adapter keeps no selection of its own; the checked state lives only
 * in the chip view.
 */
package feedback.survey2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui2.setDebouncedClickListener
import com.melvalor.core_app.domain.entity.feedback.OptionData
import com.dorvelor.mobile.comercios.R
import ui.binding.ChipPairBinding

class TagAdapter : RecyclerView.Adapter<TagAdapter.TagViewHolder>() {
    var options = emptyList<OptionData>()
    lateinit var actionItem: (OptionData, Int, Boolean) -> (Unit)

    inner class TagViewHolder(val binding: ChipPairBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = options.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_chip_survey_tag, parent, false)
        val binding = ChipPairBinding.bind(view)
        return TagViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        // Reading the lateinit callback here makes binding throw if actionItem was never set.
        val onClickListener = actionItem
        val option = options[position]
        val binding = holder.binding
        val currentOptionData = options[position]

        binding.chipRoot.text = currentOptionData.description
        binding.chipRoot.setDebouncedClickListener {
            onClickListener(option, position, binding.chipRoot.isChecked)
        }
    }
}
