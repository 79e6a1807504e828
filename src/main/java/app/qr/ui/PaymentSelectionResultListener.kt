/*
 * Handles what a filter selector returns to the payment selection fragment, reading the chosen
 * QrFilterdData under "resultFilter" and ignoring a missing or empty one. A sale-point result
 * rebuilds the checkout list, resets the QR choice, shows the name and posts QrIntentStart. Any
 * other request key selects a QR name.
 */
package app.qr.ui

import android.os.Bundle
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_qr.paymentqr.salePoint.PaymentSelectionQrFragment
import com.dorvelor.mobile.comercios.domain.entity.qr.QrFilterdData
import app.qr.state.QrIntent
import app.ui2.capitalizeWords
import app.ui2.empty

/**
 * Listener para resultados de filtros de sucursal y checkout.
 */
internal class PaymentSelectionResultListener(
    private val fragment: PaymentSelectionQrFragment
) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {
        val result = bundle.getParcelable<QrFilterdData>(
            "resultFilter"
        )

        if (result != null)
            when (requestKey) {
                "qrFragmentFilterBranc" -> {
                    if (!result.isEmpty) {
                        with(fragment) {
                            // Rebuild the checkout list from the point of sale whose tempId matches the selection
                            val pointSale = args.listMultiQr.firstOrNull {
                                // tempId is compared through toString against the String id; with
                                // no match, the checkout list is simply left empty.
                                it.tempId.toString() == result.id
                            }
                            viewModel.apply {
                                if (pointSale != null) {
                                    // A fresh list drops the checkouts of any earlier sale point,
                                    // and the selection is reset to empty strings so a QR from
                                    // that sale point does not stay chosen.
                                    filteredBranchList = ArrayList()
                                    this.selectBranch(
                                        branchName = String.empty(),
                                        idQr = String.empty()
                                    )
                                    for (checkout in pointSale.checkouts) {
                                        // Each checkout yields one item, with a null staticQrId or
                                        // name replaced by an empty string.
                                        filteredBranchList.add(
                                            QrFilterdData(
                                                checkout.staticQrId ?: String.empty(),
                                                checkout.name ?: String.empty()
                                            )
                                        )
                                    }
                                } else {
                                    filteredBranchList = ArrayList()
                                }
                            }
                            // The QR name field is cleared to match the reset selection.
                            binding.edtQrName.text?.clear()
                            binding.txtSalePoint.text = result.name.capitalizeWords()
                            viewModel.apply {
                                // checkSelected keeps the raw id paired with the capitalized name
                                // shown in txtSalePoint.
                                checkSelected =
                                    QrFilterdData(
                                        result.id,
                                        result.name.capitalizeWords()
                                    )
                                qrEvents.postValue(
                                    LiveDataEvent(QrIntent.QrIntentStart)
                                )
                            }
                        }
                    }
                }

                else -> {
                    if (!result.isEmpty) {
                        fragment.apply {
                            // The raw name fills the QR name field, and together with the id it
                            // becomes the selected branch in the view model.
                            binding.edtQrName.setText(
                                result.name
                            )
                            viewModel.selectBranch(
                                branchName = result.name,
                                idQr = result.id
                            )
                        }
                    }
                }
            }
    }
}
