/*
 * Builds the NavDirections the collaborators list fires: an anonymous NavDirections carrying a
 * bundle for the detail, and an argument-free action for registration. An extension property
 * exposes a collaborator's id with an empty string mapped to null.
 */
package com.dorvelor.mobile.comercios.features.collaborators

import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.collaboratos.CollaboratorsData

/**
 * The collaborators list's ways out (graph collaborators): a collaborator's detail and the first
 * registration step.
 */
object CollaboratorsListFragmentDirections {

    /** The detail of the collaborator with [collaboratorId]; the detail screen loads the rest. */
    fun toDetail(collaboratorId: Any): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.go_to_collaboratorDetail
        // The key collaboratorsData has to match the detail destination's argument name. Only
        // collaboratorId is set, taken from toString, so an Int 42 arrives as "42".
        override val arguments = bundleOf(
            "collaboratorsData" to CollaboratorsData(collaboratorId = collaboratorId.toString())
        )
    }

    fun toRegisterStepOne(): NavDirections =
        ActionOnlyNavDirections(R.id.go_to_collaboratorRegistrationStepOne)
}

/** The collaborator's id as the list hands it to the detail; null when the service sent none. */
val CollaboratorsData.id: String?
    get() = collaboratorId.ifEmpty { null }
