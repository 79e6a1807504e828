/*
 * Tells the differ that two items are the same entry when their image values match, and unchanged
 * when every field is equal.
 */
package app.carousel

import androidx.recyclerview.widget.DiffUtil

class CarouselDiffCallback : DiffUtil.ItemCallback<ItemCarousel>() {
    override fun areItemsTheSame(oldItem: ItemCarousel, newItem: ItemCarousel): Boolean =
        oldItem.image == newItem.image

    override fun areContentsTheSame(oldItem: ItemCarousel, newItem: ItemCarousel): Boolean =
        oldItem == newItem
}
