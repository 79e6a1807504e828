/*
 * Interprets fragment results for four screens by casting the stored owner and payload to what the
 * matching branch expects. Integer results use 0 to retry or continue and 2 to leave the screen;
 * the dialog branch reads a boolean instead.
 */
package selvalin.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.navigation.fragment.findNavController
import com.melvalor.core_app.base.BaseFragment
import com.melvalor.ecommerce_customer_service.government_plan.SelvaLinFormFragment
import com.melvalor.ecommerce_financial.establishments.ZenroVioEstablishmentDialog
import com.melvalor.ecommerce_financial.establishments.ZenroVioEstablishmentDialog.Companion.setLoading
import com.melvalor.ecommerce_qr.paymentqr.edit.EditQrFormFragment
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.edit.HumanProfileEditFragment
import utils.openStoreRating
import vallador.EmptyCallback

// The type selects which screen's result handling runs
class FragmentResultHandler : FragmentResultListener {
    private val type: Int
    private val owner: Fragment
    private val payload: Any

    /**
     * Serves every type except 1. The type, owner and payload must agree with what that type's
     * branch expects, or its casts throw ClassCastException.
     */
    constructor(type: Int, fragment: BaseFragment<*, *>, payload: Any) {
        this.type = type
        this.owner = fragment
        this.payload = payload
    }

    /**
     * The dialog form fixes the type at 1 and keeps the dismiss callback as the payload.
     */
    constructor(dialog: ZenroVioEstablishmentDialog, dismissInvoker: () -> Unit) {
        this.type = 1
        this.owner = dialog
        this.payload = dismissInvoker
    }

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (type) {
            0 -> {
                val action = payload as () -> Unit
                val fragment = owner as SelvaLinFormFragment
                // Bundle.getInt returns 0 for a missing key, so a bundle without this value runs
                // the action. Results other than 0 and 2 do nothing.
                val result = bundle.getInt(requestKey)
                if (result == 0) {
                    action()
                } else if (result == 2) {
                    fragment.parentActivity?.onBackPressed()
                }
            }
            1 -> {
                val dialog = owner as ZenroVioEstablishmentDialog
                val dismissInvoker = payload as () -> Unit
                // Loading is cleared first in either case. A missing boolean reads as false and
                // dismisses the dialog, and a true result opens the store rating only while the
                // dialog has an activity.
                dialog.setLoading(false)
                if (bundle.getBoolean(requestKey)) {
                    val activity = dialog.activity
                    if (activity != null) {
                        val context = dialog.requireContext()
                        context.openStoreRating(activity, EmptyCallback)
                    }
                } else {
                    dismissInvoker()
                }
            }
            2 -> {
                val errorType = payload as String
                val fragment = owner as EditQrFormFragment
                val result = bundle.getInt(requestKey)
                if (result == 0) {
                    // Only these two strings pick a dedicated retry. Any other error type with
                    // result 0 just pops back, the same as result 2.
                    if (errorType == "error_bank") {
                        fragment.onBankErrorRetry()
                    } else if (errorType == "error_editing") {
                        fragment.onEditingErrorRetry()
                    } else {
                        fragment.findNavController().popBackStack()
                    }
                } else if (result == 2) {
                    fragment.findNavController().popBackStack()
                }
            }
            else -> {
                // Any other type, such as 3, treats the owner as the profile edit screen and the
                // payload as a retry callback.
                val tryEvent = payload as () -> Unit
                val fragment = owner as HumanProfileEditFragment
                val result = bundle.getInt(requestKey)
                if (result == 0) {
                    tryEvent()
                } else if (result == 2) {
                    fragment.findNavController().popBackStack()
                }
            }
        }
    }
}
