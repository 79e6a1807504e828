/*
 * Drives CreateQrFormFragment from the registration view model's form events: loading overlay,
 * error screen, navigation and auto-filled choices. Each content is cast to ServiceResult and
 * tested in a fixed if-else chain, so the first matching type wins. On Open, rubric, bank and
 * account are preselected in that order when only one option exists, writing into the view model's
 * selectedDetail and locking the matching inputs. On NavigateToFilter it opens the selector and
 * registers FilterResultListener2 to receive the pick.
 */
package app.qr.establishment

import androidx.navigation.fragment.findNavController
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.navigation.ActionOnlyNavDirections
import app.paymentqr.RegisterQrViewModel
import app.qr.state.PointSalesState
import app.ui2.setVisibleOrGone
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_qr.paymentqr.RegisterQrActivity
import com.melvalor.ecommerce_qr.paymentqr.create.CreateQrFormFragment
import com.dorvelor.mobile.comercios.R
import databinding.FragmentCreateQrFormBinding
import ui.base.ServiceResult

class CreateQrFormObserver(private val fragment: CreateQrFormFragment) : (LiveDataEvent<*>) -> Unit {

    override fun invoke(event: LiveDataEvent<*>) {
        // The overlay is hidden first on every event, so any state but Initial ends a loading
        // phase; null content stops here.
        fragment.hideLoading()
        val content = event.getContent() as ServiceResult?
        if (content != null) {
            if (content is ServiceResult.Initial) {
                // Initial re-shows the loading dialog and returns, leaving the overlay up until
                // the next event.
                fragment.showLoading(fragment.parentFragmentManager)
                return
            } else if (content is PointSalesState.ResultRegistration) {
                val branch = content.result.branch
                val args = fragment.args
                val branchToPass = branch
                // From step one, the caller only needs a true flag under "newSellPoint" and the
                // flow returns to the branch name list; otherwise the success message resource id
                // goes under "newQR" and the created-QR list opens for the registered branch.
                if (args.isFromStepOne) {
                    fragment.setFragmentResult(
                        "newSellPoint",
                        bundleOf("newSellPoint" to true),
                    )
                    fragment.findNavController().navigate(
                        ActionOnlyNavDirections(R.id.go_to_fragmentListBranchNames)
                    )
                } else {
                    fragment.setFragmentResult(
                        "newQR",
                        bundleOf("newQR" to R.string.qr_registration_success_msg),
                    )
                    fragment.findNavController().navigate(
                        CreateQrFormFragmentDirections.GoToFragmentQrlistCreated(branchToPass)
                    )

                }
            } else if (content is PointSalesState.Open) {
                // Preselect the rubric, bank and account when there is only one option to choose from
                with(fragment.viewModel) {
                    // singleOrNull is non-null only with exactly one non-null business area; with
                    // zero or several, the rubric is left for the user and its label and input
                    // stay visible.
                    val singleDefined =
                        selectedRubric?.businessAreas?.singleOrNull()
                    if (singleDefined != null) {
                        selectedRubric?.businessAreas?.let {
                            selectedDetail.also { registration ->
                                registration.rubricName =
                                    it.first().businessAreaName
                                registration.rubricId =
                                    it.first().businessAreaCode

                            }
                        }

                        (fragment.binding as FragmentCreateQrFormBinding).apply {
                            rubricLabel.setVisibleOrGone(false)
                            tilSelectedRubric.setVisibleOrGone(false)
                        }

                        fragment.updateContinueButton()
                    }
                    with(findSelectedBusinessArea()) {
                        // Runs after the rubric step has written into selectedDetail; with exactly
                        // one bank, its name and code are stored and shown and the bank input is
                        // disabled.
                        val singleBankSel =
                            banks.singleOrNull()
                        if (singleBankSel != null) {
                            findSelectedBusinessArea().banks.let { banks ->
                                selectedDetail.also { registration ->
                                    registration.bankName =
                                        banks.first().bankName
                                    registration.bankCode =
                                        banks.first().bankCode
                                }
                            }
                            val selectedBankName = fragment.viewModel.selectedDetail.bankName
                            (fragment.binding as FragmentCreateQrFormBinding).apply {
                                bankField.setText(selectedBankName)
                                tilSelectedBank.isEnabled = false
                            }
                            fragment.updateContinueButton()
                        }

                    }

                    val accountList =
                        findSelectedBank().accounts.map { account ->
                            account.cbu
                        }
                    // True only for exactly one account with a non-null cbu; two accounts, or one
                    // with a null cbu, leave the account input editable.
                    val hasSingleAccount = accountList.singleOrNull() != null
                    if (hasSingleAccount) {
                        findSelectedBank().accounts.first().cbu.let { accountCbu ->
                            selectedDetail.cbu =accountCbu
                        }
                    }
                    if (hasSingleAccount) {
                        val cbu = fragment.viewModel.selectedDetail.cbu
                        (fragment.binding as FragmentCreateQrFormBinding).apply {
                            cbuField.setText(cbu)
                            tilSelectedCbu.isEnabled = false
                        }
                        fragment.viewModel.selectedDetail.cbu= cbu
                        fragment.updateContinueButton()
                    }
                }
            } else if (content is PointSalesState.Reset) {
                fragment.showLoadError()
            } else if (content is PointSalesState.StatusRegistration) {
                val enable = content.status
                // Only a false status acts: the hosting RegisterQrActivity shows the failed result
                // message; a null parent activity skips it.
                if (!enable) {
                    (fragment.parentActivity as RegisterQrActivity?)?.showResultMessage(false)
                }
            } else if (content is ServiceResult.Success) {
                // A plain Success lands on the same load error screen as Reset.
                fragment.showLoadError()
            } else if (content is PointSalesState.NavigateToFilter) {
                val elements = content.data
                val key = content.keyDialog
                val needRemove = false
                val title = content.title
                fragment.findNavController().navigate(
                    CreateQrFormFragmentDirections.GoToFragmentFilterSelector(
                        fragment.getString(title),
                        elements.toTypedArray(),
                        key
                    )
                )
                (fragment.toolbarViewModel as RegisterQrViewModel).setTitle("", needRemove)
                // Keyed by the same dialog key handed to the selector, so its result reaches
                // FilterResultListener2; registering again for a key replaces the earlier
                // listener.
                fragment.setFragmentResultListener(key, FilterResultListener2(fragment))
            } else {
                // Any other content only hides the overlay, already hidden above.
                fragment.hideLoading()
            }
        }
    }
}
