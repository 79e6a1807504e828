/*
 * Bundles a collaborator detail header, its list of detail rows and the collaborator state into
 * one immutable value.
 */
package app.state

import app.details.adapter.DetailItem
import collaborator.detail.CollaboratorDetailHeader
import com.dorvelor.mobile.comercios.domain.entity.collaboratos.CollaboratorState

data class Details(
    val header: CollaboratorDetailHeader,
    val items: List<DetailItem>,
    val state: CollaboratorState
)
