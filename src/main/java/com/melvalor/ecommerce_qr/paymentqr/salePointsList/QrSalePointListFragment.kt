/*
 * Shows the sale points registered for QR payments and lets the user open one or delete it. On
 * view creation it logs a screen event, sets up the shared toolbar, subscribes SetUpUiObserver to
 * the list view model's actions and ActionObserver to the toolbar's events, then fetches the
 * points. showSalePoints renders a loaded list and showLoadError reports a failed load. The delete
 * confirmation and error dialogs report back through child fragment results keyed
 * "KEY_CONFIRM_DELETE" and "key_dialog". Both view models are activity-scoped, so the selected
 * branch and the toolbar flags outlive this fragment's view.
 */
package com.melvalor.ecommerce_qr.paymentqr.salePointsList

import com.melvalor.ecommerce_qr.paymentqr.RegisterQrActivity
import app.qr.analytics.toEvent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import utils.isNetworkAvailable
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.viewbinding.ViewBinding
import app.checkout.branch.ActionObserver
import app.checkout.branch.PointSalesItemBinder
import app.checkout.branch.SetUpUiObserver
import app.checkout.branch.QrSalePointListFragmentDirections
import app.checkout.branch.QrSalePointListViewModel
import app.checkout.branch.SellPointItemBindingFactory
import app.decoration.DataDecorator
import app.decoration.DividerDecoration
import app.dialog.DialogContent
import app.dialog.TemplateDialog
import app.paymentqr.RegisterQrViewModel
import app.qr.analytics.QrAnalyticsEvents
import app.ui.pagination.SwipeRevealCallback
import app.ui.state.FeaturesCallbacks
import app.ui2.dpToPx
import app.ui2.showView
import com.melvalor.core_app.base.BaseFragment
import com.melvalor.core_app.dialogs.BaseDialog
import databinding.QrSalePointsBinding
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.qr.PointSalesQrModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ui.base.ItemAdapter

class QrSalePointListFragment : BaseFragment<QrSalePointsBinding, RegisterQrActivity>() {

    /**
     * Scoped to the activity, so this toolbar state is the same instance the other registration
     * screens use.
     */
    internal val toolbarViewModel: RegisterQrViewModel by activityViewModel()
    internal val salePointsViewModel: QrSalePointListViewModel by activityViewModel()
    internal val dialogViewModel = FeaturesCallbacks

    override fun createBinding(): QrSalePointsBinding {
        return QrSalePointsBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        salePointsViewModel.logGoogleAnalytics(QrAnalyticsEvents.salePointsQrScreen.toEvent(), null)

        toolbarViewModel.setupToolbar(
            getString(R.string.qr_registration_toolbar_point_sale), true, false
        )
        // The toolbar's create item belongs to this list (ActionObserver reads its tap); it hides
        // again when the list is left.
        toolbarViewModel.showMenuCreateQr.value = true
        // Both observers are tied to viewLifecycleOwner, so they stop receiving updates once the
        // view is destroyed and are registered again if it is recreated.
        salePointsViewModel.actions.observe(viewLifecycleOwner, SetUpUiObserver(this))
        toolbarViewModel.events.observe(viewLifecycleOwner, ActionObserver(this))

        // Reload the list after a sale point is created or deleted elsewhere
        setFragmentResultListener("newSellPoint") { _, _ ->
            salePointsViewModel.fetchPointSales(requireContext().isNetworkAvailable())
        }
        setFragmentResultListener("deleteSellPoint") { _, _ ->
            salePointsViewModel.fetchPointSales(requireContext().isNetworkAvailable())
        }

        // The initial load passes the current network state, so the view model can act on it
        // before any request is made.
        salePointsViewModel.fetchPointSales(requireContext().isNetworkAvailable())

        // Unlike the two listeners above, which the Fragment extension registers on the parent
        // fragment manager, dialog results are read from childFragmentManager because both dialogs
        // are shown there. Any result from the load-error dialog leaves this screen.
        childFragmentManager.setFragmentResultListener(
            "key_dialog", viewLifecycleOwner
        ) { _, _ ->
            findNavController().popBackStack()
        }

        // deleteSellPoint takes no argument; onDeleteClick stores the branch in selectedBranch
        // before it shows this dialog.
        childFragmentManager.setFragmentResultListener(
            "KEY_CONFIRM_DELETE", viewLifecycleOwner
        ) { _, _ ->
            salePointsViewModel.deleteSellPoint()
        }
    }

