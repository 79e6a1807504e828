/*
 * Orders payment method models by their value field through compareValues, which places a null
 * value before any non-null one.
 */
package app.qr.support

import payment.model.PaymentMethodModel
import kotlin.comparisons.compareValues

class ValueComparator<T : PaymentMethodModel> : java.util.Comparator<T> {
    override fun compare(map1: T, map2: T): Int {
        return compareValues(map1.value,map2.value)
    }
}
