/*
 * Shows the online QR payment history in a list, backed by a view model that Koin injects. On each
 * resume, the fragment hides the state view and asks the view model for history again, passing the
 * current network availability. Once the view exists, it attaches the adapter, builds a load-more
 * scroll listener, and observes the view model's state and detail events through handler objects
 * that hold this fragment. The companion helpers replace the list with the state view, showing
 * either an empty message or a service error with a retry action.
 */
package com.melvalor.ecommerce_qr.paymentqr.history.screens.qrOnline

import com.melvalor.ecommerce_qr.paymentqr.history.PaymentFenteViaActivity
import android.os.Bundle
import android.view.View
import utils.isNetworkAvailable
import androidx.viewbinding.ViewBinding
import app.dialog.CallbackObserver
import app.qr.history.QrOnlineDetailObserver
import app.qr.history.QrOnlineHistoryObserver
import app.qr.history.QrOnlineHistoryViewModel
import app.qr.history.QrOnlineLoadMoreHandler
import app.qr.history.QrOnlineReloadAction
import app.qr.history.QrOnlineRetryHandler
import app.qr.history.StateRetryAction
import app.ui.pagination.LoadMoreScrollListener
import app.ui2.hideView
import app.ui2.setVisibleOrGone
import app.ui2.showView
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.lifecycle.Observer
import com.melvalor.core_app.base.BaseFragment
import com.dorvelor.mobile.comercios.R
import databinding.FragmentQrOnlineBinding
import qr.QrOnlineHistoryAdapter
import ui.state.StateData

class QrOnlineFragment : BaseFragment<FragmentQrOnlineBinding, PaymentFenteViaActivity>() {

    val adapter : QrOnlineHistoryAdapter = QrOnlineHistoryAdapter()
    /**
     * Assigned in onViewCreated, so reading it before the view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loader : LoadMoreScrollListener
    val viewModel: QrOnlineHistoryViewModel by viewModel()

    override fun createBinding(): FragmentQrOnlineBinding {
        return FragmentQrOnlineBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()
        (binding as FragmentQrOnlineBinding).viewState.setVisibleOrGone(false)
        val activity = requireContext()
        // Runs on every resume with both numeric arguments at zero, so returning to this screen
        // restarts the history request from its initial values.
        viewModel.loadHistory(activity.isNetworkAvailable(), INITIAL_VALUE,INITIAL_VALUE,true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as FragmentQrOnlineBinding).rvData.adapter = adapter
        val fragment = this
        loader = LoadMoreScrollListener((binding as FragmentQrOnlineBinding).loadingProgress, QrOnlineLoadMoreHandler(fragment))
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so
        // observers never touch a released binding.
        viewModel.stateEvents.observe(
            viewLifecycleOwner,
            Observer(QrOnlineHistoryObserver(fragment))
        )
        viewModel.detailEvents.observe(
            viewLifecycleOwner,
            CallbackObserver(25, QrOnlineDetailObserver(fragment))
        )
    }

    companion object {
        /**
         * Zero is passed for both initial numeric arguments of loadHistory.
         */
        const val INITIAL_VALUE = 0
        /**
         * The defaults produce the "no movements recently" state; callers may override the icon,
         * texts, and reload action. A null action is still wrapped in StateRetryAction.
         */
        fun showEmptyState(
            fragment: QrOnlineFragment,
            iconRes: Int = R.drawable.ic_empty_qr_history,
            titleRes: Int = R.string.qr_history_empty_title,
            descriptionRes: Int = R.string.qr_you_have_not_created_movements_recently,
            action: QrOnlineReloadAction? = null
        ) {
            (fragment.binding as FragmentQrOnlineBinding).rvData.hideView()
            (fragment.binding as FragmentQrOnlineBinding).divider.setVisibleOrGone(true)
            (fragment.binding as FragmentQrOnlineBinding).viewState.setVisibleOrGone(true)
            (fragment.binding as FragmentQrOnlineBinding).viewState.showView()
            (fragment.binding as FragmentQrOnlineBinding).viewState.setUI(
                StateData(
                    iconState = iconRes,
                    titleText = titleRes,
                    descriptionText = descriptionRes
                )
            )
            (fragment.binding as FragmentQrOnlineBinding).viewState.setButtonActions(StateRetryAction(action))
        }

        /**
         * Unlike the empty state, this has no title, shows the reload text as a link, and binds
         * retry to a handler holding the fragment.
         */
        fun showError(fragment: QrOnlineFragment) {
            val reload_txt = R.string.txt_reload
            (fragment.binding as FragmentQrOnlineBinding).divider.setVisibleOrGone(true)
            (fragment.binding as FragmentQrOnlineBinding).viewState.setVisibleOrGone(true)
            (fragment.binding as FragmentQrOnlineBinding).rvData.hideView()
            (fragment.binding as FragmentQrOnlineBinding).viewState.showView()
            (fragment.binding as FragmentQrOnlineBinding).viewState.setUI(
                StateData(
                    iconState = R.drawable.ic_error_qr_history,
                    descriptionText = R.string.qr_history_error_services,
                    textLink = reload_txt
                )
            )
            (fragment.binding as FragmentQrOnlineBinding).viewState.setButtonActions(QrOnlineRetryHandler(fragment))
        }
    }

}
