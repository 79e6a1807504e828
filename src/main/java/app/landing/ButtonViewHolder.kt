/*
 * Holds a button row's binding, its context for resolving the label string, and the executor that
 * LandingAdapter's click listener calls.
 */
package app.landing

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemLandingButtonBinding

public class ButtonViewHolder(
    public val binding: ItemLandingButtonBinding,
    public val actionExecutor: LandingAdapter.ActionExecutor
) : RecyclerView.ViewHolder(binding.root) {

    public val context: Context = binding.root.context
}
