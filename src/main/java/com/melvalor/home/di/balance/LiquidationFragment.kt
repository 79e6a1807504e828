/*
 * Shows a balance list built from the navigation arguments, with a divider between rows and a
 * scroll listener that hands load-more requests to a handler holding this fragment. Setup in
 * onViewCreated runs in order: it copies the period into the activity-scoped balance view model,
 * wires the adapter, decoration and scroll listener, attaches the back action and two LiveData
 * observers, and only then asks the fragment-scoped list view model to bind the header and the
 * screen data.
 */
package com.melvalor.home.di.balance

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.balance.BalanceAdapter
import app.balance.BalanceListViewModel
import app.balance.HeaderObserver
import app.balance.LiquidationFragmentArgs
import app.balance.LiquidationObserver
import app.balance.LiquidationSelectHandler
import app.balance.LoadMoreHandler
import app.balance.PopBackNavigationAction
import com.melvalor.core_app.base.BaseActivity
import com.melvalor.core_app.base.BaseFragment
import com.melvalor.home.domain.entity.balance.LiquidationData
import com.melvalor.home.domain.entity.balance.WelmeniaContent
import com.dorvelor.mobile.comercios.R
import databinding.FragmentLiquidationBinding
import app.decoration.DataDecorator
import app.decoration.DividerDecoration
import app.dialog.LiveDataObserver
import app.filters2.FilterViewModel
import app.ui.state.FlagsCallbacks
import app.ui.ScreenObserver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.pagination.LoadMoreScrollListener

/**
 * Lists the welmenia passed in through navigation arguments and pages in more as the list is
 * scrolled to the end.
 */
class LiquidationFragment :
    BaseFragment<FragmentLiquidationBinding, BaseActivity<*>>() {

    /**
     * Created in onViewCreated; reading it earlier throws because it is lateinit.
     */
    lateinit var infiniteScroll: LoadMoreScrollListener
    /**
     * Created in onViewCreated with a selection handler that holds this fragment.
     */
    lateinit var balanceAdapter: BalanceAdapter<LiquidationData>
    val args: LiquidationFragmentArgs by navArgs()
    /**
     * Activity-scoped, so other fragments of the same activity share this instance and its
     * currentPeriod.
     */
    val balanceViewModel: BalanceViewModel by activityViewModel()
    private val filterViewModel: FilterViewModel by activityViewModel()
    /**
     * Scoped to this fragment, unlike the two view models above.
     */
    val liquidationViewModel: BalanceListViewModel by viewModel()

    /** The liquidations shown so far (the first page and the pages added by scrolling). */
    var liquidationContent: WelmeniaContent? = null
    private val koinInstance by inject<FlagsCallbacks>()

    override fun createBinding(): FragmentLiquidationBinding =
        FragmentLiquidationBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the period of the list on the shared balance view model before the views are wired,
        // so the shared balance state matches it.
        balanceViewModel.currentPeriod = args.filterType
        setStatusBarColor(R.color.neutral_bg)
        // Gets the progress view from the binding and a load-more handler holding this fragment;
        // it is added to the list below.
        infiniteScroll = LoadMoreScrollListener(binding.loginProgress, LoadMoreHandler(this))
        balanceAdapter = BalanceAdapter(LiquidationSelectHandler(this))
        binding.rvBalance.apply {
            adapter = balanceAdapter
            // getDimension returns pixels as a float, and toInt drops the fraction.
            val pad16 = resources.getDimension(R.dimen.dimen_16).toInt()
            // The builder sets a weak divider and right padding only, and getDecorator builds the
            // config used by DividerDecoration.
            val config =
                DataDecorator.DataDecoratorBuilder().apply {
                    useWeakDivider()
                    paddingViews = DataDecorator.PaddingViews(
                            paddingRight = pad16
                        )
                    }.getDecorator()
            addItemDecoration(
                DividerDecoration(config)
            )
            // Added after the adapter and decoration, so scrolling this list reaches the load-more
            // handler.
            addOnScrollListener(infiniteScroll)
        }
        binding.tblLiquidation.setNavigationOnClickListener { PopBackNavigationAction(this)() }
        // Both observers use viewLifecycleOwner, so they stop when the view is destroyed, not when
        // the fragment is.
        liquidationViewModel.feedbackState.observe(
            viewLifecycleOwner,
            ScreenObserver(6, LiquidationObserver(this))
        )
        liquidationViewModel.events.observe(
            viewLifecycleOwner,
            LiveDataObserver(28, HeaderObserver(this))
        )
        // Runs after both observers are attached, with the same period the shared view model
        // received above.
        liquidationViewModel.bindHeader(
            balancesData = args.balance,
            periodBalance = args.filterType
        )
        // Passes the content from the navigation arguments as the first page of the list.
        liquidationViewModel.bindScreenData(
            balancesData = args.balance,
            liquidationContent = args.liquidationContent,
            period = args.filterType
        )
    }

}
