/*
 * Styles a message row. Each setter takes color resource IDs, resolves them through ContextCompat
 * and applies them to the card, the icon, the description or the title. Because holders are
 * recycled, the setters that take a nullable value decide what happens to the previous row's
 * content when that value is null.
 */
package app.details.adapter

import android.content.res.ColorStateList
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.content.Context
import androidx.core.content.ContextCompat
import databinding.ItemDataMessageBinding
import app.ui2.capitalizeFirst
import app.ui2.hideView
import app.ui2.showView

class WarningViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding: ItemDataMessageBinding = ItemDataMessageBinding.bind(itemView)
    val context: Context = itemView.context

    fun setCardBackground(color:Int){
        binding.footer.setCardBackgroundColor(ContextCompat.getColor(context, color))
    }

     fun setIcon(iconTint:Int,icon:Int?){
        binding.image.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(binding.image.context, iconTint))
        // A null icon changes only the tint and leaves whatever image the view already showed.
        icon?.let { binding.image.setImageResource(it) }
    }

     fun setDescription(descriptionTint:Int,description:String?){
        binding.subtitleView.setTextColor(ContextCompat.getColor(context, descriptionTint))
        // A null description clears the text instead of keeping the previous row's text.
        binding.subtitleView.text = description?.capitalizeFirst() ?: ""
    }
    fun setWarningTitle(titleColor:Int,title:Int?){
        binding.tvEstimatedTitleWarning.setTextColor(ContextCompat.getColor(context, titleColor))
        // title is a string resource ID; a null title hides the view, and its color is still
        // applied.
        if (title != null) {
            binding.tvEstimatedTitleWarning.showView()
            binding.tvEstimatedTitleWarning.text = context.getString(title)
        } else {
            binding.tvEstimatedTitleWarning.hideView()
        }
    }
}
