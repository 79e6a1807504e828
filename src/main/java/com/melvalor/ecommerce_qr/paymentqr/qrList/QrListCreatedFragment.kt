/*
 * Shows the sale-point QR codes of one branch and handles tapping, swipe-to-delete and error
 * dialogs for them. On view creation it logs an analytics event, sets the toolbar, calls the
 * presenter with the branch name and connectivity flag, and registers observers and dialog result
 * listeners. Presenter actions arrive in ActionsCallback, which redraws the list through
 * showQrList or opens a dialog. Dialog buttons report back through fragment results keyed by the
 * companion constants. Outcomes go to the activity-scoped RegisterQrViewModel as result data.
 */
package com.melvalor.ecommerce_qr.paymentqr.qrList

import androidx.navigation.fragment.findNavController
import com.melvalor.ecommerce_qr.paymentqr.RegisterQrActivity
import app.qr.analytics.toEvent
import android.os.Bundle
import android.view.View
import utils.isNetworkAvailable
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ItemTouchHelper
import checkout.qr.ui.CheckoutQrAdapter
import app.qr.analytics.QrAnalyticsEvents
import qrlist.LiveDataObserver
import qrlist.ScreenObserver
import com.melvalor.core_app.base.BaseFragment
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.qr.CheckoutModel
import databinding.QrSalePointsBinding
import app.decoration.DataDecorator
import app.decoration.DividerDecoration
import app.dialog.DialogContent
import app.dialog.TemplateDialog
import app.ui2.capitalizeWords
import app.ui2.dpToPx
import views.show
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import qrlist.QrListCreatedArgs
import qrlist.QrListDirections
import qrlist.*
import app.paymentqr.RegisterQrViewModel
import app.checkout.branch.QrSalePointListViewModel
import app.qr.state.SwipeToRevealCallback

class QrListCreatedFragment : BaseFragment<QrSalePointsBinding, RegisterQrActivity>() {

    /**
     * Scoped to the host activity by Koin, so this instance is shared with the activity and its
     * other fragments; toolbar, result data and events go through it.
     */
    private val qrListViewModel: RegisterQrViewModel by activityViewModel()

    /**
     * Scoped to this fragment; it supplies the actions observed here and receives the delete
     * request.
     */
    val qrPresenter: QrSalePointListViewModel by viewModel()

    /**
     * branchName is used for the toolbar, the presenter call, navigation to the detail screen and
     * the delete dialog title.
     */
    val navArgs: QrListCreatedArgs by navArgs()

    /**
     * Kept between calls so the next showQrList can detach the previous helper before attaching a
     * new one.
     */
    private var swipeHelper: ItemTouchHelper? = null

