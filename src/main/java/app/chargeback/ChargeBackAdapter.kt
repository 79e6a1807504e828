/*
 * Binds a list of ChargeBackData to RecyclerView rows. Each row shows establishment_id, a
 * formatted amount, a creation date and a label. A tap on a row passes that row's item to the
 * action given to the constructor. The list lives in items, and whoever replaces it must notify
 * the adapter, as ChargeBackObserver does with notifyDataSetChanged.
 */
package app.chargeback

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemChargeBackBinding
import app.mapper.toAmount
import app.mapper.toLabelRes
import app.ui2.DateUtils2
import com.dorvelor.mobile.comercios.domain.entity.payment.ChargeBackData
import format.currency.CurrencyFormat

class ChargeBackAdapter(private val action: (data: ChargeBackData) -> Unit) :
    RecyclerView.Adapter<ChargeBackAdapter.ChargeBackViewHolder>() {

    /**
     * Replacing this list does not refresh the rows by itself, because getItemCount reads its size
     * directly, so a notify call must follow.
     */
    var items: List<ChargeBackData> = listOf()

    class ChargeBackViewHolder(val binding: ItemChargeBackBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // The context comes from the row's root view and is used in onBindViewHolder to resolve
        // the label string resource.
        val context: Context = binding.root.context
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ChargeBackViewHolder, position: Int) {
        val data = items[position]
        holder.binding.run {
            tvwId.text = data.establishment_id
            tvwAmount.text = CurrencyFormat.formatCurrency(data.toAmount())

            // The date text is set in both branches because holders are recycled, so an empty
            // creationDate clears any date left from a previous item.
            if (data.creationDate.isNotEmpty()) {
                tvwDate.text = DateUtils2.formatUtcEpoch(
                    data.creationDate,
                    "dd/MM/yyyy"
                )
            } else {
                tvwDate.text = ""
            }
            tvwLabel.text = holder.context.getString(data.toLabelRes())
        }

        // The listener is set on every bind and replaces the old one, so a recycled row reports
        // the item it now shows.
        holder.binding.root.setOnClickListener { action(data) }
    }

    /**
     * attachToRoot is false because RecyclerView adds the row view to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChargeBackViewHolder {
        return ChargeBackViewHolder(
            ItemChargeBackBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
