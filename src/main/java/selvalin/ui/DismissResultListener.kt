/*
 * Receives a fragment result and turns its boolean flag into either a store-rating prompt or an
 * immediate dismissal. It reads the Boolean stored under the same key the result arrived with and
 * casts the held fragment according to index. On true it passes dismissInvoker to openStoreRating
 * together with the host activity. On false it calls dismissInvoker directly.
 */
package selvalin.ui

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import utils.openStoreRating
import com.melvalor.core_app.base.BaseFragment
import com.melvalor.ecommerce_customer_service.government_plan.SelvaLinActivity
import com.melvalor.ecommerce_customer_service.government_plan.SelvaLinStateFragment
import com.melvalor.ecommerce_customer_service.paper_input.BeldaNoActivity
import com.melvalor.ecommerce_customer_service.paper_input.BeldaNoFragment

class DismissResultListener(
    private val fragment: BaseFragment<*, *>,
    private val dismissInvoker: () -> Unit,
    private val index: Int
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // Index 0 expects a SelvaLinStateFragment, any other value a BeldaNoFragment; a
        // mismatched fragment throws ClassCastException.
        when (index) {
            0 -> {
                (fragment as SelvaLinStateFragment).apply {
                    // getBoolean returns false when the key is missing, so a result without the
                    // flag takes the dismiss branch.
                    if (result.getBoolean(requestKey)) {
                        (activity as SelvaLinActivity?)?.let {
                            requireContext().openStoreRating(
                                it,
                                dismissInvoker
                            )
                        }
                    } else {
                        dismissInvoker()
                    }
                }
            }
            else -> {
                (fragment as BeldaNoFragment).apply {
                    // This is the same true or false split as index 0, but with BeldaNo types for
                    // the cast.
                    if (result.getBoolean(requestKey)) {
                        (activity as BeldaNoActivity?)?.let {
                            requireContext().openStoreRating(
                                it,
                                dismissInvoker
                            )
                        }
                    } else {
                        dismissInvoker()
                    }
                }
            }
        }
    }

}
