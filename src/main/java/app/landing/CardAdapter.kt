/*
 * Shows LandingCards in a list whose contents come from the public differ. Callers submit lists to
 * it, AsyncListDiffer computes the changes off the main thread with CardDiffCallback and
 * dispatches them to this adapter, and binding reads differ.currentList. Each card's image, title
 * and description are resource ids that are resolved at bind time.
 */
package app.landing

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemLandingCardBinding

public class CardAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    public val differ = AsyncListDiffer(this, CardDiffCallback())

    override fun getItemCount(): Int = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemLandingCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as CardViewHolder) {
            val card = differ.currentList[position]
            with(binding) {
                imgLandingCard.setImageResource(card.image)
                tvLandingCardTitle.text = context.getString(card.title)
                tvLandingCardSubtitle.text = context.getString(card.description)
            }
        }
    }

    inner class CardViewHolder(val binding: ItemLandingCardBinding) : RecyclerView.ViewHolder(binding.root) {

        val context: Context = binding.root.context
    }

    /**
     * Identity is the image resource alone, so a card whose title changes but keeps its image
     * counts as the same item with changed contents and is rebound in place. Two cards sharing an
     * image count as one identity.
     */
    public class CardDiffCallback: DiffUtil.ItemCallback<LandingCards>() {
        override fun areContentsTheSame(oldItem: LandingCards, newItem: LandingCards): Boolean {
            return oldItem.image == newItem.image
                    && oldItem.title == newItem.title
                    && oldItem.description == newItem.description
        }

        override fun areItemsTheSame(oldItem: LandingCards, newItem: LandingCards): Boolean {
            return oldItem.image == newItem.image
        }

    }

}
