/*
 * Holds the settings screen's repositories and remote-config use case, and passes analytics to
 * BaseViewModel. It builds one RolUser from the factory at construction. FeatureFlagSettings
 * groups five feature switches that are all on by default.
 */
package com.melvalor.ecommerce_customer_service.paper_input

import androidx.annotation.Keep
import androidx.lifecycle.y_2

import analytics.AnalyticsManager

import remoteconfig.RemoteConfigUseCase

import repository.AuthenticationRepository
import repository.EstablishmentsRepository
import repository.QualificationRepository
import repository.UserRepository

import roles.RolUser
import roles.RolUserFactory

import viewmodel.BaseViewModel

class SettingViewModel(
    analytics: AnalyticsManager,
    private val remoteConfigUseCase: RemoteConfigUseCase,
    private val userRepository: UserRepository,
    private val authenticationRepository: AuthenticationRepository,
    private val qualificationRepository: QualificationRepository,
    rolUserFactory: RolUserFactory,
    private val establishmentsRepository: EstablishmentsRepository
) : BaseViewModel(analytics) {

    private val featureLDmodel = y_2<FeatureFlagSettings>()
    private val stateModel = y_2<Any>()

    /**
     * Created once when the view model is built; as a var it can later be replaced.
     */
    var rolUser: RolUser = rolUserFactory.create()

    companion object

    @Keep
    data class FeatureFlagSettings(
        val buttonPaymentEnable: Boolean = true,
        val paperRequestEnable: Boolean = true,
        val zenroVioEnable: Boolean = true,
        val selvaLinEnable: Boolean = true,
        val complianceEnable: Boolean = true
    )
}
