/*
 * Handles a step screen's callback in the new-user flow. On CONTINUE, it logs an analytics event
 * for the CUIT, establishment, bank and mail/password steps, copies the step's result into the
 * view model's newRegisterData and posts a MovePage event for that step. Any other action only
 * posts MovePage with the given step and action. The view model's newRegisterData and
 * eventLiveData are the shared state, and the data copy is made before the event is posted, so
 * MovePage observers read the updated data.
 */
package features.newuser.click

import analytics.events.SignUpEvents
import app.state.NewUserAction
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.domain.entity.new_register.NewRegisterBankData
import app.newuser.StepAction
import app.newuser.StepType as InputTypeStep

/**
 * Implements the three-argument function type, so an instance can be passed wherever a
 * (StepAction, step, result) callback lambda is expected.
 */
class ActionStepReference (private val newUserViewModel: NewUserViewModel) : (StepAction, InputTypeStep, Any?) -> Unit {
    override fun invoke(action: StepAction, stepType: InputTypeStep, result: Any?) {
        with(newUserViewModel) {
            if (action == StepAction.CONTINUE) {
                when (stepType) {
                    // Steps other than these four map to null, so nothing is logged for them.
                    InputTypeStep.CUIT -> SignUpEvents.validateCuitTap
                    InputTypeStep.ESTABLISHMENT -> SignUpEvents.validateEstablishmentTap
                    InputTypeStep.BANK -> SignUpEvents.validateBankTap
                    InputTypeStep.MAIL_PASS -> SignUpEvents.emailPasswordCreateTap
                    else -> null
                }?.let {
                    logGoogleAnalytics(it.build(), null)
                }

                when(stepType) {
                    InputTypeStep.CUIT -> {
                        // as? turns a result of the wrong type into null, so the stored field is
                        // cleared instead of the cast throwing.
                        newRegisterData = newRegisterData.copy(cuit = result as? String)
                        eventLiveData.value =
                            LiveDataEvent(NewUserAction.MovePage(InputTypeStep.CUIT, StepAction.CONTINUE))
                    }
                    InputTypeStep.ESTABLISHMENT -> {
                        newRegisterData = newRegisterData.copy(establishmentId = result as? String)
                        eventLiveData.value =
                            LiveDataEvent(NewUserAction.MovePage(InputTypeStep.ESTABLISHMENT, StepAction.CONTINUE))
                    }
                    InputTypeStep.BANK -> {
                        newRegisterData = newRegisterData.copy(bank = result as? NewRegisterBankData)
                        eventLiveData.value =
                            LiveDataEvent(NewUserAction.MovePage(InputTypeStep.BANK, StepAction.CONTINUE))
                    }
                    InputTypeStep.MAIL_PASS -> {
                        // A null or non-Pair result stores null for both email and password; a
                        // Pair whose parts are not String throws on the casts below.
                        val credentials = result as? Pair<*, *>
                        newRegisterData = newRegisterData.copy(
                            email = credentials?.first as String?,
                            password = credentials?.second as String?
                        )
                        eventLiveData.value =
                            LiveDataEvent(NewUserAction.MovePage(InputTypeStep.MAIL_PASS, StepAction.CONTINUE))
                    }
                    else -> eventLiveData.value =
                        LiveDataEvent(NewUserAction.MovePage(stepType, action))
                }
            }
            else eventLiveData.value = LiveDataEvent(NewUserAction.MovePage(stepType, action))
        }
    }
}
