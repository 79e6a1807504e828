/*
 * Binds a list of QrOnlineData to item_qr rows for a RecyclerView. Each row gets the sell point
 * text, a brand icon chosen from the string payment method id, a formatted date, a status icon, a
 * currency amount and an installments label. Every bind ends with a slide-in animation.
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
import com.dorvelor.mobile.comercios.domain.entity.qr.QrOnlineData
import databinding.ItemQrBinding
import format.currency.CurrencyFormat

class QrOnlineHistoryAdapter : RecyclerView.Adapter<QrOnlineHistoryAdapter.QrOnlineViewHolder>() {

    /**
     * The caller replaces this whole list and must then call a notify method, because assigning it
     * does not refresh the rows.
     */
    var items: List<QrOnlineData> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QrOnlineViewHolder {
        val binding = ItemQrBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return QrOnlineViewHolder(binding)
    }
    inner class QrOnlineViewHolder(val binding: ItemQrBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Kept so onBindViewHolder can look up strings and drawables for this row.
         */
        val context = binding.root.context
    }
    override fun getItemCount(): Int {
        return items.size
    }
    override fun onBindViewHolder(holder: QrOnlineViewHolder, position: Int) {
        val itemData = items[position]
        val binding = holder.binding
        // A null or empty installments value becomes 0, so "3" gives 3 and "" gives 0.
        val installments = itemData.installments?.takeIf { it.isNotEmpty() }?.toInt() ?: 0
        binding.tvPaymentHistorySellPoint.text = itemData.sellPoint.toString()

        // A null id shows the default card and "112" shows the immediate-payment icon. Any other
        // id is parsed to Int, turned into a string resource by brandNameRes, and loaded as a logo
        // by CardBrandImageLoader.
        when (itemData.paymentMethodId) {
            null -> {
                binding.imvPaymentHistoryBrandIcon.setImageResource(R.drawable.ic_card_default)
            }
            "112" -> {
                binding.imvPaymentHistoryBrandIcon.setImageResource(R.drawable.ic_immediate_payment)
            }
            else -> {
                // The let only smart-casts the nullable property, since the null case is handled
                // above.
                itemData.paymentMethodId?.let { paymentMethodId ->
                    val cardBrandLoader = CardBrandImageLoader()
                    val brandName = holder.context.getString(
                        brandNameRes(paymentMethodId.toInt())
                    )
                    cardBrandLoader.loadBrandLogo(brandName, binding.imvPaymentHistoryBrandIcon)
                }
            }
        }

        // A row with a blank date shows no date text on this recycled
        // view.
        if (itemData.createdAt.isNotBlank()) {
            // createdAt is handed to DateUtils2.formatUtcEpoch with the day/month/year pattern.
            val formattedDate =
                DateUtils2.formatUtcEpoch(itemData.createdAt, "dd/MM/yyyy")
            binding.tvPaymentHistoryDate.text = formattedDate
        } else {
            binding.tvPaymentHistoryDate.text = ""
        }

        // statusIconRes maps the payment status to a drawable resource, which ContextCompat
        // resolves against this row's theme.
        binding.imvPaymentHistoryStatusIcon.setImageDrawable(
            ContextCompat.getDrawable(
                holder.context,
                statusIconRes(itemData.paymentStatus)
            )
        )

        binding.tvPaymentHistoryAmount.text = CurrencyFormat.formatCurrency(itemData.amount)

        // The id is parsed again here, and a null id passes 0 to installmentsLabel.
        binding.tvPaymentHistoryInstallments.text = installmentsLabel(
            holder.context,
            installments,
            itemData.paymentMethodId?.toInt() ?: 0
        )

        // Slide the row in from above
        val animator = ObjectAnimator.ofFloat(holder.itemView as ConstraintLayout, "translationY", -100f, 0f)
        // The animation runs on every bind, including rebinds of recycled rows while scrolling.
        // Each time, the row moves from 100 px above its place down to its place over half a
        // second.
        animator.duration = 500L
        animator.start()
    }

}