    override fun onDestroyView() {
        toolbarViewModel.showMenuCreateQr.value = false
        super.onDestroyView()
    }

    /**
     * Builds dialog content with one required button. The second button and the link are set only
     * when given, so otherwise the builder keeps its defaults. For example, showLoadError passes a
     * link and no second button, while the delete prompt passes a Cancel button and no link.
     */
    private fun buildConfirmDialog(
        iconDialog: Int = R.drawable.ic_close_red,
        titleText: String,
        descriptionText: String,
        btnPrimary: String,
        btnSecondary: String? = null,
        textLink: String? = null
    ): DialogContent {
        val builder = DialogContent.DialogGenericBuilder(iconDialog = iconDialog).apply {
            titleText(titleText)
            descriptionText(descriptionText)
            btnPrimary(btnPrimary)
        }
        if (btnSecondary != null) {
            builder.btnSecondary = btnSecondary
        }
        if (textLink != null) {
            builder.textLink(textLink)
        }
        return builder.build()
    }

    /**
     * Replaces the adapter on every call, so each refetch redraws the list from the given items.
     */
    fun showSalePoints(salePoints: List<PointSalesQrModel>) {
        val b = binding
        // A decoration count of zero marks the first call for this RecyclerView. The first call
        // adds the divider and the swipe helper, and later calls see a count of one and skip both.
        // This depends on no other code adding decorations to rvwQr.
        val firstSetup = b.rvwQr.itemDecorationCount == 0

        val archiveRightWidth = requireContext().dpToPx(100F)
        // The callback is built on every call, but it is only attached on the first.
        val swipeCallback = SwipeRevealCallback(archiveRightWidth)

        b.rvwQr.showView()

        b.rvwQr.adapter = ItemAdapter<PointSalesQrModel>().apply {
            // The list is copied, so the adapter holds its own mutable list rather than the
            // caller's.
            items = salePoints.toMutableList()
            invokeViewHolderBinding = PointSalesItemBinder(
                onItemClick = { item ->
                    findNavController().navigate(
                        QrSalePointListFragmentDirections.goToFragmentQrlistCreated(
                            item.branch
                        )
                    )
                },
                onDeleteClick = {
                    salePointsViewModel.selectedBranch = it
                    val content = buildConfirmDialog(
                        iconDialog = R.drawable.ic_qr_warning_color,
                        titleText = getString(R.string.dialog_point_sale_delete_title, it),
                        descriptionText = getString(R.string.dialog_point_sale_delete_subtitle),
                        btnPrimary = getString(R.string.dialog_point_sale_action_delete),
                        btnSecondary = getString(R.string.cancel)
                    )
                    val dialog: BaseDialog = TemplateDialog.newInstance(content, "KEY_CONFIRM_DELETE")
                    dialog.showDialog(childFragmentManager)
                }
            )
            invokeOnCreateViewHolder = SellPointItemBindingFactory
        }

        // The decoration and the ItemTouchHelper are added only on the first call for this
        // RecyclerView, so repeated refetches do not stack them.
        if (firstSetup) {
            b.rvwQr.addItemDecoration(
                DividerDecoration(
                    DataDecorator.DataDecoratorBuilder().apply { useWeakDivider() }.getDecorator()
                )
            )
        }

        // The loading indicator is hidden only after the new adapter is in place.
        hideLoading()

        if (firstSetup) {
            val itemTouchHelper = ItemTouchHelper(swipeCallback)
            itemTouchHelper.attachToRecyclerView(b.rvwQr)
        }
    }

    fun showLoadError() {
        val content = buildConfirmDialog(
            iconDialog = R.drawable.ic_close_red,
            titleText = getString(R.string.qr_registration_fail_get_multiqr_title),
            descriptionText = getString(R.string.qr_registration_fail_get_multiqr_subtitle),
            btnPrimary = getString(R.string.qr_error_btn_new_qr),
            textLink = getString(R.string.try_later)
        )
        // Uses the same key as the listener registered on childFragmentManager in onViewCreated.
        val dialog: BaseDialog = TemplateDialog.newInstance(content, "key_dialog")
        dialog.showDialog(childFragmentManager)
    }

    companion object {

        const val DEFAULT_FLAG = 0
    }
}
