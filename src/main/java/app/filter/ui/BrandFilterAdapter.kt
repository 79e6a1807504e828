package app.filter.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorvelor.mobile.comercios.R
import app.cardbrand.CardBrandImageLoader
import app.ui2.capitalizeWords
import app.ui2.setDebouncedClickListener
import app.ui2.setEnabledRecursive
import app.ui2.setVisibleOrGone
import ui.binding.FilterBrandBinding

/**
 * Adaptador para la lista de filtros de marca (brands).
 *
 *
 * Mantiene una lista de elementos filtrables y notifica cuando cambia la selección.
 */
class BrandFilterAdapter : RecyclerView.Adapter<BrandFilterAdapter.ViewHolder>() {
    var items: List<MainFilterItem> = emptyList()
    var selectionObserver: (List<String>) -> Unit = {}

    /**
     * ViewHolder personalizado que representa cada ítem en la lista.
     */
    inner class ViewHolder(val binding: FilterBrandBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Obtiene la cantidad total de elementos en la lista.
     */
    override fun getItemCount() = items.size

    /**
     * Enlaza los datos del modelo con la vista correspondiente.
     *
     * @param holder ViewHolder actual.
     * @param position Posición del ítem en la lista.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder.binding) {
            val observer = selectionObserver
            val item = items[position]
            with(item) {
                root.setEnabledRecursive(isEnabled.not())
                // The logo view is hidden when there is no brand; the loader is still called with
                // the null brand.
                img.setVisibleOrGone(brand != null)

                CardBrandImageLoader().loadBrandLogo(brand, img)
                header.text = title.capitalizeWords()
                checkBox.isChecked = isSelected
            }

            root.setDebouncedClickListener {
                with(item) {
                    val newCheckedState = checkBox.isChecked.not()
                    checkBox.isChecked = newCheckedState

                    // El primer ítem aplica el estado a los ítems filtrados; el resto actualiza el propio y recalcula el primero
                    if (holder.bindingAdapterPosition == 0) {
                        // Row 0 acts as "select all": it sets the state only on items whose
                        // isEnabled is false, which are the ones rendered as enabled.
                        items.filter { it.isEnabled.not() }
                            .forEach { it.isSelected = newCheckedState }
                    } else {
                        isSelected = newCheckedState
                        // Row 0 becomes checked only when every other item is selected, e.g. 3 of
                        // 4 selected leaves it unchecked. With one item, the sublist is empty and
                        // all() returns true.
                        items.firstOrNull()?.isSelected =
                            items.subList(1, items.size).all { it.isSelected }
                    }
                }
                // Titles of all selected items are sent, which can include row 0's own title when
                // it is checked.
                observer(items.filter { it.isSelected }.map { it.title })
                // Full refresh is needed because a click can change row 0 or every filtered row,
                // not just the clicked one.
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Crea una nueva instancia de [ViewHolder] al inflar el layout del ítem.
     *
     * @param parent Vista contenedora donde se alojará el ítem.
     * @param viewType Tipo de vista (no utilizado).
     * @return Nueva instancia de [ViewHolder].
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        FilterBrandBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.item_filter_brand, parent, false),
        ),
    )
}
