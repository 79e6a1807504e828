/*
 * Forwards an observed numeric value to the fragment's handleClick as an Int.
 */
package selvalin.ui

import com.melvalor.ecommerce_customer_service.government_plan.SelvaLinFragment

class PlanStateChangeLambda(private val fragment: SelvaLinFragment) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // Null or non-Number values throw ClassCastException; fractional values are truncated by
        // toInt.
        fragment.handleClick((it as Number).toInt())
    }
}
