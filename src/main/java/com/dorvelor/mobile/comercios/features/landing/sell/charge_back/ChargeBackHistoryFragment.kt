/*
 * Shows the charge-back list, loads it page by page, and shows an error view with a retry button
 * when loading fails. ChargeBackObserver receives this fragment and handles the view model's
 * chargeBacks results. Every load goes through loadFilter with the network availability at the
 * time of the call. The first load and each reload from errorScreen pass reset = true, while later
 * pages come from onLoadMore with the page number and size. The adapter calls openDetail, which
 * moves to the details destination with the chosen item's data.
 */
package com.dorvelor.mobile.comercios.features.landing.sell.charge_back

import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.Observer
import com.melvalor.core_app.helper.LiveDataEvent
import ui.base.ServiceResult
import androidx.navigation.fragment.findNavController
import utils.isNetworkAvailable
import databinding.FragmentChargeBackHistoryBinding
import app.chargeback.ChargeBackAdapter
import app.chargeback.ChargeBackFragmentDirections
import app.chargeback.ChargeBackObserver
import app.chargeback.ChargeBackRetryAction
import chargeback.MainFilterRepository
import app.ui.pagination.LoadMoreScrollListener
import com.melvalor.core_app.base.BaseFragment
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.payment.ChargeBackData
import navutils.navigateTo
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.state.ButtonStyle
import ui.state.StateData
import app.ui2.hideView
import app.ui2.showView

class ChargeBackHistoryFragment : BaseFragment<FragmentChargeBackHistoryBinding, ChargeBackHistoryActivity>() {

    internal val viewModel: MainFilterRepository by viewModel()

    internal val adapter = ChargeBackAdapter(::openDetail)

    override fun createBinding() = FragmentChargeBackHistoryBinding.inflate(layoutInflater)

    internal lateinit var loadMoreHelper: LoadMoreScrollListener

    /**
     * Hides the list and shows the error view. The defaults give the generic service error, and a
     * null reloadText leaves out the primary button. Retry is handed to a ChargeBackRetryAction
     * built with this fragment.
     */
    fun errorConnection(
        @DrawableRes iconRes: Int = R.drawable.ic_services_error,
        @StringRes textRes: Int = R.string.charge_back_error,
        @StringRes reloadText: Int? = R.string.txt_reload,
    ) {
        (binding as FragmentChargeBackHistoryBinding).rvwChargeBack.hideView()
        (binding as FragmentChargeBackHistoryBinding).chargeBackErrorState.apply {
            showView()
            setUI(StateData(iconState = iconRes, descriptionText = textRes, btnPrimary = reloadText?.let { ButtonStyle(it) }))
            setButtonActions(ChargeBackRetryAction(this@ChargeBackHistoryFragment))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setStatusBarColor(R.color.neutral_bg)

        (binding as FragmentChargeBackHistoryBinding).tblChargeBackHistory.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        // Bound to the view lifecycle, so delivery stops when the view is destroyed. Results
        // arrive as ServiceResult values wrapped in LiveDataEvent.
        viewModel.chargeBacks.observe(viewLifecycleOwner, Observer<LiveDataEvent<ServiceResult>>(ChargeBackObserver(this)))

        (binding as FragmentChargeBackHistoryBinding).rvwChargeBack.adapter = adapter

        /**
         * scroll infinito
         */
        loadMoreHelper = LoadMoreScrollListener((binding as FragmentChargeBackHistoryBinding).loadingProgress, ::onLoadMore)

        // For the initial load, reset = true starts the list from the beginning, and network
        // availability is checked once, at this moment.
        viewModel.loadFilter(requireContext().isNetworkAvailable(), reset = true)
    }

    /**
     * Uses the same layout as errorConnection, but all three values must be given. Here the button
     * reloads directly through loadFilter with reset = true.
     */
    internal fun errorScreen(
        @DrawableRes iconRes: Int,
        @StringRes textRes: Int,
        @StringRes reloadText: Int?
    ) {
        (binding as FragmentChargeBackHistoryBinding).rvwChargeBack.hideView()
        (binding as FragmentChargeBackHistoryBinding).chargeBackErrorState.apply {
            showView()
            setUI(StateData(iconState = iconRes, descriptionText = textRes, btnPrimary = reloadText?.let { ButtonStyle(it) }))
            setButtonActions {
                viewModel.loadFilter(requireContext().isNetworkAvailable(), reset = true)
            }
        }
    }

    private fun openDetail(data: ChargeBackData) {
        val controller = findNavController()
        // Passes the whole ChargeBackData to the details destination as its navigation argument.
        controller.navigateTo(ChargeBackFragmentDirections.toChargeBackDetailsFragment(data))
    }

    /**
     * Muestra el progreso y carga la página indicada por el scroll.
     */
    private fun onLoadMore(page: LoadMoreScrollListener.AfterScroll) {
        (binding as FragmentChargeBackHistoryBinding).loadingProgress.showView()
        // reset is not passed, so it keeps its default. The request uses the listener's nextPage
        // and size.
        viewModel.loadFilter(requireContext().isNetworkAvailable(), page = page.nextPage, limit = page.size)
    }
}
