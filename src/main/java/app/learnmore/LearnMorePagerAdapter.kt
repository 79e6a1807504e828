/*
 * Feeds tutorial pages to a pager. Each position gets a holder inflated from LearnMorePageBinding,
 * and the model at that index is bound into the holder's image and text views by resource id. The
 * list is kept by reference, so the item count follows its current size.
 */
package app.learnmore

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.binding.LearnMorePageBinding

class LearnMorePagerAdapter(
    private val pages: ArrayList<LearnMoreModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = pages.size


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        PageViewHolder(
            LearnMorePageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    /**
     * The cast relies on onCreateViewHolder building only PageViewHolder; another view type would
     * throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PageViewHolder).bindView(pages[position])
    }

    class PageViewHolder(val binding: LearnMorePageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindView(page: LearnMoreModel) {
            binding.apply {
                image.setImageResource(page.image)
                // getText keeps any styling in the body string resource, which getString would
                // drop.
                text.setText(root.context.getText(page.body))
            }
        }
    }
}
