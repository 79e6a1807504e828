package com.melvalor.ecommerce_customer_service.paper_input

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.b_2
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melvalor.core_app.extensions.setClickableLinkWithDefaults
import com.melvalor.ecommerce_customer_service.domain.entity.paper_input.PaperDeviceData
import com.dorvelor.mobile.comercios.R
import mf.ZenroVioBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.decoration.DataDecorator
import app.decoration.DividerDecoration
import app.government.PaperDeviceAdapter
import beldano.BeldaNoDevicesSheetFragmentArgs
import app.analytics.events2.InsumoPapelEvents

class BeldaNoDevicesSheetFragment : BottomSheetDialogFragment() {
    companion object

    //region Lazy
    private val viewModel: BeldaNoViewModel by viewModel()
    //endregion

    private val args by navArgs<BeldaNoDevicesSheetFragmentArgs>()

    private val adapter = PaperDeviceAdapter()

    private lateinit var binding: ZenroVioBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ZenroVioBinding.inflate(layoutInflater)
        b_2.A0(this, true, false)
        viewModel.setTitle(getString(R.string.paper_input_devices_screen_title), false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ANALYTICS
        viewModel.logGoogleAnalytics(InsumoPapelEvents.terminalSelectionScreen.toEvent(), null)

        b_2.r0(this, null)

        // Any emission of devicesState closes the sheet, whatever its value, so selecting a device
        // or any other update dismisses it.
        viewModel.devicesState.observe(viewLifecycleOwner) { dismiss() }

        binding.tblBeldaNo.setNavigationOnClickListener {
            // NAVIGATE
            dismiss()
        }

        binding.tvBeldaNoDescription.run {
            setClickableLinkWithDefaults(
                R.string.paper_input_devices_description,
                R.string.paper_input_devices_description,
                listener = { viewModel.showBeldaNoInfo() }
            )
        }

        binding.tiSearchDevices.run {
            // The end icon appears only while the search field has text, so an empty field shows
            // no icon.
            doAfterTextChanged { text ->
                binding.tilSearchDevices.isEndIconVisible = !text.isNullOrEmpty()
            }
        }

        // RECYCLER VIEW
        binding.rvBeldaNoDevices.run {
            setAdapter(this@BeldaNoDevicesSheetFragment.adapter)

            // Dividers are inset by dimen_20 on both sides so they line up with the row content
            // padding.
            val decoration = DataDecorator.Builder()
                .weak()
                .paddingViews(
                    DataDecorator.PaddingViews(
                        start = resources.getDimension(R.dimen.dimen_20).toInt(),
                        end = resources.getDimension(R.dimen.dimen_20).toInt()
                    )
                )
                .build()
            addItemDecoration(DividerDecoration(decoration))
        }

        // Devices come from navigation arguments as an array and are copied to a list; the current
        // selection may be null when nothing was chosen yet.
        initializeDevices(args.paperDevices.toList(), args.devicesSelected)
        setUpSearch()
    }

    /**
     * Selecting a row forwards the device to the view model; dismissal then follows from the
     * devicesState observer.
     */
    private fun initializeDevices(devices: List<PaperDeviceData>, deviceSelected: PaperDeviceData?) {
        adapter.update(
            paperDevices = devices,
            selectedDeviceId = deviceSelected,
            action = { device -> viewModel.onDeviceSelected(device) }
        )
    }

    private fun setUpSearch() {
        binding.tiSearchDevices.apply {
            // A second listener on the same field; both run on every change, one toggling the icon
            // and one filtering. Null text filters with an empty query.
            doAfterTextChanged { text -> adapter.filter(text?.toString().orEmpty()) }
            // On focus, the container scrolls the search layout to the top so the field and
            // results stay visible above the keyboard.
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) binding.scrollContainer.smoothScrollTo(0, binding.tilSearchDevices.top)
            }
        }
    }
}
