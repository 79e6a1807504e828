package compliance.ui

import app.binding.MyDataBinding
import app.navigation.navController
import app.navigation.navigateTo
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.mydata.ComplianceDataRootFragment

class EditButtonClickAction(private val fragment: ComplianceDataRootFragment) :
    () -> Unit {

    override fun invoke() {
        // While the button shows the initial edition text, go to the edit profile screen
        if ((fragment.binding as MyDataBinding).goEditModeBtn.text == fragment.getString(
                R.string.init_edition
            )
        ) {
            fragment.navController().navigateTo(
                ComplianceDataRootFragmentDirections.goToEditProfile(
                    fragment.getArgs().isFormCompleted
                )
            )

            // Otherwise leave this screen
        } else {
            // Any other label takes the alternate navigation path instead of editing.
            fragment.navController().i()
        }
    }
}
