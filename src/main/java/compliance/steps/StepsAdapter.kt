/*
 * Shows a row of numbered step indicators in a RecyclerView, one per StepState in a mutable list
 * the adapter keeps. setSteps replaces that list and the click callback, and setCurrentStep
 * rewrites the states so that at most one unfinished step is current. Both redraw every row.
 * Binding turns each state into the indicator's text and its checked and selected flags, hides the
 * divider after the last row, and wires a click that passes the row's position to the callback.
 */
package compliance.steps

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemStepComplianceBinding
import app.ui2.setDebouncedClickListener
import app.ui2.setVisibleOrGone
import com.dorvelor.mobile.comercios.R
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class StepsAdapter : RecyclerView.Adapter<StepsAdapter.StepViewHolder>() {
    private var steps: MutableList<StepState> = mutableListOf()
    /**
     * Read on every bind. The list starts empty, so getItemCount is 0 and no row binds before
     * setSteps assigns this.
     */
    private lateinit var nextSteps: (Int) -> Unit

    // A change of the step index marks that step as the current one
    private var state: Pair<List<StepState>, Int> by StateObserver(listOf<StepState>() to 0, this)

    @SuppressLint("NotifyDataSetChanged")
    fun setSteps(steps: List<StepState>, nextSteps: (Int) -> Unit) {
        // A copy, so setCurrentStep can change states without touching the caller's list.
        this.steps = steps.toMutableList()
        this.nextSteps = nextSteps
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setCurrentStep(index: Int) {
        // Clears any earlier CURRENT so that only one step can end up current. COMPLETED steps are
        // left as they are.
        this.steps.forEachIndexed { i, state ->
            if (state != StepState.COMPLETED)
                this.steps[i] = StepState.DEFAULT
        }

        // A completed step stays completed. For example, [COMPLETED, CURRENT, DEFAULT] with index
        // 2 becomes [COMPLETED, DEFAULT, CURRENT], while index 0 gives [COMPLETED, DEFAULT,
        // DEFAULT] with no current step. An index outside the list throws
        // IndexOutOfBoundsException.
        if (this.steps[index] != StepState.COMPLETED) {
            this.steps[index] = StepState.CURRENT
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = steps.size

    override fun onBindViewHolder(holder: StepViewHolder, position: Int) {
        val state = steps[position]
        // Set again on each bind because holders are recycled. The click reports this row's
        // position.
        holder.binding.tvStep.setDebouncedClickListener(action = StepClickAction(position, nextSteps))
        // Every row but the last shows a divider to the next step.
        holder.binding.divider.setVisibleOrGone(position != steps.size - 1)
        when (state) {
            StepState.CURRENT -> {
                // Steps are shown 1-based, so position 0 reads "1".
                holder.binding.tvStep.text = (position + 1).toString()
                holder.binding.tvStep.isChecked = true
                holder.binding.tvStep.isSelected = false
            }

            StepState.COMPLETED -> {
                // A completed step shows no number and is marked through the selected state
                // instead.
                holder.binding.tvStep.text = ""
                holder.binding.tvStep.isSelected = true
                holder.binding.tvStep.isChecked = false
            }

            StepState.DEFAULT -> {
                holder.binding.tvStep.text = (position + 1).toString()
                holder.binding.tvStep.isEnabled = true
                holder.binding.tvStep.isSelected = false
                holder.binding.tvStep.isChecked = false
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StepViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_step_compliance, parent, false)
        val binding = ItemStepComplianceBinding.bind(view)
        return StepViewHolder(binding)
    }

    class StepViewHolder(val binding: ItemStepComplianceBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Property delegate whose afterChange runs after each assignment.
     */
    class StateObserver(initialValue: Pair<List<StepState>, Int>, private val adapter: StepsAdapter) :
        ObservableProperty<Pair<List<StepState>, Int>>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Pair<List<StepState>, Int>, newValue: Pair<List<StepState>, Int>) {
            // Acts only when the index changes. Assigning a new list with the same index does
            // nothing, and the initial value never triggers this.
            if (oldValue.second != newValue.second) adapter.setCurrentStep(newValue.second)
        }
    }
}
