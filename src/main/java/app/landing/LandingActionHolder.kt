/*
 * View holder for a landing action row that carries the executor that ExecuteActionLambda calls.
 */
package app.landing

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemLandingActionBinding

class LandingActionHolder(
    val binding: ItemLandingActionBinding,
    val actionExecutor: LandingAdapter.ActionExecutor,
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.context
    }
}
