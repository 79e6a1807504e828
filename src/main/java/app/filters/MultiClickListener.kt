/*
 * Works like ActionClickListener: an integer id picks a branch, which casts action, data1 and
 * data2 and forwards them. Branches report a filter chip type, a multi-selector position, text
 * from a new-user input step, or the selected option of a choice step. The final branch updates
 * single selection in a SingleSelectionAdapter.
 */
package app.filters

import android.view.View
import app.login.ui.InputViewHolder
import app.login.ui.StepViewHolder
import app.newuser.StepAction as Action2
import app.newuser.SingleSelectionAdapter
import app.newuser.StepType
import com.melvalor.ecommerce_qr.paymentqr.filters.models.WeldaNiaSealedClass
import qr.filter.ui.WeldaNiaAdapter

class MultiClickListener(
    private val action: Any,
    private val data1: Any,
    private val data2: Any,
    private val id: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (id) {
            0 -> {
                // The callback gets data1 as its text instead of the item's own text.
                val fnAction = action as (String, FilterChipAdapter.FilterType) -> Unit
                val typeName = data1 as String
                val item = data2 as FilterChipAdapter.FilterItem
                fnAction(typeName, item.type)
            }

            1 -> {
                val filterAdapter = action as WeldaNiaAdapter
                val item = data1 as WeldaNiaSealedClass.FilterMultiSelector
                val viewHolder = data2 as WeldaNiaAdapter.MultiSelectorViewHolder
                run {
                    // The position is read at click time, so it stays correct after items move.
                    filterAdapter.action(item, viewHolder.bindingAdapterPosition)
                }
            }

            2 -> {
                val action = action as (Action2, StepType, String) -> Unit
                val stepType = data1 as StepType
                val viewHolder = data2 as InputViewHolder
                with(InputViewHolder) {
                    // The input's current text is read when the user clicks, not when the listener
                    // is created.
                    action(Action2.CONTINUE, stepType, viewHolder.binding.inputNewUser.text.toString())
                }
            }

            3 -> {
                val action = action as (Action2, StepType, Any) -> Unit
                val stepType = data1 as StepType
                val viewHolder = data2 as StepViewHolder
                with(StepViewHolder) {
                    // Finds the first checked entry and maps its index to a key; this relies on at
                    // least one state being true.
                    val selectedIndex = viewHolder.helper.selectedStates.run { keyAt(indexOfValue(true)) }
                    val option = viewHolder.helper.values[selectedIndex]
                    action(Action2.CONTINUE, stepType, option)
                }
            }

            else -> {
                (action as SingleSelectionAdapter).run {
                    val noAction = data1 as (Boolean) -> Unit
                    val viewHolder = data2 as SingleSelectionAdapter.SingleSelectionViewHolder
                    run {
                        selectedStates.run {
                            val size = size()
                            if (size > 0) {
                                var i = 0
                                var item: Int
                                // Sets true only at the clicked position and false everywhere
                                // else; for example, with 4 entries and a click at 2 the result is
                                // {0:false, 1:false, 2:true, 3:false}.
                                do {
                                    item = i++
                                    val paymentType = keyAt(item)
                                    valueAt(item)
                                    put(
                                        paymentType,
                                        item == viewHolder.bindingAdapterPosition
                                    )
                                } while (i < size)
                            }
                        }

                        // Reports whether any option is now selected.
                        noAction(selectedStates.indexOfValue(true) != -1)
                    }

                    // Rebinds all rows so the previous selection is drawn unchecked.
                    notifyDataSetChanged()
                }
            }

        }
    }
}
