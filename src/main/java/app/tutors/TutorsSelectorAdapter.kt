/*
 * RecyclerView adapter that draws a row of radio buttons, one per tutorial step. stepCount sets
 * how many appear, and selectedPosition marks which one is checked. Each view holder wraps a
 * binding built by hand from the inflated item layout.
 */
package app.tutors

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dorvelor.mobile.comercios.R
import ui.binding.RadioButtonBinding
import androidx.viewbinding.ViewBindings

class TutorsSelectorAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * stepCount must be set before the adapter is attached or notified, because the item count is
     * read directly from it.
     */
    var stepCount = 0
    var selectedPosition: Int = 0


    override fun getItemCount(): Int {
        return stepCount
    }

    /**
     * Only the item whose adapter position equals selectedPosition is checked. Changing
     * selectedPosition takes effect only when items are rebound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TutorViewHolder)
            .binding.radioButton
            .isChecked = (selectedPosition == holder.adapterPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_tutors_selector, parent, false)
        // If the item layout has no cb_step child, this fails with a NullPointerException that
        // names the missing resource.
        val radioButton = ViewBindings.findChildViewById<AppCompatRadioButton>(view, R.id.cb_step)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.cb_step))
            )
        // The cast requires the item layout's root view to be a ConstraintLayout.
        val binding = RadioButtonBinding(view as ConstraintLayout, radioButton)
        return TutorViewHolder(binding)
    }


    inner class TutorViewHolder(
        itemTutor: RadioButtonBinding
    ) : RecyclerView.ViewHolder(itemTutor.rootLayout) {
        val binding = itemTutor


    }

}
