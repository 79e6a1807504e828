package com.melvalor.core_app.features.renlarel

import analytics.AnalyticsTracker
import analytics.GoogleAnalyticsEvent
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.domain.repository.AuthenticationRepository
import app.domain.repository.CommerceRepository
import app.jalrelor.CommerceEvent
import com.melvalor.core_app.domain.entity.login.RolUser
import com.melvalor.core_app.domain.entity.renlarel.CommerceData
import com.melvalor.core_app.helper.LiveDataEvent
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import results.onError
import results.onSuccess
import ui.base.AnalyticsViewModel
import ui.base.ServiceResult

class RenlaRelViewModel(
    analytics: AnalyticsTracker,
    val commerceRepository: CommerceRepository,
    val authenticationRepository: AuthenticationRepository,
) : AnalyticsViewModel(analytics) {

    val result: MutableLiveData<LiveDataEvent<ServiceResult>> = MutableLiveData()

    /**
     * With no connection it posts Success at once and makes no network call; otherwise it posts
     * Initial, then a list, an auto-selection or an Error.
     */
    fun fetchCommercesCoroutine(isConnected: Boolean, autoNavigate: Boolean, originRenlaRel: OriginRenlaRel){
        val event = GoogleAnalyticsEvent.Builder().apply {
            viewEvent()
            category("renlarel")
            screen("renlarel")
            label(originRenlaRel.origin)
        }.build()
        logGoogleAnalytics(event, null)

        // The view event is logged before this check, so it is recorded even when offline.
        if (isConnected.not()) result.value = LiveDataEvent(ServiceResult.Success)
        else {
            result.value = LiveDataEvent(ServiceResult.Initial)
            viewModelScope.launch {
                val commercesResponse = async { commerceRepository.getCommercesCoroutine() }
                val response = commercesResponse.await()
                onSuccess(response){
                    // Se autoseleccionan los usuarios con Un solo comercio
                    if (it.isEmpty().not() && it.size == 1 && autoNavigate) {
                        // The origin is always LOGIN here, whatever originRenlaRel the fetch was
                        // called with.
                        selectCommerce(
                            alwaysShowDialog = true,
                            commerceData = CommerceData(
                                cuitBusiness = it.first().cuitBusiness,
                                nickNameBusiness = it.first().nickNameBusiness,
                                role = it.first().role
                            ),
                            originRenlaRel = RenlaRelViewModel.OriginRenlaRel.LOGIN
                        )
                    } else {
                        // The fetched list is stored before getCommerce() is read, so the current
                        // selection is looked up after the update.
                        commerceRepository.setLocalCommerces(it)

                        val data = run {
                            val data = commerceRepository.getCommerce()
                            CommerceData(
                                cuitBusiness = data?.cuitBusiness ?: "",
                                nickNameBusiness = data?.nick ?: "",
                                role = RolUser.ADMIN
                            )
                        }

                        result.value = LiveDataEvent(CommerceEvent.List(it, data))
                    }
                }
                onError(response){
                    result.value = LiveDataEvent(ServiceResult.Error(it))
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

        val event = GoogleAnalyticsEvent.Builder().apply {
            tapEvent()
            category("renlarel")
            screen("renlarel")
            action(originRenlaRel.origin)
        }.build()
        logGoogleAnalytics(event, null)

        // When false it posts Success and skips the login, matching the note above.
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
                // onError runs on the value onSuccess returns, so a login failure still reaches it
                // and posts Error.
                val selected = onSuccess(resole) {
                    // The commerce is saved only after login succeeds, and AutoSelected is posted
                    // after that.
                    authenticationRepository.selectCommerce(commerceData)
                    result.value = LiveDataEvent(CommerceEvent.AutoSelected)
                }
                onError(selected) {
                    result.value = LiveDataEvent(ServiceResult.Error(it))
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
