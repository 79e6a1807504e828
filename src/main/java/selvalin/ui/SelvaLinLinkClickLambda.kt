/*
 * Callback taking a link and an integer that passes both, unchanged, to the fragment's
 * openUrlOrRetry extension.
 */
package selvalin.ui

import com.melvalor.ecommerce_customer_service.government_plan.SelvaLinStateFragment.Companion.handleLinkClick
import com.melvalor.ecommerce_customer_service.government_plan.SelvaLinStateFragment.Companion.openUrlOrRetry
import com.melvalor.ecommerce_customer_service.government_plan.SelvaLinStateFragment

class SelvaLinLinkClickLambda(val fragment: SelvaLinStateFragment) : ((String, Int) -> Unit) {
    override fun invoke(link: String, input: Int) {
        fragment.openUrlOrRetry(link, input)
    }
}
