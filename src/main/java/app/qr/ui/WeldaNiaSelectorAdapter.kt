/*
 * RecyclerView adapter that lists QrFilterdData items by capitalized name and passes the tapped
 * item to action. The item count and every bound row are read from filteredData, which starts as
 * originalData.
 */
package app.qr.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui2.capitalizeWords
import com.dorvelor.mobile.comercios.databinding.ItemQrSelectorFilterBinding
import com.dorvelor.mobile.comercios.domain.entity.qr.QrFilterdData

class WeldaNiaSelectorAdapter(
    val originalData: Array<QrFilterdData>,
    val action: (QrFilterdData) -> Unit
) : RecyclerView.Adapter<WeldaNiaSelectorAdapter.ViewHolder>() {

    /**
     * This is the same array object passed in, since Kotlin assigns arrays by reference.
     */
    var filteredData: Array<QrFilterdData> = originalData

    override fun getItemCount(): Int {
        return filteredData.size
    }

    inner class ViewHolder(val binding: ItemQrSelectorFilterBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = filteredData[position]

        holder.binding.txtName.text = item.name.capitalizeWords()
        /**
         * The listener captures this row's item, so a tap reports the item most recently bound to
         * the row.
         */
        holder.binding.containerFilter.setOnClickListener {
            action(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemQrSelectorFilterBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }
}
