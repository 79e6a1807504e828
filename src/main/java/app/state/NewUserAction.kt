/*
 * A closed set of ServiceResult outcomes for a multi-step new-user registration. Most cases are
 * tagged with the StepType they apply to, so a handler can route each result to its step.
 */
package app.state

import app.newuser.StepAction
import app.newuser.InputItem
import app.newuser.StepType
import com.dorvelor.mobile.comercios.domain.entity.new_register.NewRegisterData
import com.dorvelor.mobile.comercios.features.authentication.newuser.adapter.NewUserCompletedViewModel
import ui.base.ServiceResult

sealed class NewUserAction : ServiceResult {
    data class SetInitView(val stepList: List<InputItem>): NewUserAction()
    data class MovePage(val type: StepType, val stepAction: StepAction): NewUserAction()
    /**
     * T is erased at runtime, so a when branch can only match StepList<*> and must cast items
     * itself.
     */
    data class StepList<T>(val type: StepType, val items: List<T>): NewUserAction()
    /**
     * The error is an Int, not a message string.
     */
    data class SetError(val type: StepType, val error: Int): NewUserAction()
    /**
     * The payload-free cases are singletons and are matched by identity.
     */
    object ClearFields: NewUserAction()
    object Confirm: NewUserAction()
    data class NewUserSuccess(val newRegisterData: NewRegisterData): NewUserAction()
    /**
     * Pairs the kind of error with the step where it occurred.
     */
    data class NewUserFail(val typeError: NewUserCompletedViewModel.NewUserStateError, val typeStep:StepType): NewUserAction()
    data class ResendEmail(val isSuccess: Boolean): NewUserAction()
}
