/*
 * Binds a list of download plans to rows showing an icon and a two-part title, and turns a tap on
 * a row into a call of the action callback with that plan's PDF link and installment count. The
 * caller assigns both plans and action. Each bind formats the row's two strings from resource ids
 * and hands them to highlightText.
 */
package app.government

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvalor.core_app.extensions.highlightText
import com.dorvelor.mobile.comercios.R
import databinding.ItemGovernmentPlanDownloadBinding

class PlanAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list does not notify the adapter by itself. getItemCount and
     * onBindViewHolder simply read whatever list is current at that moment.
     */
    var plans: List<PlanItem> = listOf()

    /**
     * iconRes, adheredTextRes and normalTextRes are resource ids. feeNumberWithId supplies the
     * format arguments for those strings.
     */
    data class PlanItem(
        var installments: Int,
        val iconRes: Int,
        val adheredTextRes: Int,
        val normalTextRes: Int,
        val feeNumberWithId: Pair<Int, Int>,
        val pdfUrl: String,
    )

   /**
    * Must be assigned before the first row is bound, since onBindViewHolder reads it.
    */
   lateinit var action: (String, Int) -> Unit

    override fun getItemCount() = plans.size

    class PlanViewHolder(val itemGovernment: ItemGovernmentPlanDownloadBinding) :
        RecyclerView.ViewHolder(itemGovernment.root) {

        val context: Context = itemGovernment.root.context

        companion object {
            const val initialValue = 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holderItem = holder as PlanViewHolder
        val item = plans[position]
        // Captured at bind time, so a later reassignment of action only reaches rows bound after
        // it.
        val onActionClick = action
        holderItem.itemGovernment.apply {
            imvPlan.setImageResource(item.iconRes)

            // The normal string gets only the fee number, while the adhered one gets both parts.
            // For example, feeNumberWithId = (3, 7) formats the first with 3 and the second with 3
            // and 7.
            val formattedTitle = holderItem.context.getString(item.normalTextRes, item.feeNumberWithId.first)
            val title = holderItem.context.getString(
                item.adheredTextRes, item.feeNumberWithId.first, item.feeNumberWithId.second
            )

            tvPlan.highlightText(
                formattedTitle,
                title,
                R.color.primary_text,
                16,
                R.style.TextAppearance_text_preset_7_bold
            )

            // Each tap passes this row's PDF link and installments to the captured action.
            root.setOnClickListener { onActionClick(item.pdfUrl, item.installments) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PlanViewHolder(
            ItemGovernmentPlanDownloadBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

}
