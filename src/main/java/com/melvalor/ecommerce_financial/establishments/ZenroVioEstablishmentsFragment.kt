/*
 * Shows a searchable list of establishments with a select-all checkbox whose label and icon
 * reflect how many rows are selected. When the view is created, view model responses and toolbar
 * menu clicks go to EstablishmentsEventListener and search edits go to SearchTextWatcher. It then
 * loads active establishments using the current network availability and logs a screen analytics
 * event. When a row is toggled in the adapter, the keyboard is hidden and the id and new state are
 * passed to the view model. A dialog listens for results under one key; its result either reloads
 * the list or leaves the screen.
 */
package com.melvalor.ecommerce_financial.establishments

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import utils.isNetworkAvailable
import app.navigation.navigateSafe
import app.qr.analytics.event

import com.melvalor.core_app.base.BaseFragment
import com.melvalor.ecommerce_financial.ZenroVioActivity
import com.melvalor.domain.entity.ZenroVioEstablishmentData
import com.dorvelor.mobile.comercios.R

import app.landing.ZenroVioAdapter

import app.analytics.advancepayment.AdvancePaymentAnalytics

import app.decoration.DataDecorator
import app.decoration.DividerDecoration

import app.changepassword.FragmentFocusListener

import app.ui2.hideKeyboardFromContext
import app.ui2.hideView
import app.ui2.showView

import app.viewmodel2.fragmentViewModel

import databinding.FragmentEarlyPaymentEstablishmentBinding

import vallador.ZenroVioEstablishmentsViewModel
import vallador.ZenroVioViewModel
import vallador.EstablishmentClickListener
import vallador.EstablishmentsEventListener
import vallador.DispatchingListener
import vallador.SearchTextWatcher


class ZenroVioEstablishmentsFragment : BaseFragment<FragmentEarlyPaymentEstablishmentBinding, ZenroVioActivity>() {

    val viewModel: ZenroVioEstablishmentsViewModel by fragmentViewModel()

    val sharedViewModel: ZenroVioViewModel by fragmentViewModel()

    /**
     * Built when the fragment is constructed, before any view exists. The callback uses binding,
     * so rows must only report toggles while the view is alive.
     */
    val adapter = ZenroVioAdapter(::establishmentSubscribed)

