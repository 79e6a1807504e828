/*
 * Shows a list of shareholders in a RecyclerView, or a single placeholder row when the list is
 * empty. submitList stores the tap callback and the items, then forces a full rebind. getItemCount
 * and getItemViewType both branch on whether items is empty. onCreateViewHolder then turns view
 * type 0 into the placeholder holder and any other type into a shareholder row.
 */
package app.compliance.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.binding.ImageItemBinding
import app.binding.ItemSettingBinding
import app.ui2.hideView
import app.ui2.setDebouncedClickListener
import app.ui2.setVisibleOrGone
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.compliance.Shareholders
import androidx.viewbinding.ViewBindings

class ShareholdersAdapter : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Set only by submitList, and reading it earlier throws. Until then items is empty, so only
     * the placeholder is bound, and it never reads this.
     */
    lateinit var action: (Shareholders) -> Unit
    var items: List<Shareholders> = emptyList()
    /**
     * Controls the placeholder image. A change shows only on the next bind, because setting it
     * triggers no refresh.
     */
    var showImages = true

    /**
     * Shows [shareholders] and sends a tapped row to [onClick].
     */
    fun submitList(shareholders: List<Shareholders>, onClick: (Shareholders) -> Unit) {
        action = onClick
        items = shareholders
        notifyDataSetChanged()
    }

    // An empty list still shows a single placeholder row.
    override fun getItemCount(): Int {
        return if (items.isEmpty()) 1 else items.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (items.isEmpty()) 0 else 1
    }

    /**
     * Rows copy the item and the current callback into locals, so each listener keeps what was
     * current at bind time. Both icons are hidden on every bind, so recycled rows never show them.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is ShareholderViewHolder -> {
                val shareholders = items[position]
                val onClick = action
                holder.binding.root.setDebouncedClickListener {
                    onClick(shareholders)
                }
                holder.binding.title.text = shareholders.businessName
                holder.binding.ivwImage.hideView()
                holder.binding.ivwInformationStatus.hideView()

            }
            is EmptyViewHolder -> holder.binding.imv.setVisibleOrGone(showImages)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == 0) {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.item_shareholder_empty_list, parent, false)
            // Returns null when the layout lacks this id, which becomes a NullPointerException
            // naming the missing resource. The root must also be a ConstraintLayout, or the cast
            // below fails.
            val imv = ViewBindings.findChildViewById<ImageView>(view, R.id.imv)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.imv))
            val binding = ImageItemBinding(view as ConstraintLayout, imv)
            EmptyViewHolder(binding)
        } else {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemSettingBinding.inflate(inflater, parent)
            ShareholderViewHolder(binding)
        }
    }

    inner class ShareholderViewHolder(val binding: ItemSettingBinding) : ViewHolder(binding.root)

    inner class EmptyViewHolder(val binding: ImageItemBinding) : ViewHolder(binding.root)

    companion object
}
