/*
 * Handles QR screen state events for PaymentQrFragment. It first hides any loading indicator, then
 * takes the event's content and acts on its type. The initial result shows loading, and the
 * tutorial state fills and shows the tutorial pager. The default state either reloads data or
 * applies the selections passed in the navigation arguments. Clear and filtered actions show a
 * warning dialog or the branch list.
 */
package app.qrpayment.generate

import app.qr.state.QrClearAction
import app.qr.state.QrDefaultState
import app.qr.state.QrFilteredAction
import app.qr.state.FenteViaState
import app.qr.ui.QrWarningDialog
import app.ui2.showView
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_qr.paymentqr.generateQr.PaymentQrFragment
import com.dorvelor.mobile.comercios.R
import ui.base.ServiceResult

class QrObserver(
    private val fragment: PaymentQrFragment
) : (LiveDataEvent<ServiceResult>) -> Unit {

    override fun invoke(event: LiveDataEvent<ServiceResult>) {
        fragment.hideLoading()
        // If the content is null, nothing is dispatched, and the loading indicator has already
        // been hidden.
        event.getContent()?.apply {
            when (this) {
                ServiceResult.Initial -> fragment.showLoading(fragment.parentFragmentManager)

                is FenteViaState.ShowTutors -> {
                    // The status bar is dimmed and the pager shown before the tutorials are
                    // submitted. When they finish, HideTutorialsAction restores the screen and
                    // then runs TutorialsFinishedAction.
                    val onDone = TutorialsFinishedAction(fragment)
                    with(fragment) {
                        setStatusBarColor(R.color.black_opacity_75)
                        binding.vpTutors.showView()
                        binding.vpTutors.adapter = adapter
                        adapter.submitTutors(
                            data = tutors,
                            doOnFinish = HideTutorialsAction(this, onDone)
                        )
                    }
                }

                is QrDefaultState -> {
                    val info = fragment.navArgs.value
                    // The selections are applied through updateData only when both came in through
                    // the navigation arguments. If either one is missing, the data is reloaded and
                    // the current pointSalesQr is shown.
                    if (info.checkSelected == null || info.branchSelected == null) {
                        fragment.presenter.loadData()
                        fragment.showBranch(pointSalesQr)
                    } else {
                        fragment.presenter.updateData(
                            info.branchSelected,
                            info.checkSelected
                        )
                    }
                }

                is QrClearAction -> QrWarningDialog().show(
                    fragment.childFragmentManager,
                    QrWarningDialog::class.java.canonicalName
                )

                is QrFilteredAction -> fragment.showBranch(pointSalesQr)

                is ServiceResult.Success -> fragment.showErrorDialog()
                is ServiceResult.Error -> fragment.showErrorDialog()
                else -> Unit
            }
        }
    }
}
