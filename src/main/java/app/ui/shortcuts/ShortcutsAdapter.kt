/*
 * Shows PaymentAction shortcuts in a RecyclerView, binding each one's title string resource and
 * icon. A tap calls onAction with the icon resource as the type and a null account. Items live in
 * an AsyncListDiffer, so lists change only through differ.submitList, and both the count and
 * binding read differ.currentList.
 */
package app.ui.shortcuts

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui2.setDebouncedClickListener
import binding.ShortcutItemBinding
import com.melvalor.core_app.adapters.fab_more.PaymentAction
import com.dorvelor.mobile.comercios.R
import utils.NavigationUtils

class ShortcutsAdapter(
    private val onAction: (type: Int, account: Any?) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Public so an owning adapter can submit lists. The diff is computed off the main thread, and
     * this adapter is notified when it finishes.
     */
    val differ =  AsyncListDiffer(this, ShortcutDiffCallback())

    override fun getItemCount(): Int = differ.currentList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = (holder as ShortcutViewHolder).run {
        val data = differ.currentList[position]
        binding.run {
            tvAction.text = context.getString(data.title)
            btnPayButton.setImageResource(data.icon)
            root.setDebouncedClickListener {
                // The icon is the only value passed to the callback, so two shortcuts that share
                // an icon look the same to it.
                onAction(data.icon, null)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = NavigationUtils.inflate(parent, R.layout.item_dashboard_shortcuts)
        return ShortcutViewHolder(view)
    }

    class ShortcutViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val binding = ShortcutItemBinding.bind(view)
        val context = binding.root.context
    }

    class ShortcutDiffCallback : DiffUtil.ItemCallback<PaymentAction>() {
        override fun areItemsTheSame(oldItem: PaymentAction, newItem: PaymentAction): Boolean {
            // Identity is icon plus title. areContentsTheSame then falls back to PaymentAction
            // equality.
            return oldItem.icon == newItem.icon && oldItem.title == newItem.title
        }

        override fun areContentsTheSame(oldItem: PaymentAction, newItem: PaymentAction): Boolean = oldItem == newItem
    }
}
