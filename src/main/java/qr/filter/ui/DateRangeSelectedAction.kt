/*
 * Handles a confirmed date range by writing both ends as dd/MM/yy text into the field and storing
 * the text and millis on the item. It then reports the item and its position through the adapter's
 * action. The "start - end" text it builds is what getSelectedRange later splits on the hyphen. A
 * null selection or a null end changes nothing.
 */
package qr.filter.ui

import androidx.core.util.Pair
import com.melvalor.ecommerce_qr.paymentqr.filters.models.WeldaNiaSealedClass
import app.ui2.DateUtils2

class DateRangeSelectedAction(
    private val holder: WeldaNiaAdapter.DateFilterViewHolder,
    private val item: WeldaNiaSealedClass.WeldaNiaDate,
    private val adapter: WeldaNiaAdapter
) :
    (Any?) -> Unit {
    override fun invoke(dateRange: Any?) {
        (dateRange as Pair<Long, Long>?)?.let { selection ->
            val startMillis = selection.first
            val endMillis = selection.second

            if (startMillis != null && endMillis != null) {
                val formattedStartDate = DateUtils2.formatMillis(startMillis, "dd/MM/yy")
                val formattedEndDate = DateUtils2.formatMillis(endMillis, "dd/MM/yy")

                val stringDate = "$formattedStartDate - $formattedEndDate"

                holder.binding.tiDatePicker.setText(stringDate)

                item.stringDate = stringDate
                item.dateTo = endMillis
                item.dateFrom = startMillis

                adapter.action(item, holder.bindingAdapterPosition)
            }
        }
    }
}
