/*
 * Shows a row of face images, one per OptionData, and lets the user pick one option a single time.
 * The first tap calls actionItem, marks that option selected, stores its index in selectedPosition
 * and redraws every row. Later taps do nothing. Before a pick, labels show only on the first and
 * last rows; after a pick, only the chosen row shows its label. Each image loads from the option's
 * on or off URL through an injected SvgImageLoader.
 */
package feedback.survey2

import android.annotation.SuppressLint
import android.content.Context
import android.util.Size
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui2.setDebouncedClickListener
import app.ui2.setVisibleOrGone
import com.melvalor.core_app.domain.entity.feedback.OptionData
import com.dorvelor.mobile.comercios.R
import image.SvgImageLoader
import org.koin.java.KoinJavaComponent
import ui.binding.SurveyItemBinding

class SurveyAdapter :
    RecyclerView.Adapter<SurveyAdapter.SurveyViewHolder>() {
    var options = emptyList<OptionData>()
    /**
     * -1 means nothing picked yet; otherwise it is an index into options, and nothing in this
     * adapter clears it.
     */
    var selectedPosition = -1
    /**
     * Must be set before the first tap, or the tap throws UninitializedPropertyAccessException.
     */
    lateinit var actionItem: (OptionData) -> Unit
    companion object

    inner class SurveyViewHolder(val binding: SurveyItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val context: Context = binding.root.context
    }


    override fun getItemCount(): Int = options.size
    /**
     * Koin resolves the loader the first time .value is read, which is the first bind.
     */
    val imageLoader = KoinJavaComponent.inject<SvgImageLoader>(SvgImageLoader::class.java)
    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: SurveyViewHolder, position: Int) {
        val option = options[position]
        // The listener captures this bind's position and option.
        holder.binding.imgSurvey.setDebouncedClickListener {
            // only the first tap selects an option
            if (selectedPosition == -1) {

                actionItem(option)
                options[position].isSelected = true
                selectedPosition = position
                // Every row is redrawn because every row's label and image depend on
                // selectedPosition; with five rows and a tap on index 2, rows 0, 1, 3 and 4 hide
                // their labels and row 2 shows its label.
                notifyDataSetChanged()
            }
        }
        when (selectedPosition) {
            -1 -> {
                // before a selection only the first and last options show their label
                if (position != 0 && position != options.lastIndex) {
                    holder.binding.tvSurvey.text = ""
                } else {
                    holder.binding.tvSurvey.text = option.description
                }
            }
            position -> {
                holder.binding.tvSurvey.setVisibleOrGone(true)
                holder.binding.tvSurvey.text = option.description
            }
            else -> {
                holder.binding.tvSurvey.setVisibleOrGone(false)
            }
        }

        // The tap handler sets isSelected on the caller's OptionData object, so the flag stays
        // after rebinding.
        if (option.isSelected) {
                imageLoader.value.loadSvg(option.imageOnUrl, holder.binding.imgSurvey,R.drawable.ic_smile_face_middle_rating, Size(55, 55))
                holder.binding.tvSurvey.setTextColor(ContextCompat.getColor(holder.context, R.color.neutral_text_strong))
            } else {
                imageLoader.value.loadSvg(option.imageOffUrl, holder.binding.imgSurvey,R.drawable.ic_sad_face, Size(55, 55))
            }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SurveyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_satisfaction_survey, parent, false)
        val binding = SurveyItemBinding.bind(view)
        return SurveyViewHolder(binding)
    }

}
