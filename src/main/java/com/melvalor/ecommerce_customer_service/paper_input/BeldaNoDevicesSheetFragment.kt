/*
 * Bottom sheet that lists the paper devices passed in its navigation arguments, marks the one
 * already chosen, and offers a search field. It shares the activity-scoped BeldaNoViewModel: it
 * sets the title, logs the screen event, and observes devicesState for search results, while a row
 * tap goes through DevicesSelectedReference. onViewCreated registers the observer first, then
 * fills the adapter from the arguments, and only then attaches the search watcher.
 */
package com.melvalor.ecommerce_customer_service.paper_input

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import app.ui2.expandSheet
import app.ui2.setUpSheet
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melvalor.core_app.extensions.setClickableLink
import com.melvalor.ecommerce_customer_service.domain.entity.paper_input.PaperDeviceData
import com.dorvelor.mobile.comercios.R
import mf.BeldaNoDevicesSheetBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.decoration.DataDecorator
import app.decoration.DividerDecoration
import app.government.PaperDeviceAdapter
import beldano.BeldaNoDevicesSheetFragmentArgs
import beldano.DevicesSelectedReference
import beldano.DevicesStateObserver
import beldano.SearchQueryWatcher
import beldano.ShowPaperInfoDialogAction
import app.analytics.events2.InsumoPapelEvents

class BeldaNoDevicesSheetFragment : BottomSheetDialogFragment() {
    companion object

    //region Lazy
    // The paper input screen's view model: the chosen device goes back through its loadState.
    val viewModel: BeldaNoViewModel by activityViewModel()
    //endregion

    val args by navArgs<BeldaNoDevicesSheetFragmentArgs>()

    /**
     * Created with the fragment, so it outlives a destroyed view; initializeDevices refills it
     * each time a new view is made.
     */
    val devicesAdapter = PaperDeviceAdapter()

    /**
     * Assigned in onCreateView; touching it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: BeldaNoDevicesSheetBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = BeldaNoDevicesSheetBinding.inflate(layoutInflater)
        setUpSheet(cancelable = true, draggable = false)
        viewModel.setTitle(getString(R.string.paper_input_devices_screen_title), false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ANALYTICS
        viewModel.logGoogleAnalytics(InsumoPapelEvents.terminalSelectionScreen.build(), null)

        expandSheet(null)

        // The search results (or the empty search state) come back through devicesState.
        viewModel.devicesState.observe(viewLifecycleOwner, DevicesStateObserver(this))

        // Closes only this sheet; it does not go through the activity's back handling.
        binding.tblBeldaNo.setNavigationOnClickListener {
            // NAVIGATE
            dismiss()
        }

        binding.tvBeldaNoDescription.run {
            // Tapping the link opens the paper info dialog through ShowPaperInfoDialogAction.
            setClickableLink(
                R.string.paper_input_devices_description,
                R.string.paper_input_devices_description,
                onClick = ShowPaperInfoDialogAction(this@BeldaNoDevicesSheetFragment)
            )
        }

        binding.tiSearchDevices.run {
            // The end icon shows only while there is text: null or "" hides it, "a" shows it.
            doAfterTextChanged { text ->
                binding.tilSearchDevices.isEndIconVisible = !text.isNullOrEmpty()
            }
        }

        // RECYCLER VIEW
        binding.rvBeldaNoDevices.run {
            setAdapter(this@BeldaNoDevicesSheetFragment.devicesAdapter)

            // Weak divider inset on both sides by dimen_20; getDimension returns a float, and
            // toInt truncates it to whole pixels.
            val decoration = DataDecorator.DataDecoratorBuilder().apply {
                useWeakDivider()
                paddingViews = DataDecorator.PaddingViews(
                    paddingLeft = resources.getDimension(R.dimen.dimen_20).toInt(),
                    paddingRight = resources.getDimension(R.dimen.dimen_20).toInt()
                )
            }.getDecorator()
            addItemDecoration(DividerDecoration(decoration))
        }

        // paperDevices is copied into a List for the adapter; a null devicesSelected leaves no row
        // marked.
        initializeDevices(args.paperDevices.toList(), args.devicesSelected)
        setUpSearch()
    }

    /**
     * Selecting a row forwards the device to the view model and closes the sheet
     * (DevicesSelectedReference).
     */
    private fun initializeDevices(devices: List<PaperDeviceData>, deviceSelected: PaperDeviceData?) {
        devicesAdapter.apply {
            this.devices = devices
            selectedDevice = deviceSelected
            onDeviceClick = DevicesSelectedReference(this@BeldaNoDevicesSheetFragment)
            // After the list and selection are replaced, a full refresh redraws every row so that
            // the mark matches devicesSelected.
            notifyDataSetChanged()
        }
    }

    private fun setUpSearch() {
        binding.tiSearchDevices.apply {
            // A second listener on the same field; both run on every change, one toggling the icon
            // and one filtering the terminals of the arguments by the text.
            addTextChangedListener(SearchQueryWatcher(this@BeldaNoDevicesSheetFragment))
            // On focus, scrolls the container to the field's top offset within its parent,
            // bringing the search box to the top of the view.
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) binding.scrollContainer.smoothScrollTo(0, binding.tilSearchDevices.top)
            }
        }
    }
}
