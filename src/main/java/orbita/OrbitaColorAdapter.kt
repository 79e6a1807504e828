package orbita

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.databinding.ItemStyleOrbitaColorBinding
import com.dorvelor.mobile.comercios.databinding.ItemStyleOrbitaTextBinding

/**
 * Adapter that helps exhibit or a text or a color inside a list
 */
class OrbitaColorAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Items to display inside the content of this list
     */
    var items = emptyList<OrbitaClass>()

    /**
     * Inner ViewHolder that helps with row creation for displaying inside
     * the list. This ViewHolder supports a simple text
     */
    inner class TextViewHolder(item: View) :
        RecyclerView.ViewHolder(item.rootView) {

        val binding = ItemStyleOrbitaTextBinding.bind(item)
    }

    /**
     * Inner ViewHolder that helps with row creation for displaying inside
     * the list. This ViewHolder supports a color
     */
    inner class ColorViewHolder(item: View) :
        RecyclerView.ViewHolder(item.rootView) {

        val binding = ItemStyleOrbitaColorBinding.bind(item)
    }

    /**
     * resource is a text appearance style for TEXT rows but a color resource for COLOR rows.
     */
    data class OrbitaClass(val type: OrbitaType, val text: String, val resource: Int)

    /**
     * value is also the RecyclerView view type, so the two values must stay distinct.
     */
    enum class OrbitaType(val value: Int) {
        TEXT(0),
        COLOR(1)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val type = items[position].type
        // The enum value becomes the view type that onCreateViewHolder switches on.
        return type.value
    }

    /**
     * Provides a suitable ViewHolder depending on which style will be created
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than COLOR falls back to the text layout.
        return if (viewType == OrbitaType.COLOR.value) {
            val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_style_orbita_color, parent, false)
            ColorViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_style_orbita_text, parent, false)
            TextViewHolder(view)
        }
    }

    /**
     * Bind the value of the adapter and depending on its type it will populate the
     * views with a text or with a color
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TextViewHolder) {
            val text = items[position].text
            val colorText = items[position].resource
            holder.binding.text.text = text
            // For text rows resource is applied as a style id, not as a color.
            holder.binding.text.setTextAppearance(colorText)
        } else if (holder is ColorViewHolder) {
            val text = items[position].text
            val colorBackground = items[position].resource
            holder.binding.text.text = text
            // Color rows always use this fixed caption style, since resource holds the swatch
            // color.
            holder.binding.text.setTextAppearance(
                    R.style.TextAppearance_Caption_HighContrast)
            // getColor needs a color resource id; a style id here makes the lookup throw.
            holder.binding.viewColor.setBackgroundColor(
                    ContextCompat.getColor(holder.binding.root.context, colorBackground))
        }
    }
}
