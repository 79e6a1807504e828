/*
 * Reacts to each result event from the commerce-selection view model by updating the
 * RenlaRelDialog it holds. The Initial state hides the list and shows the dialog's helper. Both
 * error types show one retry dialog. A Commerces result fills the list and wires item clicks to
 * CommerceSelectedRef. Finished and AutoSelected both report a "MULTI_CUIT" fragment result to the
 * parent and close the dialog. The helper is closed at the start of every event, so each state
 * other than Initial leaves it hidden.
 */
package app.jalrelor

import androidx.recyclerview.widget.LinearLayoutManager
import utils.showDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import ui.base.ServiceResult
import com.melvalor.core_app.features.renlarel.RenlaRelDialog
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import app.dialog.DialogContent
import app.dialog.TemplateDialog
import app.ui2.hideView
import app.ui2.showView
import app.renlarel.RenlaRelAdapter
import app.decoration.DataDecorator
import app.decoration.DividerDecoration

class CommerceEventRef(val dialog: RenlaRelDialog): (LiveDataEvent<ServiceResult>)-> Unit {

    override fun invoke(event: LiveDataEvent<ServiceResult>) {

        // This runs before the content check, so the helper closes even when the event yields no
        // content.
        if (dialog.helper.isVisible) {
            dialog.helper.dismissAllowingStateLoss()
        }

        // When getContent() returns null, the ?.let skips the whole when block and nothing else
        // changes.
        event.getContent()?.let { result ->

            when (result) {

                is ServiceResult.Initial -> {
                    // The list container stays hidden while the helper is shown under the child
                    // fragment manager, tagged with the dialog class's simple name.
                    dialog.binding.container.hideView()
                    dialog.helper.showDialog(
                        dialog.childFragmentManager,
                        "dialogBaseFragment",
                        RenlaRelDialog::class.java.simpleName
                    )
                }

                is ServiceResult.Error, is ServiceResult.ErrorServices -> {
                    if (dialog.helper.isVisible) {
                        dialog.helper.dismissAllowingStateLoss()
                    }

                    // Both error kinds show the same template dialog, with a close icon, a retry
                    // button and a "try later" link. Its actions are keyed as "key_dialog".
                    val errorDialog = TemplateDialog.newInstance(
                        content = DialogContent.DialogGenericBuilder().apply {
                            this.iconDialog = R.drawable.ic_close_red
                            this.titleText = dialog.getString(R.string.login_recover_password_new_password_error_title)
                            this.descriptionText =
                                dialog.getString(R.string.login_recover_password_new_password_error_text)
                            this.btnPrimary = dialog.getString(R.string.button_error_try_again)
                            this.textLink = dialog.getString(R.string.try_later)
                        }.build(),
                        keyAction = "key_dialog"
                    )
                    errorDialog.showDialog(dialog.childFragmentManager)
                }

                is CommerceEvent.Commerces -> {
                    dialog.binding.container.showView()

                    // The selected CUIT goes to the adapter only when args.alwaysShowDialog is
                    // true. Otherwise the adapter gets null. With alwaysShowDialog false, a single
                    // commerce never arrives here, because fetchCommercesCoroutine sends
                    // AutoSelected instead.
                    val adapter = RenlaRelAdapter(
                        selectedCuit = if( dialog.args.alwaysShowDialog ) {
                                result.selectedCuit
                        } else {
                                null
                        },
                        onItemClick = CommerceSelectedRef(dialog)
                    )

                    // guidelineMiddle is set up as the list view here: a vertical linear layout
                    // manager, the new adapter, and a weak divider inset by the dimen_16 resource
                    // on the left and right.
                    dialog.binding.guidelineMiddle.apply {
                        layoutManager = LinearLayoutManager(dialog.requireContext())
                        this.adapter = adapter
                        this.addItemDecoration(
                            DividerDecoration(
                                DataDecorator.DataDecoratorBuilder().apply {
                                    useWeakDivider()
                                    paddingViews = DataDecorator.PaddingViews(
                                        paddingLeft = resources.getDimension(R.dimen.dimen_16).toInt(),
                                        paddingRight = resources.getDimension(R.dimen.dimen_16).toInt()
                                    )
                                }.getDecorator()
                            )
                        )
                    }

                    // The list is submitted through the adapter's differ after the adapter is
                    // attached. An empty list leaves the view with no rows.
                    adapter.differ.submitList(
                        result.commerces
                    )
                }

                is CommerceEvent.Finished -> {
                    // The parent receives the same true flag under the "MULTI_CUIT" key as for
                    // AutoSelected. dismissAllowingStateLoss lets the dialog close even after its
                    // state has been saved.
                    dialog.setFragmentResult("MULTI_CUIT", bundleOf("MULTI_CUIT" to true))
                    dialog.dismissAllowingStateLoss()
                }

                is CommerceEvent.AutoSelected -> {
                    dialog.setFragmentResult("MULTI_CUIT", bundleOf("MULTI_CUIT" to true))
                    dialog.dismissAllowingStateLoss()
                }
            }
        }

    }
}
