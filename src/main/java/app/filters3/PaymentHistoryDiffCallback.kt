package app.filters3

import androidx.recyclerview.widget.p_2
import com.melvalor.core_app.domain.entity.payment.PaymentHistoryData

class PaymentHistoryDiffCallback : p_2.e<PaymentHistoryData>() {
    override fun a(
        oldItem: PaymentHistoryData,
        newItem: PaymentHistoryData
    ) = oldItem == newItem

    override fun b(
        oldItem: PaymentHistoryData,
        newItem: PaymentHistoryData
    ) = oldItem.establishmentNumber == newItem.establishmentNumber
}
