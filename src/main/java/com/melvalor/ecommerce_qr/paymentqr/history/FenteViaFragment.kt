/*
 * Builds the QR history screen: a toolbar with a back icon and flags taken from the user's role, a
 * filter button with a count badge, and a two-page pager that is created only after the filters
 * finish loading. Filters are requested in onCreate and data in onViewCreated. When
 * historyViewModel emits FiltersLoaded, the pager and its tabs are built. Filter and transaction
 * state lives in activity-scoped view models, so it outlives this fragment's view.
 */
package com.melvalor.ecommerce_qr.paymentqr.history

import utils.isNetworkAvailable
import qr.QrPagerAdapter
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import qr.filter.NavigateToFiltersAction
import com.google.android.material.tabs.TabLayoutMediator
import com.melvalor.core_app.base.BaseFragment
import com.melvalor.ecommerce_qr.paymentqr.history.screens.qrOnline.QrOnlineFragment
import com.melvalor.ecommerce_qr.paymentqr.history.screens.qrTransactions.QrTransactionsFragment
import com.dorvelor.mobile.comercios.R
import databinding.QrHistoryFragmentBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import weldania.WeldaNiaViewModel
import fentevia.WeldaNiaState
import qr.filter.FenteViaEventHandler
import fentevia.FenteViaViewModel
import qr.filter.TabSelectionListener
import qr.filter.FenteViaCallbacks
import app.fentevia.QrTransactionsViewModel
import app.rolemenu.MenuConfig
import app.ui.state.FlagsCallbacks
import app.ui.state.ListCallbacks
import views.displayedIf
import views.onClick
import views.visibleIf

class FenteViaFragment : BaseFragment<QrHistoryFragmentBinding, PaymentFenteViaActivity>() {

    private lateinit var fenteViaViewPagerAdapter: QrPagerAdapter
    /**
     * This model is scoped to this fragment, while the two models below are shared with any
     * fragment of the same activity that asks for them.
     */
    val historyViewModel: FenteViaViewModel by viewModel()
    val filterState: WeldaNiaViewModel by activityViewModel()
    private val qrPaymentViewModel: QrTransactionsViewModel by activityViewModel()
    /**
     * These fields hold shared objects rather than new instances, so anything set on them, such as
     * onOpenFilters, stays on the object this activity's ListCallbacks field also uses.
     */
    private val filterInjectorViewModel = FlagsCallbacks
    private val activityEvents = ListCallbacks

    /** Listener for forwarded history events and the action left pending for it. */
    val callbacks = FenteViaCallbacks()


    override fun createBinding(): QrHistoryFragmentBinding {
        return QrHistoryFragmentBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        historyViewModel.loadFilters()
    }

    override fun onResume() {
        super.onResume()
        val currentTab = binding.vpFenteVia.currentItem

        // A null or empty filter list skips the reload. With filters set and page 1 (transactions)
        // showing, transactions are reloaded with refresh = true and the active filters.
        if (filterState.filters?.let { it.isNotEmpty() } == true) {
            if (currentTab == 1) {
                qrPaymentViewModel.loadTransactions(
                    requireContext().isNetworkAvailable(),
                    refresh = true,
                    filters = filterState.activeFilters
                )
            } else {
                updateFilterCount()
            }
        }

        // This runs on every resume, whichever branch ran above, so the badge shows any filter
        // changes made while the screen was hidden.
        updateFilterCount()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusBarColor(R.color.neutral_bg)

        val rolUser = historyViewModel.rolUser
        binding.tblPaymentHistory.setNavigationOnClickListener {
            activity?.finish()
        }

        // A role with no back icon gives null, and the toolbar then has no navigation icon.
        binding.tblPaymentHistory.navigationIcon = rolUser.getBackIconResId()?.let {
            ContextCompat.getDrawable(requireContext(), it)
        }

        // The flags follow the role's menu: bottom navigation shown, back button hidden.
        filterInjectorViewModel.onFlagsChanged(
            rolUser.isBottomNavVisible(),
            rolUser.isBackHidden()
        )

        binding.tbFenteVia.addOnTabSelectedListener(
            TabSelectionListener(
                this
            )
        )

        // The click reads onOpenFilters when it happens, so it runs whatever action the shared
        // object holds at that moment.
        activityEvents.onOpenFilters = NavigateToFiltersAction(this)
        binding.btnFilter.onClick {
            activityEvents.onOpenFilters()
        }

        historyViewModel.events.observe(viewLifecycleOwner) { observeEventsAction(it) }

        observeFilters()

        historyViewModel.loadData()
    }

    private fun observeFilters() = historyViewModel.resultEvents.observe(
        viewLifecycleOwner, FenteViaEventHandler(
            this@FenteViaFragment
        )
    )

    private fun updateFilterCount() {
        // A null count leaves the badge untouched. Otherwise a count above zero shows it and zero
        // hides it, and the text is set either way, so a count of 3 shows "3".
        val activeFilters = filterState.countValidFilters()
        binding.apply {
            filterState.countValidFilters()?.let {
                if (it > 0) {
                    binding.txtFilterCount.visibleIf(true)
                } else {
                    binding.txtFilterCount.visibleIf(false)
                }
                txtFilterCount.text = activeFilters.toString()
            }
        }
    }

    /**
     * Only FiltersLoaded is handled. The pager is set up before the mediator because
     * TabLayoutMediator.attach throws when the ViewPager2 has no adapter.
     */
    private fun observeEventsAction(action: WeldaNiaState) {
        when (action) {
            is WeldaNiaState.FiltersLoaded -> {
                setupViewPager()
                attachTabMediator()
            }
            else -> {

            }
        }
    }

    /**
     * FenteViaEventHandler also observes resultEvents, and here it serves as the tab configuration
     * strategy for each page's tab.
     */
    fun attachTabMediator() {
        TabLayoutMediator(
            binding.tbFenteVia,
            binding.vpFenteVia,
            FenteViaEventHandler(this@FenteViaFragment)
        ).attach()
    }

    /**
     * Index 0 is QrOnlineFragment and index 1 is QrTransactionsFragment, the index that onResume
     * checks.
     */
    fun setupViewPager() {

        binding.tbFenteVia.displayedIf(true)

        val fragments = arrayListOf<Fragment>(
            QrOnlineFragment(),
            QrTransactionsFragment()
        )

        fenteViaViewPagerAdapter = QrPagerAdapter(
            fragments, requireActivity().supportFragmentManager, lifecycle
        )

        // With swiping off, pages change only through code, such as the mediator reacting to a tab
        // selection.
        binding.vpFenteVia.isUserInputEnabled = false
        binding.vpFenteVia.adapter = fenteViaViewPagerAdapter
    }

    companion object
}
