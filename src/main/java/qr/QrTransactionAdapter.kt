/*
 * Binds QrTransactionData to the same item_qr row layout as the online history list. Here the
 * payment method id is an integer, and the date and amount may be null. A click callback passes
 * the tapped row's data to the caller, and every bind plays the same slide-in animation.
 */
package qr

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.cardbrand.CardBrandImageLoader
import app.ui2.DateUtils2
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.qr.QrTransactionData
import databinding.ItemQrBinding
import format.currency.CurrencyFormat

/**
 * onItemClick receives the item that was bound to the tapped row.
 */
class QrTransactionAdapter(private val onItemClick: (QrTransactionData) -> Unit) :
    RecyclerView.Adapter<QrTransactionAdapter.QrTransactionViewHolder>() {

    /**
     * The caller replaces this whole list and must then call a notify method for the rows to
     * update.
     */
    var items: List<QrTransactionData> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QrTransactionViewHolder {
        val binding = ItemQrBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return QrTransactionViewHolder(binding)
    }
    inner class QrTransactionViewHolder(val binding: ItemQrBinding) : RecyclerView.ViewHolder(binding.root) {
        val context = binding.root.context
    }
    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: QrTransactionViewHolder, position: Int) {
        val itemData = items[position]
        val binding = holder.binding
        // A null installments value becomes 0 before it reaches installmentsLabel.
        val installments = itemData.installments?.toInt() ?: 0
        binding.tvPaymentHistorySellPoint.text = itemData.branch.toString()
        // A null id skips this whole block, so the brand icon keeps whatever the view already
        // holds.
        itemData.paymentMethodId?.let {
            // 0 shows the default card and 112 ("112".toInt()) shows the immediate-payment icon.
            // Any other id goes through brandNameRes and CardBrandImageLoader.
            when (it) {
                0 -> binding.imvPaymentHistoryBrandIcon.setImageResource(R.drawable.ic_card_default)
                "112".toInt() -> binding.imvPaymentHistoryBrandIcon.setImageResource(R.drawable.ic_immediate_payment)
                else -> {
                    val cardBrandLoader = CardBrandImageLoader()
                    val brandName =
                        holder.context.getString(brandNameRes(it.toInt()))
                    cardBrandLoader.loadBrandLogo(brandName, binding.imvPaymentHistoryBrandIcon)
                }
            }
        }
        // A blank or null date shows no date text on this recycled view.
        itemData.transactionDate?.takeIf { it.isNotBlank() }
            ?.let { SellPlanData ->
                val formattedDate = DateUtils2.formatUtcEpoch(SellPlanData, "dd/MM/yyyy")
                binding.tvPaymentHistoryDate.text = formattedDate
            } ?: run { binding.tvPaymentHistoryDate.text = "" }
        binding.imvPaymentHistoryStatusIcon.setImageDrawable(
            ContextCompat.getDrawable(holder.context, statusIconRes(itemData.status))
        )
        // A null amount sets null text, which a TextView shows as empty.
        binding.tvPaymentHistoryAmount.text = itemData.amount?.let { CurrencyFormat.formatCurrency(it) }
        binding.tvPaymentHistoryInstallments.text =
            installmentsLabel(holder.context, installments, itemData.paymentMethodId?.toInt() ?: 0)
        // The listener is set again on every bind, so a recycled row reports the item bound to it
        // now.
        holder.binding.root.setOnClickListener {
            onItemClick.invoke(itemData)
        }
        // Slide the row in from above
        val animator = ObjectAnimator.ofFloat(holder.itemView as ConstraintLayout, "translationY", -100f, 0f)
        // As in the online list, the row slides down 100 px into place over 500 ms on each bind.
        animator.duration = 500L
        animator.start()
    }
}
