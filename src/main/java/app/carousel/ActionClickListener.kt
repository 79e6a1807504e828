/*
 * Routes a row click by its id to a typed call of the stored action.
 */
package app.carousel

import android.view.View
import com.melvalor.core_app.domain.entity.payment.PaymentHistoryData

/**
 * Row click listener of the lists; [id] picks what the click does with [action] and [data]
 * (4: a payment history row hands its link to the action).
 */
class ActionClickListener(
    private val id: Int,
    private val action: Any,
    private val data: Any
) : View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        when (id) {
            // Unchecked casts: with id 4, action must be a function of PaymentHistoryData and data
            // such a row, or the click throws ClassCastException; other ids do nothing.
            4 -> (action as (PaymentHistoryData) -> Unit)(data as PaymentHistoryData)
        }
    }
}
