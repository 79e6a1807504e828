/*
 * Shows a list of settings rows in a RecyclerView and reports taps on enabled rows. A new list
 * goes through submitList to the AsyncListDiffer, which compares it with the shown list using
 * ItemDiffCallback and tells the adapter which rows changed. Each row's viewType is its layout
 * resource id, so onCreateViewHolder picks the holder class from that id and onBindViewHolder
 * casts the row to the type that matches its holder. Binding resets a reused setting row before
 * applying its state, then slides it in.
 */
package settings

import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemSettingBinding
import app.binding.TextItemBinding
import app.ui2.hideView
import app.ui2.setDebouncedClickListener
import app.ui2.setVisibleOrGone
import app.ui2.showView
import app.ui2.tintManatee
import com.google.android.material.textview.MaterialTextView
import com.dorvelor.mobile.comercios.R

class SettingsAdapter(
    val onClick: (SettingsType.ItemSettingsType) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owns the shown list: the count, view type and bind all read differ.currentList, so the
     * adapter keeps no list of its own.
     */
    val differ = AsyncListDiffer(this, ItemDiffCallback())

    /** Shows [items]; the differ works out the changes against the list shown before. */
    fun submitList(items: List<SettingsType>) = differ.submitList(items)

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * Returns the row's layout resource id, which onCreateViewHolder compares against
     * R.layout.item_setting.
     */
    override fun getItemViewType(position: Int): Int {
        val item = differ.currentList[position]
        return item.viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = differ.currentList[position]
        if (holder is SettingItemViewHolder) {
            item as SettingsType.ItemSettingsType
            with(holder.binding) {
                tvwSettingTitle.text = holder.context.getString(item.title)
                // A row that has no image hides the icon, and a row that has one shows it again.
                item.image?.let { ivwImage.showView(); ivwImage.setImageDrawable(ContextCompat.getDrawable(holder.context, it)) } ?: run { ivwImage.hideView() }
                // A null status leaves the icon as the reused holder last showed it.
                when (item.informationStatus) {
                    InfoStatus.WARNING -> ivwInformationStatus.apply {
                        showView()
                        setImageResource(R.drawable.ic_warning_color)
                    }

                    InfoStatus.COMPLETED -> ivwInformationStatus.apply {
                        showView()
                        setImageResource(R.drawable.ic_success)
                    }

                    // INVISIBLE hides the icon but keeps its space in the layout.
                    InfoStatus.SETTING_NONE -> ivwInformationStatus.visibility = View.INVISIBLE
                    null -> {}
                }
                // A reused holder is put back first: no listener, no grey tint, title and arrow shown.
                root.setOnClickListener(null)
                tvwSettingTitle.setTextAppearance(R.style.TextAppearance_text_preset_8)
                // Clears color filters that an earlier bind may have left on these icons.
                listOf(ivwImage, ivwImageGo, ivwInformationStatus).forEach { it.clearColorFilter() }
                tvwSettingTitle.setVisibleOrGone(true)
                ivwImageGo.setVisibleOrGone(true)
                when (item.status) {
                    Visibility.Visible -> {
                        // Only Visible rows get a listener.
                        root.setDebouncedClickListener { onClick(item) }
                    }

                    // Disabled rows keep the null listener set above, so taps do nothing, and the
                    // title and icons turn manatee grey.
                    Visibility.Disable -> {
                        tvwSettingTitle.setTextColor(
                            ContextCompat.getColor(
                                tvwSettingTitle.context,
                                R.color.manatee
                            )
                        )
                        ivwImage.tintManatee()
                        ivwImageGo.tintManatee()
                        ivwInformationStatus.tintManatee()
                    }

                    // All content views are hidden and no listener is set, so the row shows
                    // nothing and ignores taps.
                    Visibility.Invisible -> {
                        tvwSettingTitle.setVisibleOrGone(false)
                        ivwImage.setVisibleOrGone(false)
                        ivwImageGo.setVisibleOrGone(false)
                        ivwInformationStatus.setVisibleOrGone(false)
                    }
                }
                // Slides the row in from the left.
                ObjectAnimator.ofFloat(
                    holder.itemView as ConstraintLayout,
                    "translationX",
                    -1000f, 0f
                ).apply {
                    // Runs on every bind, including rebinds after a list update; translationX
                    // starts 1000 px to the left and reaches 0 after 500 ms.
                    duration = 500
                    start()
                }
            }
        } else if (holder is TextItemViewHolder) {
            // Text rows format their string resource with item.data as the argument.
            item as SettingsType.ItemTextType
            with(holder.binding) {
                text.text = root.context.getString(item.text, item.data)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) : RecyclerView.ViewHolder {
        return if (viewType == R.layout.item_setting) {
            // The binding inflates the row without attaching it, as RecyclerView expects.
            val binding = ItemSettingBinding.inflate(LayoutInflater.from(parent.context), parent as RecyclerView)
            SettingItemViewHolder(binding)
        } else {
            // Text rows are built by hand: the view is inflated unattached, its root must be a
            // ConstraintLayout, and a missing title view throws with that view's resource name.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_text_setting, parent, false)
            val rootView = view as ConstraintLayout
            val id = R.id.tvw_setting_title
            val tvwSettingTitle = view.findViewById<MaterialTextView?>(id)
            if (tvwSettingTitle == null) {
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val binding = TextItemBinding(rootView, tvwSettingTitle)
            TextItemViewHolder(binding)
        }
    }

    companion object

    class TextItemViewHolder(val binding: TextItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class SettingItemViewHolder(val binding: ItemSettingBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Read once per holder and used to resolve strings and drawables while binding.
         */
        val context: Context = binding.root.context
    }

    class ItemDiffCallback : DiffUtil.ItemCallback<SettingsType>() {
        /**
         * Data class equality compares only constructor properties, so layoutId plays no part
         * here.
         */
        override fun areContentsTheSame(oldItem: SettingsType, newItem: SettingsType): Boolean {
            return oldItem == newItem
        }

        // Setting rows are matched by their title and information status, other rows by view type.
        override fun areItemsTheSame(oldItem: SettingsType, newItem: SettingsType): Boolean {
            // A setting row compared with a text row is another item.
            return if (oldItem is SettingsType.ItemSettingsType && newItem is SettingsType.ItemSettingsType) {
                // For example, a row whose status goes from WARNING to COMPLETED counts as a
                // different item, so the list removes and inserts it instead of rebinding it in
                // place.
                oldItem.title == newItem.title && oldItem.informationStatus == newItem.informationStatus
            } else {
                // All text rows share a viewType and so match each other; a change in their text
                // or data then shows as a content change.
                oldItem.viewType == newItem.viewType
            }
        }
    }
}
