/*
 * Shows ItemCarousel cards in a RecyclerView, each one a fixed fraction of the screen wide.
 * Callers hand new lists to the public differ. It diffs them with CarouselDiffCallback and
 * notifies this adapter, so counting and binding both read differ.currentList.
 */
package app.carousel

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.ui2.setVisibleOrGone
import databinding.ItemCarouselEarlyPaymentBinding
import image.SvgImageLoader
import org.koin.java.KoinJavaComponent

class CarouselAdapter(
    private val widthRatio: Float = 0.7f,
    private val onItemClick: ((position: Int, key: Any) -> Unit)? = null
) : RecyclerView.Adapter<CarouselAdapter.CarouselViewHolder>() {

    /**
     * Resolved from Koin lazily, on first access during binding.
     */
    private val viewModel: SvgImageLoader by KoinJavaComponent.inject(SvgImageLoader::class.java)
    val differ = AsyncListDiffer(this, CarouselDiffCallback())

    override fun getItemCount(): Int = differ.currentList.size

    /**
     * The card title is hidden on every bind and shown again only when the item has a cardTitle.
     */
    override fun onBindViewHolder(holder: CarouselViewHolder, position: Int) {
        val item = differ.currentList[position]
        val clickListener = onItemClick

        with(holder.binding) {
            viewModel.loadImage(item.imageUrl, imgCarousel, item.image)
            // A local resource id is applied after the loader call; -1 means no resource is set.
            if (item.image != -1) imgCarousel.setImageResource(item.image)
            // A text string takes priority, and the string resource is read only when the text is
            // null.
            tvTitleCarousel.text = item.textTitle ?: holder.context.getString(item.title)
            tvSubtitleCarousel.text = item.textSubTitle ?: holder.context.getString(item.subTitle)
            titleCard.setVisibleOrGone(false)
            item.cardTitle?.let {
                titleCard.setVisibleOrGone(true)
                titleCard.text = it
            }
            root.setOnClickListener {
                // The callback gets item.image as its first argument and the whole item as the
                // key.
                clickListener?.invoke(item.image, item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselViewHolder {
        val binding = ItemCarouselEarlyPaymentBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)

        // Each card takes a fixed fraction of the screen width
        binding.root.layoutParams.apply {
            // For example, a 1080-pixel-wide screen with the default ratio 0.7 gives cards 756
            // pixels wide, truncated by toInt.
            width = (parent.context.resources.displayMetrics.widthPixels * widthRatio).toInt()
            binding.root.layoutParams = this
        }
        return CarouselViewHolder(binding)
    }

    inner class CarouselViewHolder(val binding: ItemCarouselEarlyPaymentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val context: Context = binding.root.context
    }
}
