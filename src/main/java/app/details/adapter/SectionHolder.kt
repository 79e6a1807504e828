package app.details.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ui.binding.LayoutRecyclerBinding

/**
 * Each section holder owns its own nested DetailsAdapter instance, created once per holder.
 */
class SectionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
	val binding: LayoutRecyclerBinding = LayoutRecyclerBinding.bind(itemView)
	val context: Context
	val adapter = DetailsAdapter()
	
	init {
		context = itemView.context
	}
}
