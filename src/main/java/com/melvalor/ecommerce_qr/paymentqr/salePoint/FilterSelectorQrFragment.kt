/*
 * Shows a searchable list of options taken from the navigation arguments and hands the tapped
 * option back to the screen that opened it. The adapter is built from args.listItemSelection and
 * gets returnSelectedFilter as its click callback. Typing in the search field rebuilds the
 * adapter's filteredData from originalData by a case-insensitive name match. args.keyResult picks
 * which analytics event is logged on open, and it is also the request key the choice is returned
 * under, so the opener must listen on that same key.
 */
package com.melvalor.ecommerce_qr.paymentqr.salePoint

import com.melvalor.core_app.base.BaseActivity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import com.melvalor.core_app.base.BaseFragment
import com.dorvelor.mobile.comercios.domain.entity.qr.QrFilterdData
import app.qr.analytics.QrAnalyticsEvents
import databinding.FragmentFilterQrSelectorBinding
import app.decoration.DataDecorator
import app.decoration.DividerDecoration
import app.ui2.capitalizeWords
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.qr.ui.PaymentSelectionQrViewModel
import app.qr.ui.WeldaNiaSelectorAdapter
import app.qr.ui.FilterSelectorQrFragmentArgs
import app.qr.analytics.toEvent

class FilterSelectorQrFragment : BaseFragment<FragmentFilterQrSelectorBinding, BaseActivity<*>>() {
    private val viewModel by viewModel<PaymentSelectionQrViewModel>()
    private val args by navArgs<FilterSelectorQrFragmentArgs>()

    companion object{
        private const val defaultIndex = 0
    }
    /**
     * Lazy, so args are read only at first use in onViewCreated. The single instance is shared by
     * the RecyclerView and the search watcher, so filtering changes the list that is on screen.
     */
    private val adapter by lazy {
        WeldaNiaSelectorAdapter(
            args.listItemSelection,
            ::returnSelectedFilter
        )
    }
    override fun createBinding(): FragmentFilterQrSelectorBinding = FragmentFilterQrSelectorBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only these two keys log an opening event; any other keyResult logs nothing here.
        if (args.keyResult == "qrFragmentFilterBranc") {
            viewModel.logGoogleAnalytics(
                QrAnalyticsEvents.selectSalePointQr.toEvent(),
                null,
            )
        } else if (args.keyResult == "qrFragmentFilterCheckouts") {
            viewModel.logGoogleAnalytics(
                QrAnalyticsEvents.selectQrName.toEvent(),
                null,
            )
        }

        with(binding){
            rvQrSelector.adapter = adapter
            rvQrSelector.addItemDecoration(DividerDecoration(DataDecorator.DataDecoratorBuilder().apply { useWeakDivider() }.getDecorator()))

            tblQr.title = args.filterTitle.capitalizeWords()

            tblQr.setNavigationOnClickListener { findNavController().popBackStack() }

            // Logs only when the field gains focus, not when it loses it.
            tilSearch.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    viewModel.logGoogleAnalytics(
                        QrAnalyticsEvents.clickSearchField.toEvent(),
                        null)
                }
            }

            // Clearing the text fires afterTextChanged with an empty string, which every name
            // contains, so the full list comes back.
            tilSearch.setEndIconOnClickListener {
                tiSearch.text?.clear()
            }

            tiSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                    // No hace nada
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                   // No hace nada
                }

                // Filtering always starts from originalData, so deleting letters widens the list
                // again. For example, "cen" keeps "Centro" and "CENTRAL" but drops "Norte". The
                // whole array is replaced, hence notifyDataSetChanged.
                override fun afterTextChanged(text: Editable?) {
                    val stringText = text.toString()
                    val suggestions = adapter.originalData.filter {
                        it.name.contains(stringText, ignoreCase = true)
                    }.toTypedArray()
                    adapter.filteredData = suggestions
                    adapter.notifyDataSetChanged()
                }
            })
        }
    }

    /**
     * Posts the item under keyResult with bundle key "resultFilter", which the opener reads back,
     * then pops this screen so the opener resumes.
     */
    fun returnSelectedFilter(data: QrFilterdData){
        setFragmentResult(args.keyResult, bundleOf("resultFilter" to data))
        findNavController().popBackStack()
    }
}
