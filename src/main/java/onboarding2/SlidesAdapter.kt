/*
 * RecyclerView adapter over a fixed list of onboarding slides. onCreateViewHolder inflates
 * item_slide, and each holder binds that view once through ContainerBinding. onBindViewHolder then
 * puts the icon in the header image, the title text in the footer, and the description, parsed as
 * HTML, in the tag.
 */
package onboarding2

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorvelor.mobile.comercios.R
import ui.binding.ContainerBinding

class SlidesAdapter(private val slides: List<Slides>) :
    RecyclerView.Adapter<SlidesAdapter.SlideViewHolder>() {

    override fun getItemCount() = slides.size

    override fun onBindViewHolder(holder: SlideViewHolder, position: Int) {
        val slide = slides[position]
        holder.binding.header.setImageResource(slide.resourceIcon)
        holder.binding.footer.text = holder.context.getString(slide.title)
        // The description string is parsed as HTML in legacy mode, so markup in it renders as
        // styled text rather than literal tags.
        holder.binding.tag.text = Html.fromHtml(
            holder.context.getString(slide.description),
            Html.FROM_HTML_MODE_LEGACY
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlideViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.item_slide, parent, false)

        return SlideViewHolder(view)
    }

    inner class SlideViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The binding and context are resolved once per holder, not on every bind.
         */
        val binding = ContainerBinding.bind(view)
        val context = binding.root.context
    }
}
