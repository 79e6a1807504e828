/*
 * Drives an image carousel from the list held in an AsyncListDiffer. With two or more items it
 * repeats them without end, mapping each position back into the list. With exactly one item it
 * shows a single card in its own layout. Both kinds of row load the item's image with a
 * placeholder and report clicks to the action callback.
 */
package app.dashboard.carousel

import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.b_2
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.p_2
import app.dashboard.models.CarouselDashboardData
import app.ui2.setDebouncedClickListener
import com.melvalor.core_app.Constants.KeyActionDashboard
import com.dorvelor.mobile.comercios.R
import image.SvgImageLoader
import navigation.NavigationUtils
import ui.binding.MultiVariantCardBinding
import ui.carousel.CarouselImageBinding

class CarouselAdapter(
    private val action: (Int, Any) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val imageLoader: SvgImageLoader by b_2.a0(SvgImageLoader::class.java)

    /**
     * Replace the list only through differ.submitList, because item count, view type and binding
     * all read differ.currentList. AsyncListDiffer diffs in the background, then updates this
     * adapter.
     */
    val differ = AsyncListDiffer(this, CarouselDiffCallback())

    inner class CardItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: MultiVariantCardBinding = MultiVariantCardBinding.bind(view)
    }

    /**
     * Compares carousel items: a treats two items as equal only when the whole objects are equal,
     * while b compares only their urlImage.
     */
    class CarouselDiffCallback : p_2.e<CarouselDashboardData>() {
        override fun a(
            oldItem: CarouselDashboardData,
            newItem: CarouselDashboardData
        ): Boolean = oldItem == newItem

        override fun b(
            oldItem: CarouselDashboardData,
            newItem: CarouselDashboardData
        ): Boolean = oldItem.urlImage == newItem.urlImage
    }

    /**
     * Reporting Int.MAX_VALUE for two or more items lets the strip scroll practically without end.
     * onBindViewHolder wraps each position back into the real list.
     */
    override fun getItemCount(): Int = when {
        differ.currentList.isEmpty() -> {
            0
        }
        differ.currentList.size == 1 -> {
            1
        }
        else -> {
            Int.MAX_VALUE
        }
    }

    /**
     * The view type is the layout resource id itself, which onCreateViewHolder inflates directly.
     * It depends only on list size, never on position, and it is not asked for when the list is
     * empty because the count is 0.
     */
    override fun getItemViewType(position: Int) =
        if (differ.currentList.size == 1) {
            R.layout.item_unique_carousel_dashboard
        } else {
            R.layout.item_carousel_dashboard
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CarouselAdapter.ImageItemHolder) {
            // Wraps the unbounded position into the list. For example, with 3 items, position 7
            // gives 7 % 3 = 1, the second item.
            val data = differ.currentList[position % differ.currentList.size]

            holder.binding.run {
                imageLoader.loadImage(
                    data.urlImage,
                    holder.binding.imgCarousel,
                    R.drawable.img_carousel_placeholder
                )

                // Each click reports the ADS action key together with the item captured for this
                // bind.
                root.setDebouncedClickListener {
                    action(KeyActionDashboard.ADS.key, data)
                }
            }
        } else if (holder is CarouselAdapter.CardItemHolder) {
            // No modulo is needed here. This holder is created only for the single-item layout,
            // where the count is 1 and position is always 0.
            val data = differ.currentList[position]

            holder.binding.run {
                imageLoader.loadImage(
                    data.urlImage,
                    holder.binding.imgCarousel,
                    R.drawable.img_carousel_placeholder
                )

                root.setDebouncedClickListener {
                    action(KeyActionDashboard.ADS.key, data)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_carousel_dashboard -> {
                NavigationUtils.inflate(parent, viewType).apply {
                    layoutParams = layoutParams.apply {
                        // Each repeating item is 70% of the screen width. For example, a 1080 px
                        // wide display gives 756 px.
                        width = (parent.context.resources.displayMetrics.widthPixels * 0.7).toInt()
                    }
                }.run {
                    ImageItemHolder(this)
                }
            }
            else -> {
                CardItemHolder(
                    NavigationUtils.inflate(parent, viewType)
                )
            }
        }
    }

    /**
     * Holder for the repeating layout. Its binding is created once here and reused on every bind.
     */
    inner class ImageItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: CarouselImageBinding = CarouselImageBinding.bind(view)
    }

    companion object
}
