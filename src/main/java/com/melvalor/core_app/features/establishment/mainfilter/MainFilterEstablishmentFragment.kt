/*
 * Filter screen for choosing establishments from a searchable list backed by CyveRioViewModel and
 * shown through CyveRioAdapter. The view model's establishmentItems feeds the adapter. Search
 * text, clear and apply go to the view model, while the select-all check goes straight to the
 * adapter. The adapter reports the number of selected items through countSelected, which updates
 * the header state and the confirm button label. The list is seeded last, from the preLoad and
 * filterData arguments, and applying the filter closes the screen.
 */
package com.melvalor.core_app.features.establishment.mainfilter

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import app.ui2.setStatusBarColor
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import binding.MainFilterBinding
import com.melvalor.core_app.base.BaseFragment
import com.melvalor.core_app.base.BaseActivity
import com.dorvelor.mobile.comercios.R
import app.decoration.DataDecorator
import app.decoration.DividerDecoration
import app.establishment.filter.CyveRioViewModel
import app.establishment.filter.MainFilterEstablishmentFragmentArgs
import app.ui2.setDebouncedClickListener
import app.filter.ui.CyveRioAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainFilterEstablishmentFragment : BaseFragment<ViewBinding, BaseActivity<*>>() {
    val viewModel: CyveRioViewModel by viewModel()

    val navArgs by navArgs<MainFilterEstablishmentFragmentArgs>()

    /**
     * Created with the fragment rather than the view, so it outlives view recreation. Its callback
     * touches the binding, so it must only fire while a view exists.
     */
    private val adapter = CyveRioAdapter(::countSelected)

    override fun createBinding(): ViewBinding = MainFilterBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no parent activity, the status bar colour stays as it was.
        parentActivity?.let {
            it.setStatusBarColor(requireActivity().window, R.color.neutral_bg_scrim)
        }

        viewModel.establishmentItems.observe(viewLifecycleOwner) { items ->
            adapter.submitList(items)
        }

        getBinding<MainFilterBinding>().rvDataFilter.apply {
            adapter = this@MainFilterEstablishmentFragment.adapter
            // getDimension returns pixels as a Float, which toInt truncates. The 16dp top and
            // bottom margins go into each divider.
            addItemDecoration(DividerDecoration(DataDecorator.DataDecoratorBuilder().apply {
                addMarginTop(resources.getDimension(R.dimen.dimen_16).toInt())
                addMarginBottom(resources.getDimension(R.dimen.dimen_16).toInt())
            }.build()))
        }

        getBinding<MainFilterBinding>().btnSelected.setDebouncedClickListener {
            // The filter is applied before popping so the view model holds the result before this
            // screen leaves the back stack.
            viewModel.applyFilter()
            findNavController().popBackStack()
        }
        getBinding<MainFilterBinding>().btnBack.setDebouncedClickListener {
            findNavController().popBackStack()
        }
        getBinding<MainFilterBinding>().btnClear.setDebouncedClickListener {
            viewModel.clearFilter()
        }
        getBinding<MainFilterBinding>().selectionCheck.setOnCheckedChangeListener { _, isChecked ->
            adapter.selectAll(isChecked)
        }

        getBinding<MainFilterBinding>().tiSearch.doAfterTextChanged {
            // A null Editable becomes an empty string, so search always receives a non-null query.
            viewModel.search(it?.toString().orEmpty())
        }

        viewModel.selectEstablishments(
            navArgs.preLoad.toList(),
            navArgs.filterData.toList(),
            null
        )
    }

    /**
     * Passes whether nothing is selected as the second argument to updateHeader. For example, a
     * count of 3 passes false and sets the button text from count_selected with 3.
     */
    private fun countSelected(count: Int) {
        with(viewModel) {
            updateHeader(R.string.filter_header_establishment, count == 0)
            // reading the lazy state makes sure it is created
            headerState
        }
        getBinding<MainFilterBinding>().btnSelected.text =
            getString(R.string.count_selected, count)
    }
}
