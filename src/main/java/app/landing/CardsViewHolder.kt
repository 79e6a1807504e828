/*
 * Holds the binding of a landing row that hosts the horizontal card list.
 */
package app.landing

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemLandingCardsBinding

public class CardsViewHolder(
    public val binding: ItemLandingCardsBinding
) : RecyclerView.ViewHolder(binding.root)
