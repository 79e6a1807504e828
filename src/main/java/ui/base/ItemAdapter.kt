/*
 * RecyclerView adapter whose view creation and binding come from two caller-set lambdas; each
 * holder keeps its binding plus the bind lambda captured when it was created.
 */
package ui.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

internal class ItemAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	var items: List<T> = ArrayList()
	/**
	 * Both lambdas must be assigned before the list is laid out, or their first read throws.
	 */
	lateinit var invokeViewHolderBinding: (item: T, binding: ViewBinding) -> Unit
	lateinit var invokeOnCreateViewHolder: (parent: ViewGroup) -> ViewBinding

	private class BindingViewHolder<T>(
		val binding: ViewBinding,
		val invoke: (item: T, binding: ViewBinding) -> Unit
	) : RecyclerView.ViewHolder(binding.root) {}

	override fun getItemCount(): Int {
		return items.size
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val vh = holder as BindingViewHolder<T>
		val item: T = items.get(position)
		vh.invoke(item, vh.binding)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		// Reassigning invokeViewHolderBinding later does not reach holders already created.
		val vh = BindingViewHolder(
			invokeOnCreateViewHolder(parent),
			invokeViewHolderBinding
		)
		return vh
	}

}
