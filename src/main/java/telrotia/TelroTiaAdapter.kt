/*
 * Shows each ItemMovements text as a checkable row. Checked flags are kept per position in
 * checkedStates and chosen titles in selectedTitles, and ItemCheckClickListener updates both on
 * each click. buildSelectedMovements turns the flags back into ItemMovements for the whole list.
 */
package telrotia

import android.util.SparseBooleanArray
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.melvalor.core_app.features.filters.movements_type.ItemMovements
import com.dorvelor.mobile.comercios.R
import ui.binding.ItemListFilterBinding

class TelroTiaAdapter :
  RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Must be assigned before the first row click; otherwise reading it throws.
   */
  lateinit var isEnableApply: (Boolean) -> Unit
  var movements: List<ItemMovements> = emptyList()
  var initialSelection: List<String> = emptyList()
  var selectedTitles: ArrayList<String> = ArrayList()

  /**
   * Positions with no stored flag read as false, so untouched rows come back unchecked.
   */
  fun buildSelectedMovements(): ArrayList<ItemMovements> {
    val selectedMovements = ArrayList<ItemMovements>()
    movements.forEachIndexed { index, item ->
      selectedMovements.add(ItemMovements(item.text, checkedStates[index]))
    }
    return selectedMovements
  }

  val checkedStates = SparseBooleanArray()

  override fun getItemCount(): Int = movements.size

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val holderIns = holder as ItemViewHolder
    val title = movements[position].text
    holderIns.binding.tvSelection.text = title
    val cbSelection = holderIns.binding.cbSelection
    cbSelection.isChecked = checkedStates[position]

    // Each bind creates a new listener that captures this position and title, so a reused holder
    // gets the values of its new row.
    holderIns.binding.root.setOnClickListener(ItemCheckClickListener(holderIns, this, position, title))
  }

  override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return ItemViewHolder(
      ItemListFilterBinding.bind(
        LayoutInflater.from(parent.context).inflate(R.layout.item_list_filter, parent, false)
      )
    )
  }

  inner class ItemViewHolder(val binding: ItemListFilterBinding) :
    RecyclerView.ViewHolder(binding.root)
}
