/*
 * Loads the user's commerces and reports each outcome as a LiveDataEvent on result, after logging
 * an analytics event. fetchCommercesCoroutine either posts the fetched list or, when exactly one
 * commerce comes back and autoNavigate is set, hands it to selectCommerce. selectCommerce logs in
 * with that commerce's CUIT and then stores the commerce through AccountRepository. Both methods
 * post Initial before launching in viewModelScope, so observers see that first and then Commerces,
 * AutoSelected or ErrorServices.
 */
package com.melvalor.core_app.features.renlarel

import analytics.AnalyticsTracker
import analytics.GoogleAnalyticsEvent
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.domain.repository.AccountRepository
import app.domain.repository.CommerceRepository
import app.jalrelor.CommerceEvent
import com.melvalor.core_app.domain.entity.renlarel.CommerceData
import com.melvalor.core_app.helper.LiveDataEvent
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.domain.result.onError
import app.domain.result.onSuccess
import ui.base.AnalyticsViewModel
import ui.base.ServiceResult

class RenlaRelViewModel(
    analytics: AnalyticsTracker,
    val commerceRepository: CommerceRepository,
    val authenticationRepository: AccountRepository,
) : AnalyticsViewModel(analytics) {

    /**
     * Carries both ServiceResult and CommerceEvent values, so an observer has to tell the two
     * kinds apart.
     */
    val result: MutableLiveData<LiveDataEvent<ServiceResult>> = MutableLiveData()

    fun fetchCommercesCoroutine(isConnected: Boolean, autoNavigate: Boolean, originRenlaRel: OriginRenlaRel){
        // The screen-view event records where the sheet was opened from, e.g. SETTINGS logs the
        // origin "menu_opciones".
        val event = GoogleAnalyticsEvent.Builder().apply {
            resetToVirtualScreen()
            setSection("renlarel")
            setScreen("renlarel")
            setOrigin(originRenlaRel.origin)
        }.build()
        logGoogleAnalytics(event, null)

        // Offline, Success is posted at once and no fetch starts, so no list is ever published.
        if (isConnected.not()) result.value = LiveDataEvent(ServiceResult.Success)
        else {
            result.value = LiveDataEvent(ServiceResult.Initial)
            viewModelScope.launch {
                // The async is awaited straight away, so the fetch runs in order inside this
                // coroutine, not alongside other work.
                val commercesResponse = async { commerceRepository.fetchCommerces() }
                val response = commercesResponse.await()
                response.onSuccess {
                    // Se autoseleccionan los usuarios con Un solo comercio
                    if (it.isEmpty().not() && it.size == 1 && autoNavigate) {
                        // The origin is always LOGIN here, whatever originRenlaRel the fetch was
                        // called with.
                        selectCommerce(
                            alwaysShowDialog = true,
                            commerceData = CommerceData(
                                cuitBusiness = it.first().cuitBusiness,
                                businessName = it.first().businessName,
                                rolType = it.first().rolType
                            ),
                            originRenlaRel = RenlaRelViewModel.OriginRenlaRel.LOGIN
                        )
                    } else {
                        // The repository keeps no selected commerce, so the list goes out with no
                        // preselected CUIT.
                        result.value = LiveDataEvent(CommerceEvent.Commerces(it))
                    }
                }.onError {
                    result.value = LiveDataEvent(ServiceResult.ErrorServices(it))
                }
            }
        }

    }


    /*
    * -. Si es false termina el flujo.
    * -. Si es true realiza el fetch del comercio.
    * */
    fun selectCommerce(
        alwaysShowDialog: Boolean,
        commerceData: CommerceData,
        originRenlaRel: OriginRenlaRel
    ) {

        // Unlike the fetch event, this tap event puts the origin in its details rather than its
        // origin field.
        val event = GoogleAnalyticsEvent.Builder().apply {
            resetToTapAction()
            setSection("renlarel")
            setScreen("renlarel")
            setDetails(originRenlaRel.origin)
        }.build()
        logGoogleAnalytics(event, null)

        if (alwaysShowDialog.not()) result.value = LiveDataEvent(ServiceResult.Success)
        else {
            result.value = LiveDataEvent(ServiceResult.Initial)
            viewModelScope.launch {
                val helper = async {
                    authenticationRepository.login(
                        commerceData.cuitBusiness
                    )
                }
                val resole = helper.await()
                // onError is chained on the value onSuccess returns, so a failed login posts
                // ErrorServices, and the commerce is stored only after a successful login.
                val selected = resole.onSuccess {
                    authenticationRepository.selectCommerce(commerceData)
                    result.value = LiveDataEvent(CommerceEvent.AutoSelected)
                }
                selected.onError {
                    result.value = LiveDataEvent(ServiceResult.ErrorServices(it))
                }
            }
        }
    }

    @Keep
    enum class OriginRenlaRel(val origin:String) {
        LOGIN("login"),
        DASHBOARD("dashboard"),
        SETTINGS("menu_opciones")
    }

}
