/*
 * Builds the navigation action from the documentation screen to the obliged-subject dialog,
 * packing the subject's four name fields into the argument bundle under fixed string keys. The
 * companion factory only wraps the data class; the navigation library reads actionId and arguments
 * when navigating.
 */
package com.dorvelor.mobile.comercios.features.landing.setting.compliance.mydocumentation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorvelor.mobile.comercios.R

/**
 * Directions from the documentation screen.
 */
class ComplianceDocumentationFragmentDirections private constructor() {

    /** The obliged-subject dialog, with the subject's names. */
    data class ActionHostDocumentationToDialogFragmentSujeto(
        val nombre: String?,
        val apellido: String?,
        val denominacion: String?,
        val razonSocial: String?
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_hostDocumentation_to_dialogFragmentSujeto

        /**
         * A new Bundle is built on every read. Null names are stored as null strings, so the
         * dialog has to read each of the four keys as nullable.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("nombre", nombre)
                putString("apellido", apellido)
                putString("denominacion", denominacion)
                putString("razonSocial", razonSocial)
            }
    }

    companion object {
        fun actionHostDocumentationToDialogFragmentSujeto(
            nombre: String?,
            apellido: String?,
            denominacion: String?,
            razonSocial: String?
        ): NavDirections = ActionHostDocumentationToDialogFragmentSujeto(nombre, apellido, denominacion, razonSocial)
    }
}
