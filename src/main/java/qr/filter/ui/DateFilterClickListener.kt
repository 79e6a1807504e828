/*
 * Opens a date range picker when the date filter field is tapped and wires its confirm button
 * through DateSelectionListener to DateRangeSelectedAction. Each end of the initial selection
 * comes from the range already written in the field, else from the item's stored date, else from
 * the holder's creation instant. The selectable window runs from maxRangeDays before that instant
 * up to it, and the picker is kept on the holder.
 */
package qr.filter.ui

import android.view.View
import androidx.fragment.app.FragmentManager
import app.filter.date.FilterDatePickerFactory
import com.melvalor.ecommerce_qr.paymentqr.filters.models.WeldaNiaSealedClass
import java.time.temporal.ChronoUnit

class DateFilterClickListener(
    private val holder: WeldaNiaAdapter.DateFilterViewHolder,
    private val item: WeldaNiaSealedClass.WeldaNiaDate,
    private val parentManager: FragmentManager,
    private val adapter: WeldaNiaAdapter
) : View.OnClickListener {
    override fun onClick(view: View?) {
        holder.datePicker = FilterDatePickerFactory.buildFilterDatePicker(
            holder.getSelectedRange()?.first ?: item.dateFrom
            ?: holder.createdAt.toEpochMilli(),
            holder.getSelectedRange()?.second ?: item.dateTo
            ?: holder.createdAt.toEpochMilli(),
            holder.createdAt.minus(
                holder.maxRangeDays,
                ChronoUnit.DAYS
            ).toEpochMilli(),
            holder.createdAt.toEpochMilli()
        )
        holder.datePicker.show(parentManager, "date picker")
        holder.datePicker.addOnPositiveButtonClickListener(
            DateSelectionListener(
                DateRangeSelectedAction(
                    holder,
                    item,
                    adapter
                )
            )
        )
    }
}
