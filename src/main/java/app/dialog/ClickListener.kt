/*
 * Handles two kinds of click, chosen by type, with the four untyped arguments cast to what that
 * kind needs. Type 0 is an action dialog button: arg1 is an optional URL, arg2 the Action, arg3
 * the ActionDialogFragment and arg4 the MaterialButton. Any other type toggles a filter row: it
 * flips the checkbox, moves the adapter's selection to this holder, refreshes the old and new
 * rows, and reports the model.
 */
package app.dialog

import android.view.View
import utils.openUrl
import app.filters.ui.WeldaNiaAdapter
import com.google.android.material.button.MaterialButton
import com.melvalor.core_app.dialogs.Action
import com.melvalor.ecommerce_qr.paymentqr.filters.models.WeldaNiaItemData
import jh.FilterItemBinding

class ClickListener(val type: Int, val arg1: Any?, val arg2: Any?, val arg3: Any?, val arg4: Any?):
    View.OnClickListener {

    override fun onClick(v: View?) {
        when(type){
            0->{
                with(arg4 as MaterialButton) {
                    // A URL takes priority; the Action's own callback runs only when no URL was
                    // passed.
                    if (arg1 != null) {
                        context.openUrl(arg1 as String)
                    } else {
                        (arg2 as Action).onClickListener?.invoke(null)
                    }
                    // Dismissal follows either path, so a URL button can also close the dialog.
                    if ((arg2 as Action).isCloseDialog) {
                        (arg3 as ActionDialogFragment).dismiss()
                    }
                }
            }
            else->{
                val viewbinding = arg1 as FilterItemBinding
                val adapter = arg2 as WeldaNiaAdapter
                val viewHolder = arg3 as WeldaNiaAdapter.FilterViewHolder
                val model = arg4 as WeldaNiaItemData
                viewbinding.checkbox.isChecked = !viewbinding.checkbox.isChecked
                val id = adapter.selectedPosition
                adapter.selectedPosition = viewHolder.bindingAdapterPosition
                // The previous and new positions both rebind; tapping the already selected row
                // notifies it twice.
                adapter.notifyItemChanged(id)
                adapter.notifyItemChanged(adapter.selectedPosition)
                model.isSelected = viewbinding.checkbox.isChecked
                adapter.onItemClick.invoke(model)
            }
        }
    }
}
