/*
 * Applies a choice returned by the filter selector to the QR form, chosen by the request key that
 * opened it. Choices cascade: a new rubric clears bank and account, a new bank clears the account,
 * so selectedDetail never keeps a pick made under an earlier parent.
 */
package app.qr.establishment

import android.os.Bundle
import com.melvalor.ecommerce_qr.paymentqr.create.CreateQrFormFragment
import com.dorvelor.mobile.comercios.domain.entity.qr.QrFilterdData
import databinding.FragmentCreateQrFormBinding

class FilterResultListener2(private val fragment: CreateQrFormFragment) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {
        // A missing "resultFilter" parcel ends handling without rechecking the Continue button; an
        // unknown request key also does nothing.
        val result = bundle.getParcelable<QrFilterdData>("resultFilter")
        if (result != null) {
            when (requestKey) {
                "key_cbu" -> {
                    if (!result.isEmpty()) {
                        fragment.viewModel.selectedDetail.cbu = result.name
                        (fragment.binding as FragmentCreateQrFormBinding).cbuField.setText(result.name)
                    }
                    // The button is rechecked even when the returned result is empty.
                    fragment.updateContinueButton()
                }

                "key_bank" -> {
                    if (!result.isEmpty()) {
                        (fragment.binding as FragmentCreateQrFormBinding).apply {
                            bankField.setText(result.name)
                            // Cleared in both the view and selectedDetail, since the earlier
                            // account belonged to the previous bank.
                            cbuField.text?.clear()
                            fragment.viewModel.selectedDetail.also {
                                it.bankName = result.name
                                it.bankCode = result.id
                                it.cbu =""
                            }

                        }
                    }
                    fragment.updateContinueButton()
                }

                "key_item" -> {
                    if (!result.isEmpty()) {
                        (fragment.binding as FragmentCreateQrFormBinding).apply {
                            rubricField.setText(result.name)
                            bankField.text?.clear()
                            cbuField.text?.clear()
                            fragment.viewModel.selectedDetail.also {
                                it.rubricName= result.name
                                it.rubricId= result.id
                                it.bankCode =""
                                it.bankName =""
                                it.cbu =""
                            }
                        }
                    }
                    fragment.updateContinueButton()
                }
            }
        }
    }
}
