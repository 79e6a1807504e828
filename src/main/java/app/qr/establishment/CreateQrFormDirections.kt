/*
 * Builds the navigation action to the QR creation form and packs the step-one flag and the branch
 * name into its arguments.
 */
package app.qr.establishment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorvelor.mobile.comercios.R

class CreateQrFormDirections private constructor() {
    companion object {
        fun goToCreateQrFormAction(
            isFromStepOne: Boolean = true,
            branchName: String
        ) = GoToFragmentCreateQrForm(isFromStepOne, branchName)
    }

    data class GoToFragmentCreateQrForm(
        val isFromStepOne: Boolean = true,
        val branchName: String
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.go_to_fragmentCreateQrForm

        /**
         * Builds a new Bundle on each read, under the keys "isFromStepOne" and "branchName", which
         * the destination must read by the same names.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isFromStepOne", this.isFromStepOne)
                result.putString("branchName", this.branchName)
                return result
            }

    }
}
