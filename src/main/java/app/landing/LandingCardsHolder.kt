/*
 * View holder for the card row; its SVG image loader is fetched lazily from Koin on first use.
 */
package app.landing

import org.koin.java.KoinJavaComponent
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemLandingCards2Binding
import image.SvgImageLoader

class LandingCardsHolder(val binding: ItemLandingCards2Binding) : RecyclerView.ViewHolder(binding.root) {

    val imageLoader: SvgImageLoader by KoinJavaComponent.inject(SvgImageLoader::class.java)

    init {
        binding.root.context
    }
}
