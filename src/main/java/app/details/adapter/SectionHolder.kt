package app.details.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemSectionDateBinding

/**
 * Each holder owns a new DetailsAdapter, so no two section rows share adapter state.
 */
class SectionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
	val binding: ItemSectionDateBinding = ItemSectionDateBinding.bind(itemView)
	val context: Context
	val adapter = DetailsAdapter()
	
	init {
		context = itemView.context
	}
}
