/*
 * Turns preview state events into screen updates. Loading is hidden on every event, and then the
 * content decides what happens. Null does nothing. The initial result shows loading again. Preview
 * data toggles the edit mode button and replaces the adapter's items. Any other result opens an
 * error dialog with a retry button and a try-later link.
 */
package compliance.ui

import app.binding.MyDataBinding
import app.dialog.DialogContent
import app.dialog.TemplateDialog
import app.state.PreviewState
import app.ui2.setVisibleOrGone
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.mydata.ComplianceDataRootFragment
import ui.base.ServiceResult

class ComplianceStateObserver(private val fragment: ComplianceDataRootFragment) :
    (LiveDataEvent<*>) -> Unit {
    override fun invoke(previewStateEvent: LiveDataEvent<*>) {
        // Because loading is hidden first, the Initial branch is the only one that leaves loading
        // on screen after the event.
        fragment.hideLoading()
        // Content that is not a ServiceResult makes this cast throw ClassCastException.
        when (val featureResult: ServiceResult? = previewStateEvent.getContent() as ServiceResult?) {
            null -> {} // Do nothing
            ServiceResult.Initial.instance -> {
                fragment.showLoading(fragment.parentFragmentManager)
            }

            is PreviewState.PreviewData -> {
                with(fragment.binding as MyDataBinding) {
                    // When isShowNextButton is false, the button is gone rather than only
                    // invisible.
                    goEditModeBtn.setVisibleOrGone(isShown = featureResult.isShowNextButton)
                }
                fragment.adapter.updateItems(featureResult.previews)
            }

            else -> {
                // Failures and every result other than the two above end here, and the dialog is
                // shown in the child fragment manager.
                TemplateDialog.Factory.newInstance(
                    DialogContent.Builder().also {
                        it.iconDialog = R.drawable.ic_close_red
                        it.titleText = fragment.getString(R.string.error_generic_title)
                        it.descriptionText =
                            fragment.getString(R.string.compliance_error_documentation)
                        it.setBtnPrimary(fragment.getString(R.string.error_try_again))
                        it.textLinkString = fragment.getString(R.string.try_later)
                    }.build(), "key_dialog"
                ).showDialog(fragment.childFragmentManager)
            }
        }
    }

}
