package app.landing

import androidx.navigation.fragment.b_2
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemLandingCardsBinding
import image.SvgImageLoader

/**
 * Holder for the cards row; builds its viewModel from SvgImageLoader through b_2.a0 when the
 * holder is created.
 */
class LandingCardsHolder(val binding: ItemLandingCardsBinding) : RecyclerView.ViewHolder(binding.root) {

    val viewModel = b_2.a0(SvgImageLoader::class.java)

    init {
        binding.root.context
    }
}
