/*
 * Models each new-user step as a row the list can render: each subclass supplies its layout
 * resource, its step type, an action callback taking a StepAction, the step type and an optional
 * value, and a mutable error message. The base class gives only defaults: type NONE, a no-op
 * updateError, and a not-null layout delegate that throws if read without an override, which each
 * subclass here avoids by overriding the getter.
 */
package app.newuser

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.dorvelor.mobile.comercios.R
import kotlin.properties.Delegates

sealed class InputItem {
    @get:LayoutRes
    open val layout: Int by Delegates.notNull()

    open val type: StepType = StepType.NONE

    open fun updateError(@StringRes value: Int?) { }

    data class InputData(
        override val type: StepType,
        @StringRes val title: Int,
        @StringRes val description: Int,
        @StringRes val inputTitle: Int,
        @StringRes val inputHint: Int,
        @StringRes var error: Int? = null,
        val action: (StepAction, StepType, Any?) -> Unit
    ): InputItem() {
        override val layout: Int
            get() = R.layout.item_new_user_input

        /**
         * Because error is a constructor property of a data class, setting it changes equals and
         * hashCode of this same instance.
         */
        override fun updateError(@StringRes value: Int?) {
            this.error = value
        }
    }

    data class InputMailPass(
        override val type: StepType,
        @StringRes val title: Int,
        @StringRes val description: Int,
        @StringRes var error: Int? = null,
        val action: (StepAction, StepType, Any?) -> Unit
    ): InputItem() {
        override val layout: Int
            get() = R.layout.item_new_user_mail_password

        override fun updateError(@StringRes value: Int?) {
            this.error = value
        }
    }

    data class InputList(
        override val type: StepType,
        @StringRes val title: Int,
        @StringRes val description: Int,
        var items: List<String>,
        @StringRes var error: Int? = null,
        val action: (StepAction, StepType, Any?) -> Unit): InputItem() {
        override val layout: Int
            get() = R.layout.item_new_user_list

        override fun updateError(@StringRes value: Int?) {
            this.error = value
        }
    }
}
