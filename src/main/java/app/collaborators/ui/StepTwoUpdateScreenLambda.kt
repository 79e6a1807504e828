/*
 * Launches the fragment's resultLauncher with a bundle that holds an updateScreen value of
 * COLLABORATORS and the fragment's currentEstablishments.
 */
package app.collaborators.ui

import com.melvalor.core_app.Constants.UpdateScreen
import com.dorvelor.mobile.comercios.features.collaborators.newcollaborator.CollaboratorsRegistrationStepTwoFragment
import androidx.core.os.bundleOf
import kotlin.Pair

class StepTwoUpdateScreenLambda(
    private val fragment: CollaboratorsRegistrationStepTwoFragment
) : () -> Unit {
    
    override fun invoke() {
        val dataPairs = arrayOf(
            Pair("updateScreen", UpdateScreen.COLLABORATORS),
            Pair("establishments", fragment.currentEstablishments)
        )
        val bundle = bundleOf(*dataPairs)
        fragment.resultLauncher.launch(bundle)
    }
}