    /**
     * Assigned in onViewCreated from the toolbar menu. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectAllItem: MenuItem

    companion object {
        /**
         * Static entry point that forwards to the instance method of the same name.
         */
        fun onResultReceived(fragment: ZenroVioEstablishmentsFragment, result: String?) = fragment.onResultReceived(result)
    }

    /**
     * A null isSelected leaves the checkbox's checked state unchanged, which the partial-selection
     * case relies on. A non-null formatArg is substituted into the title, for example a count of
     * "3". The icon goes in the end drawable slot.
     */
    fun updateSelectAllCheckbox(
        isSelected: Boolean? = null,
        @StringRes titleResId: Int,
        formatArg: String? = null,
        @DrawableRes iconResId: Int
    ) {
        isSelected?.let { binding.cEstablishmentsSelected.isChecked = it }
        binding.tvEarlyEstablishmentsSelected.text = formatArg?.let { getString(titleResId, it) } ?: getString(titleResId)
        binding.cEstablishmentsSelected.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            iconResId,
            0
        )
    }

    /**
     * Handles the result from the establishment dialog.
     * If the result is "RETRY", reloads the establishments.
     * Otherwise, navigates back to the previous screen.
     */
    fun onResultReceived(result: String?) {
        if (result == "ON_RESULT_EARLY_PAYMENT_RETRY_ESTABLISHMENT")
            // Re-reads network availability at retry time rather than reusing the value from the
            // first load.
            viewModel.loadActiveEstablishments(requireContext().isNetworkAvailable())
        // The dialog that sent the result may still be on top: leave it and this screen together.
        else findNavController().popBackStack(R.id.zenroVioEstablishmentsFragment, true)
    }

    override fun createBinding() = FragmentEarlyPaymentEstablishmentBinding.inflate(layoutInflater)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setStatusBarColor(R.color.neutral_bg)
        viewModel.uiResponse.observe(viewLifecycleOwner, EstablishmentsEventListener(this))
        binding.tblEstablishments.setNavigationOnClickListener(EstablishmentClickListener(this, 0))
        binding.tiEstablishmentsSearch.addTextChangedListener(SearchTextWatcher(this))
        binding.tiEstablishmentsSearch.setOnFocusChangeListener(FragmentFocusListener(this, 2))
        binding.tilEstablishmentSearch.setEndIconOnClickListener(EstablishmentClickListener(this, 1))
        val recyclerView = binding.rvZenroVioEstablishments
        recyclerView.adapter = adapter
        val builder = DataDecorator.DataDecoratorBuilder()
        recyclerView.addItemDecoration(DividerDecoration(builder.getDecorator()))
        selectAllItem = binding.tblEstablishments.menu.findItem(R.id.apply_filters)
        binding.tblEstablishments.setOnMenuItemClickListener(EstablishmentsEventListener(this))
        // The network flag is sampled once here and passed to the load.
        viewModel.loadActiveEstablishments(requireContext().isNetworkAvailable())
        viewModel.logGoogleAnalytics(AdvancePaymentAnalytics.screenSelectEstablishments.event(), null)
    }

    fun showEstablishmentDialog(onResult: (String?) -> Unit) {
        val controller = findNavController()
        // Navigation happens first, then the listener is registered. Registering again for the
        // same key replaces the earlier listener. Because the listener is bound to
        // viewLifecycleOwner, it is dropped when the view is destroyed.
        controller.navigateSafe(ActionOnlyNavDirections(R.id.go_to_dialog))
        parentFragmentManager.setFragmentResultListener(
            "establishment_dialog",
            viewLifecycleOwner,
            DispatchingListener(onResult, 0)
        )
    }

    /**
     * When visible is true, only the state view is shown and the list, checkbox and divider are
     * hidden. When false, the list comes back and the state view is hidden.
     */
    fun setContentVisibility(visible: Boolean) {
        if (visible) {
            binding.rvZenroVioEstablishments.hideView()
            binding.cEstablishmentsSelected.hideView()
            binding.divider.hideView()
            binding.itemState.showView()
        } else {
            binding.rvZenroVioEstablishments.showView()
            binding.itemState.hideView()
            val text: CharSequence? = binding.tiEstablishmentsSearch.text
            // The select-all row and divider appear only when no search text is entered. While a
            // filter is typed, they stay hidden.
            if (text == null || text.length == 0) {
                binding.cEstablishmentsSelected.showView()
                binding.divider.showView()
            } else {
                binding.cEstablishmentsSelected.hideView()
                binding.divider.hideView()
            }
        }
    }

    fun refreshSelectionState(list: List<ZenroVioEstablishmentData>) {
        // Clears the change listener so that the isChecked updates made below do not run a
        // previous handler.
        binding.cEstablishmentsSelected.setOnCheckedChangeListener(null)

        // An empty list satisfies all(), so it shows the all-selected label and icon. With 5 rows
        // and 2 selected, neither all() nor none() holds, so the label is formatted with "2".
        if (list.all { data ->
                data.isSelected
            }) {
            updateSelectAllCheckbox(true, R.string.establishments_all_selected, iconResId = R.drawable.ic_check_selected)
        } else if (list.none { data ->
                data.isSelected
            }) {
            updateSelectAllCheckbox(false, R.string.establishments_select_all, iconResId = R.drawable.ic_check_unselected)
        } else {
            updateSelectAllCheckbox(null, R.string.establishments_selected, list.count { data -> data.isSelected }.toString(), R.drawable.ic_check_some_selected)
        }
    }

    private fun establishmentSubscribed(
        establishmentId: String,
        isSelected: Boolean
    ) {
        // Hides the soft keyboard left open by the search field before the selection is forwarded.
        binding.root.hideKeyboardFromContext(requireContext())
        viewModel.updateEstablishmentSelection(
            establishmentId,
            isSelected
        )
    }
}