    override fun createBinding(): QrSalePointsBinding = QrSalePointsBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        qrPresenter.also {
            it.trackAnalytics(QrAnalyticsEvents.branchSalePointQr.toEvent(), null)

            // To declare the toolbar
            qrListViewModel.setupToolbar(navArgs.branchName.capitalizeWords(), true, false)

            // Runs before the observers below are registered, with the connectivity state read at
            // this moment.
            it.deleteSellPoint(
                navArgs.branchName,
                requireContext().isNetworkAvailable()
            )

            // Bound to the view lifecycle, so the observers stop when the view is destroyed and
            // are not stacked when it is recreated.
            with(viewLifecycleOwner) {
                it.actions.observe(this, ActionsCallback())
                qrListViewModel.events.observe(this, EventsCallback())
            }

            // The error dialog from showRegistrationError uses this key; any result from it,
            // whatever its bundle, is treated as a failure.
            childFragmentManager.setFragmentResultListener(
                REQUEST_KEY_DIALOG,
                viewLifecycleOwner
            ) { _, _ ->
                onMsgFailedClick()
            }
            // The delete dialog uses this key; by then selectedBranch holds the staticQrId of the
            // item whose delete was tapped.
            childFragmentManager.setFragmentResultListener(
                REQUEST_KEY_DELETE_QR,
                viewLifecycleOwner
            ) { _, _ ->
                qrPresenter.deleteQr()
            }
        }
    }

    /**
     * Optional parts are set on the builder only when non-null, so the secondary button and text
     * link are omitted by default.
     */
    fun createDialogContent(
        icon: Int = R.drawable.ic_close_red,
        title: String,
        subtitle: String,
        btnPrimary: String,
        btnSecondary: String? = null,
        textLink: String? = null,
    ): DialogContent {
        val builder = DialogContent.Builder()
        builder.icon(icon)
        builder.title(title)
        builder.subtitle(subtitle)
        builder.btnPrimary(btnPrimary)
        if (btnSecondary != null) {
            builder.btnSecondary(btnSecondary)
        }
        if (textLink != null) {
            builder.textLink(textLink)
        }
        return builder.build()
    }

    fun showQrList(qrList: List<CheckoutModel>) = with(binding as QrSalePointsBinding) {

        val onTapItem = { checkoutQrModel: CheckoutModel ->
            this@QrListCreatedFragment.findNavController().navigate(QrListDirections.toCheckoutDetail(
                    navArgs.branchName,
                    checkoutQrModel
                ))
        }
        // Stores the QR id on the presenter before the confirmation opens, so the later result can
        // refer to that item.
        val onTapDelete = { checkoutQrModel: CheckoutModel ->

            qrPresenter.selectedBranch = checkoutQrModel.staticQrId

            val content = createDialogContent(
                icon = R.drawable.ic_qr_warning_color,
                title = getString(R.string.dialog_qr_delete_title, checkoutQrModel.name, navArgs.branchName),
                subtitle = getString(R.string.dialog_qr_delete_subtitle),
                btnPrimary = getString(R.string.dialog_point_sale_action_delete),
                btnSecondary = getString(R.string.cancel),
            )
            val dialog = TemplateDialog.newInstance(content, REQUEST_KEY_DELETE_QR)
            dialog.showDialog(childFragmentManager)
        }
        val adapter = CheckoutQrAdapter(onTapItem = onTapItem, onDeleteItem = onTapDelete)

        rvwQr.show()
        rvwQr.adapter = adapter
        // The divider decoration is added once per RecyclerView, and the previous ItemTouchHelper
        // is detached before a new one is attached, so repeated calls keep a single set.
        if (rvwQr.itemDecorationCount == 0) {
            rvwQr.addItemDecoration(
                DividerDecoration(
                    DataDecorator.Builder().useWeakDivider().build()
                )
            )
        }

        // The whole list is replaced and every row is redrawn, with no item diffing.
        adapter.items = qrList
        adapter.notifyDataSetChanged()

        // A 100 dp reveal width, converted to pixels for the current screen.
        val swipeOffset = requireContext().dpToPx(100f)
        val swipeCallback = SwipeToRevealCallback(adapter, swipeOffset)
        swipeHelper?.attachToRecyclerView(null)
        swipeHelper = ItemTouchHelper(swipeCallback).also { it.attachToRecyclerView(rvwQr) }
    }

    private inner class ActionsCallback : ScreenObserver<QrSalePointActionsState> {

        /**
         * Errors are not shown here; they are forwarded to the activity view model.
         */
        override fun onFailure(error: StatusMessage) {
            qrListViewModel.setResultData(
                resultError(error),
            )
        }

        override fun onSuccess(data: QrSalePointActionsState) {
            when (data) {

                is SalePointResponseState -> {
                    showQrList(
                        qrList = data.value.map { qrListState ->
                            val formattedDate = qrListState.createdOn.toDate()
                            // Each createdOn value is parsed, formatted with DATE_PATTERN, and
                            // then inserted into the localized created-on template.
                            formattedDate.toFormattedString(pattern = DATE_PATTERN).let { date ->
                                CheckoutModel(
                                    name = qrListState.name,
                                    createDate = String
                                        .format(
                                            getString(R.string.qr_custom_text_created_on),
                                            date
                                        ),
                                    typeSelector = TYPE_DEFAULT,
                                    imgUrl = qrListState.imageUrl,
                                    paymentMethods = emptyList(),
                                    qrId = qrListState.id,
                                    staticQrId = qrListState.staticQrId,
                                    integrator = qrListState.integrator,
                                )
                            }
                        }.toMutableList().also { itemsList ->
                            // If there are items in the list, delete the first and add a default value at the beginning.
                            if (itemsList.isNotEmpty()) {
                                // The list keeps its size: with server items A, B, C the adapter
                                // gets [create entry, B, C], so A is not listed. An empty response
                                // stays empty and gets no create entry.
                                itemsList.removeAt(initialIndex)
                                itemsList.add(
                                    initialIndex,
                                    CheckoutModel(
                                        imgUrl = "",
                                        typeSelector = DEFAULT_VALUE_TO_CREATE_SALE_POINT,
                                    )
                                )
                            }
                        },
                    )
                }

                is QrDeletedState -> {
                    // The list shows the QRs left after the deletion.
                    showQrList(data.allQrs)
                    // Reported after the list is redrawn; unlike the response branch, the
                    // deleted-state list is shown without the first-item swap.
                    qrListViewModel.setResultData(
                        resultSuccess(getString(R.string.qr_msg_delete_success))
                    )
                }

                is PosCreatedState -> {
                    // This state only opens the error dialog; other unknown states are ignored.
                    showRegistrationError()
                }

                else -> {}
            }
        }
    }

    /**
     * Only messages whose cta is FailedResultClickById do anything; failures and stop-loading
     * calls are ignored.
     */
    private inner class EventsCallback : LiveDataObserver<Message, EventType> {

        override fun onFailure(error: StatusMessage) {
        }

        override fun onSuccess(data: Message) {
            when (data.cta) {

                is FailedResultClickById -> {
                    onMsgFailedClick()
                }
            }
        }

        override fun onStopLoading(cta: EventType) {}
    }

    /**
     * Has a primary button and a text link but no secondary button; any result goes to the
     * REQUEST_KEY_DIALOG listener.
     */
    fun showRegistrationError() {
        val content = createDialogContent(
            icon = R.drawable.ic_close_red,
            title = getString(R.string.qr_registration_fail_registration_get_qr_title),
            subtitle = getString(R.string.qr_registration_fail_registration_get_qr_subtitle),
            btnPrimary = getString(R.string.qr_error_btn_new_qr),
            textLink = getString(R.string.try_later),
        )
        val dialog = TemplateDialog.newInstance(content, REQUEST_KEY_DIALOG)
        dialog.showDialog(childFragmentManager)
    }

    private fun onMsgFailedClick() {
        // Sends an error result without a message, unlike onFailure, which passes the received
        // error.
        qrListViewModel.setResultData(resultError())
    }

    companion object {
        /**
         * These keys must match between TemplateDialog.newInstance and the listeners set in
         * onViewCreated, or the results are not delivered.
         */
        private const val REQUEST_KEY_DIALOG = "key_dialog"
        private const val REQUEST_KEY_DELETE_QR = "key_delete_qr"

        /**
         * The position swapped for the create entry when a sale-point response is shown.
         */
        const val initialIndex = 0
    }
}
