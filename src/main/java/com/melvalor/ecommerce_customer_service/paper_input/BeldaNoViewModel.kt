/*
 * Drives a paper-device screen by filtering a device list locally and running three repository
 * requests: one device, all devices, and supplies. Each result becomes a one-shot screen event.
 * Every request method first checks the caller's validity flag and posts an input error if it is
 * false. Otherwise it posts ServiceResult.Initial, then writes the outcome from a viewModelScope
 * coroutine. The loads share selectedDevice: loadDevice replaces it, loadDevices passes it along,
 * and loadSupplies needs it set.
 */
package com.melvalor.ecommerce_customer_service.paper_input

import analytics.AnalyticsTracker
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ui.base.AnalyticsViewModel
import ui.base.ServiceResult
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_customer_service.domain.entity.paper_input.PaperDeviceData
import com.dorvelor.mobile.comercios.R
import app.domain.repository.FeedbackRepository
import kotlinx.coroutines.launch
import mapper.toAddress
import paper3.PaperRepository
import app.domain.result.ApiResult
import app.screen.state.BeldaNoState

class BeldaNoViewModel(
    analytics: AnalyticsTracker,
    private val beldaNoRepository: PaperRepository,
    val feedbackRepository: FeedbackRepository
) : AnalyticsViewModel(analytics) {
    /**
     * Read by all three loads, replaced on a successful single-device fetch, and set to null when
     * the supplies request reports a pending request.
     */
    var selectedDevice: PaperDeviceData? = null
    /** The screen's last state; the screen clears it before leaving so it is not drawn again. */
    var state: BeldaNoState? = null
    /**
     * Carries both the ServiceResult.Initial loader and the BeldaNoState outcomes of the three
     * loads; filter results go to devicesState instead.
     */
    val loadState = MutableLiveData<LiveDataEvent<ServiceResult>>()
    val devicesState = MutableLiveData<LiveDataEvent<BeldaNoState>>()
    val completionEvents = MutableLiveData<LiveDataEvent<Unit>>()

    /**
     * Passed unchanged to the supplies request; it starts at -1 and nothing in this class changes
     * it.
     */
    var selectedIndex = -1

    /**
     * Only queries of three or more characters narrow the list, using a case-sensitive substring
     * test on the type text or the id. For example, "ab" shows every device, while "abc" with no
     * match posts Dismissed rather than an empty list.
     */
    fun filterDevices(filterDevices: String, paperDevices: List<PaperDeviceData>) {
        devicesState.value = when {
            filterDevices.length >= 3 -> {
                val filteredDevices = paperDevices.filter {
                    it.type.text.contains(filterDevices) || it.id.contains(filterDevices)
                }.toList()
                if (filteredDevices.isEmpty()) {
                    LiveDataEvent(BeldaNoState.Dismissed)
                } else {
                    LiveDataEvent(
                        BeldaNoState.FilterDevicesShown(
                            filteredDevices
                        )
                    )
                }
            }

            else -> {
                LiveDataEvent(
                    BeldaNoState.FilterDevicesShown(
                        paperDevices
                    )
                )
            }
        }
    }

    /**
     * Fetches the selected device by id; a success overwrites selectedDevice with the returned
     * device, so later supplies requests use that copy.
     */
    fun loadDevice(isValid: Boolean) {
        if (!isValid) {
            loadState.value = LiveDataEvent(BeldaNoState.Error(true, ErrorType.ADDRESS))
            return
        }
        // Initial (the loader) is posted before the request so observers see a fresh event even if the coroutine
        // later writes nothing.
        loadState.value = LiveDataEvent(ServiceResult.Initial)

        viewModelScope.launch {
            val data = selectedDevice?.id ?: ""
            loadState.value = when (val result = beldaNoRepository.fetchPaperDevice(data)) {
                is ApiResult.Success -> {
                    val device = result.data
                    selectedDevice = device
                    device?.let {
                        LiveDataEvent(
                            BeldaNoState.DevicesData(
                            it.toAddress(),
                            it.rolls))
                    }
                }

                is ApiResult.Failure -> {
                    // A 404 posts Reset rather than the error card; any other failure code gets
                    // the retryable error.
                    if (result.error.code == 404) {
                        LiveDataEvent(BeldaNoState.Reset)
                    } else {
                        LiveDataEvent(
                            BeldaNoState.Error(
                                false,
                                ErrorType.ADDRESS,
                                R.drawable.ic_error,
                                R.string.error_generic_title,
                                R.string.paper_input_devices_error_description,
                                R.string.error_try_again,
                                R.string.try_later
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * A null or empty list posts Hidden; otherwise the list is shown together with the current
     * selection.
     */
    fun loadDevices(isValid: Boolean) {
        if (!isValid) {
            loadState.value = LiveDataEvent(BeldaNoState.Error(true, ErrorType.DEVICES))
            return
        }
        loadState.value = LiveDataEvent(ServiceResult.Initial)

        viewModelScope.launch {
            loadState.value = when (val result = beldaNoRepository.fetchPaperDevices()) {
                is ApiResult.Success -> {
                    val devices = result.data
                    if (devices.isNullOrEmpty()) {
                        LiveDataEvent(BeldaNoState.Hidden)
                    } else {
                        LiveDataEvent(BeldaNoState.DevicesShown(devices,selectedDevice))
                    }
                }

                is ApiResult.Failure -> LiveDataEvent(
                    BeldaNoState.Error(
                        false,
                        ErrorType.DEVICES,
                        R.drawable.ic_error,
                        R.string.error_generic_title,
                        R.string.paper_input_devices_error_description,
                        R.string.error_try_again,
                        R.string.try_later
                    )
                )
            }
        }
    }

    /**
     * Requests supplies using the selected device's id and phone number together with
     * selectedIndex.
     */
    fun loadSupplies(isValid: Boolean) {
        if (!isValid) {
            loadState.value = LiveDataEvent(BeldaNoState.Error(true, ErrorType.SUPPLIES))
            return
        }
        loadState.value = LiveDataEvent(ServiceResult.Initial)

        viewModelScope.launch {
            // Without a selected device the coroutine returns without writing loadState, so the
            // Initial set just above stays as the last value.
            val device = selectedDevice?: return@launch

            loadState.value = when (val result = beldaNoRepository.fetchPaperSupplies(
                device.id,
                selectedIndex,
                device.phoneNumber
            )) {
                is ApiResult.Success -> {
                    val supplies = result.data

                    // A code of "-1" means a supplies request is still pending
                    if ("-1" == supplies?.code) {
                        // With the selection cleared, a following loadSupplies call stops after
                        // posting Initial until a device is selected again.
                        selectedDevice = null
                        LiveDataEvent(
                            BeldaNoState.Error(
                                false,
                                ErrorType.NONE,
                                R.drawable.ic_warning_color,
                                R.string.paper_input_pending_supplies_title,
                                R.string.paper_input_pending_supplies_description,
                                R.string.paper_input_pending_supplies_action,
                                null,
                            )
                        )
                    } else {
                        // Reads selectedDevice again rather than the earlier snapshot, so the
                        // address is whatever is selected when the response arrives; a missing
                        // ticket number becomes an empty string.
                        selectedDevice?.let {
                            LiveDataEvent(
                                BeldaNoState.BeldaNoSuccess(
                                    it.toAddress(),
                                    supplies?.ticketNumber.orEmpty()
                                )
                            )
                        }
                    }
                }

                is ApiResult.Failure -> LiveDataEvent(
                    BeldaNoState.Error(
                        false,
                        ErrorType.SUPPLIES,
                        R.drawable.ic_error,
                        R.string.paper_input_supplies_error_title,
                        R.string.paper_input_supplies_error_description,
                        R.string.error_try_again,
                        R.string.try_later
                    )
                )
            }
        }
    }

    @Keep
    enum class ErrorType {
        DEVICES,
        ADDRESS,
        SUPPLIES,
        NONE
    }

    companion object {
    }
}
