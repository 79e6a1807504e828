/*
 * Delegated Int property that, when its value actually changes, looks up the step factory at the
 * new index in the fragment's view model and logs the sign-up screen event for that kind of step.
 * Steps of any other kind log nothing.
 */
package com.dorvelor.mobile.comercios.features.authentication.newuser

import analytics.events.SignUpEvents
import app.newuser.BankStepFactory
import app.newuser.CuitStepFactory
import app.newuser.EstablishmentStepFactory
import app.newuser.MailPassStepFactory
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class CurrentPageProperty(
    initialValue: Int,
    private val fragment: NewUserFragment,
) : ObservableProperty<Int>(initialValue) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: Int,
        newValue: Int,
    ) {
        if (oldValue != newValue) {
            val viewModel = fragment.viewModel
            // newValue indexes steps directly, so every assigned value must be a valid step
            // position.
            val event = when (viewModel.steps[newValue]) {
                is CuitStepFactory -> SignUpEvents.signUpCuitScreen
                is EstablishmentStepFactory -> SignUpEvents.establishmentScreen
                is BankStepFactory -> SignUpEvents.bankScreen
                is MailPassStepFactory -> SignUpEvents.emailPasswordScreen
                else -> null
            }
            if (event != null) {
                viewModel.logGoogleAnalytics(event.build(), null)
            }
        }
    }
}
