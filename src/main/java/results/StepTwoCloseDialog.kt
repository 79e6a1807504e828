/*
 * Builds the listener for step two's add-collaborator error dialog by passing the fragment and a
 * fixed type constant to DialogResultListener.
 */
package results

import app.changepassword.DialogResultListener
import com.dorvelor.mobile.comercios.features.collaborators.newcollaborator.CollaboratorsRegistrationStepTwoFragment

/**
 * The answer to step two's "could not add the collaborator" dialog: [DialogResultListener] type 10
 * (retry saves again, "try later" leaves).
 */
fun StepTwoCloseDialog(fragment: CollaboratorsRegistrationStepTwoFragment): DialogResultListener =
    DialogResultListener(fragment, ADD_COLLABORATOR_ERROR)

private const val ADD_COLLABORATOR_ERROR = 10
