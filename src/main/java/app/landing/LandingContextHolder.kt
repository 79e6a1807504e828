/*
 * View holder for an image row that keeps the inflated root's context at hand while binding.
 */
package app.landing

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemLandingImageBinding

class LandingContextHolder(val binding: ItemLandingImageBinding) : RecyclerView.ViewHolder(binding.root) {
    val context: Context = binding.root.context
}
