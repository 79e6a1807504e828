/*
 * Reacts to LiveDataEvents for the generated-QR fragment by hiding the loading indicator, then
 * branching on the ServiceResult the event carries. A QR-with-plans result fills in the amount,
 * decodes the base64 QR image and, when plans exist, shows the plan label and list. A refresh
 * result navigates to the QR result screen. A back result logs the cancellation error and shows a
 * warning dialog. Initial shows the loading again, while Success and Error both show the generic
 * error dialog.
 */
package app.qrpayment.generate

import ui.base.ServiceResult
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_qr.paymentqr.generateQr.GeneratedQrPaymentFragment
import app.dialog.DialogContent
import app.dialog.TemplateDialog
import app.ui2.decodeBase64Bitmap
import app.ui2.setVisibleOrGone
import databinding.FragmentQrBinding
import app.qr.state.QrBackAction
import app.qr.state.QrRefreshAction
import app.qr.state.ShowQrWithPlans
import app.qr.analytics.QrAnalyticsEvents
import com.dorvelor.mobile.comercios.R

class QrEventObserver(
    private val fragment: GeneratedQrPaymentFragment,
) : (LiveDataEvent<*>) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(event: LiveDataEvent<*>) {
        // Loading is hidden before every branch, so the Initial branch immediately shows it again.
        fragment.hideLoading()
        // If the content is null, nothing happens beyond hiding the loading. Content of any type
        // other than ServiceResult makes this cast throw ClassCastException.
        when (val result = event.getContent() as ServiceResult?) {
            null -> Unit
            is ShowQrWithPlans -> {
                (fragment.binding as FragmentQrBinding).txtQrAmount.text = fragment.args.amount
                (fragment.binding as FragmentQrBinding).imgQr.setImageBitmap(result.qrCode.decodeBase64Bitmap())

                // With an empty plan list, the label keeps its current visibility and the adapter
                // receives no plans.
                if (result.planList.isNotEmpty()) {
                    (fragment.binding as FragmentQrBinding).txtPlanLabel.setVisibleOrGone(true)
                    fragment.plansAdapter.submitPlans(result.planList)
                }
            }
            is QrRefreshAction -> fragment.navigateToQrResult(true)
            is QrBackAction -> {
                // The error event is logged before the dialog is built, with no follow-up action.
                fragment.paymentViewModel.logGoogleAnalytics(QrAnalyticsEvents.qrChargeCancelledError.event(), null)
                // This dialog goes on the child fragment manager under key_dialog, while the
                // Initial branch shows loading on the parent manager.
                TemplateDialog.Factory
                    .newInstance(
                        DialogContent.Builder()
                            .apply {
                                setIconDialog(R.drawable.ic_close_red)
                                setTitleText(
                                    fragment.getString(R.string.qr_cancel_intention_error_title)
                                )
                                setDescriptionText(
                                    fragment.getString(R.string.qr_cancel_intention_error_subtitle)
                                )
                                setBtnPrimary(
                                    fragment.getString(R.string.qr_cancel_intention_error_understand_button)
                                )
                                // The disclaimer adds a warning-styled block with its own
                                // background, icon, tint and text.
                                setDisclaimer(
                                    disclaimer = DialogContent.Disclaimer(
                                        background = R.color.warning_bg_weak,
                                        icon = R.drawable.ic_warning_default,
                                        iconTint = R.color.warning_ic,
                                        description = fragment.getString(R.string.qr_cancel_intention_error_warning)
                                    )
                                )
                            }
                                .build(),
                        "key_dialog"
                    )
                    .showDialog(fragment.childFragmentManager)
            }
            is ServiceResult.Initial -> fragment.showLoading(fragment.parentFragmentManager)
            is ServiceResult.Success -> fragment.showErrorDialog()
            is ServiceResult.Error -> fragment.showErrorDialog()
        }
    }

}
