/*
 * Handles a fragment result in one of two ways, chosen by mode. Modes 0, 1 and 2 read a boolean
 * answer and either start the store-rating flow or run the dismiss callback held in argument. Mode
 * 3 and every other value show loading and start a LoginStartupLoader, with argument as the
 * previous user register. Each branch casts both the fragment and argument, so a mode paired with
 * the wrong screen or argument type throws ClassCastException.
 */
package app.payment.shared

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import utils.openStoreRating
import com.melvalor.core_app.base.BaseFragment
import com.melvalor.ecommerce_lp.paymentbutton.shared.PaymentSharedFragment
import com.melvalor.home.di.balance.LiquidationFragment
import com.melvalor.home.di.balance.details.BalanceDetailsFragment
import com.dorvelor.mobile.comercios.features.authentication.login.LoginFragment
import com.dorvelor.mobile.comercios.features.authentication.login.LoginPasswordFragment
import login.LoginStartupLoader

// Fragment result listener shared by several screens; [mode] selects the screen and [argument] holds its extra value.
class FragmentResultHandler(
    private val mode: Int,
    private val fragment: BaseFragment<*, *>,
    private val argument: Any
) : FragmentResultListener {
    override fun onFragmentResult(key: String, bundle: Bundle) {
        when (mode) {
            0 -> {
                fragment as PaymentSharedFragment
                val dismissInvoker = argument as () -> Unit
                // A true result under the request key goes through openStoreRating with the dismiss
                // callback; false or an absent key dismisses at once.
                if (bundle.getBoolean(key)) {
                    val activity = fragment.activity
                    // When the fragment is detached and has no activity, neither the rating flow
                    // nor the dismiss callback runs.
                    if (activity != null) {
                        fragment.requireContext().openStoreRating(activity, dismissInvoker)
                    }
                } else {
                    dismissInvoker()
                }
            }
            1 -> {
                // Same flow as mode 0, for LiquidationFragment.
                fragment as LiquidationFragment
                val dismissInvoker = argument as () -> Unit
                if (bundle.getBoolean(key)) {
                    val activity = fragment.activity
                    if (activity != null) {
                        fragment.requireContext().openStoreRating(activity, dismissInvoker)
                    }
                } else {
                    dismissInvoker()
                }
            }
            2 -> {
                // Same flow again, for BalanceDetailsFragment.
                fragment as BalanceDetailsFragment
                val dismissInvoker = argument as () -> Unit
                if (bundle.getBoolean(key)) {
                    val activity = fragment.activity
                    if (activity != null) {
                        fragment.requireContext().openStoreRating(activity, dismissInvoker)
                    }
                } else {
                    dismissInvoker()
                }
            }
            3 -> {
                fragment as LoginFragment
                val previousUserRegister = argument as String
                // Loading is shown synchronously, before the loader coroutine is launched.
                fragment.showLoading(fragment.parentFragmentManager)
                fragment.loginViewModel.apply {
                    // The loader runs in the login view model's viewModelScope, so it is cancelled
                    // when that view model is cleared, not with the fragment's view; this@apply
                    // passes the view model itself to the loader.
                    viewModelScope.launch { with(LoginStartupLoader(previousUserRegister, this@apply)) { load() } }
                }
            }
            else -> {
                // Every mode other than 0 to 3 lands here, so it must come with a
                // LoginPasswordFragment and a String argument.
                fragment as LoginPasswordFragment
                val previousUserRegister = argument as String
                fragment.showLoading(fragment.parentFragmentManager)
                fragment.loginViewModel.apply {
                    viewModelScope.launch { with(LoginStartupLoader(previousUserRegister, this@apply)) { load() } }
                }
            }
        }
    }
}
