/*
 * Tells the differ how to match payment history entries between lists: identity by establishment
 * number, content by full equality.
 */
package app.filters3

import androidx.recyclerview.widget.DiffUtil
import com.melvalor.core_app.domain.entity.payment.PaymentHistoryData

class PaymentHistoryDiffCallback : DiffUtil.ItemCallback<PaymentHistoryData>() {
    override fun areContentsTheSame(
        oldItem: PaymentHistoryData,
        newItem: PaymentHistoryData
    ) = oldItem == newItem

    /**
     * Two entries sharing an establishmentNumber count as one row, so a change between them
     * becomes an in-place update.
     */
    override fun areItemsTheSame(
        oldItem: PaymentHistoryData,
        newItem: PaymentHistoryData
    ) = oldItem.establishmentNumber == newItem.establishmentNumber
}
