package app.filter.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorvelor.mobile.comercios.R
import app.ui2.capitalizeWords
import app.ui2.setDebouncedClickListener
import app.ui2.setEnabledRecursive
import ui.binding.FilterBankBinding

/**
 * Adaptador para la lista de filtros de bancos.
 *
 *
 * Cada elemento muestra el título del filtro y un checkbox para su selección.
 */
class BankFilterAdapter : RecyclerView.Adapter<BankFilterAdapter.ViewHolder>() {
    /** Lista de elementos filtrables. Se actualiza externamente. */
    var items: List<MainFilterItem> = emptyList()

    /** Observador que se notifica con la lista de elementos seleccionados. */
    var selectionObserver: (List<String>) -> Unit = {}

    /**
     * [ViewHolder] para un ítem de filtro.
     *
     * */
    inner class ViewHolder(val binding: FilterBankBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Determina la cantidad de ítems en la lista.
     *
     * @return La cantidad total de elementos.
     */
    override fun getItemCount() = items.size

    /**
     * Vincula los datos de un ítem con su vista correspondiente.
     *
     * @param holder ViewHolder que contiene la vista.
     * @param position Posición del ítem a mostrar.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Captured at bind time, so a click reports to the observer that was set when this row was
        // last bound.
        val observer = selectionObserver

        with(holder.binding) {
            val item = items[position]
            with(item) {
                // The enabled flag is inverted: items marked isEnabled are rendered disabled,
                // together with all their child views.
                root.setEnabledRecursive(isEnabled.not())
                header.text = title.capitalizeWords()
                checkBox.isChecked = isSelected
            }

            root.setDebouncedClickListener {
                with(item) {
                    // The new state is derived from the checkbox, not the model, and then written
                    // back to both so they stay in sync.
                    val newCheckedState = checkBox.isChecked.not()
                    checkBox.isChecked = newCheckedState
                    isSelected = newCheckedState
                }
                // The observer receives the titles of every selected item, in list order, not just
                // the one toggled; an empty list means nothing is selected.
                observer(items.filter { it.isSelected }.map { it.title })
                // Full refresh rebinds every row so all checkboxes reflect the model after the
                // change.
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
        FilterBankBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.item_filter_bank, parent, false),
        ),
    )
}
