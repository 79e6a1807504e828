package app.collaborators

import com.dorvelor.mobile.comercios.domain.entity.collaboratos.CollaboratorsData

/**
 * The collaborators list's adapter in the list screen's form: [onCollaboratorClick] opens a row,
 * [onSearchEmpty] is told when a local search finds nothing (with no term, so the screen reloads
 * from the service).
 */
fun CollaboratorsAdapter(
    onCollaboratorClick: (CollaboratorsData) -> Unit,
    onSearchEmpty: (String?) -> Unit
): CollaboratorsAdapter =
    CollaboratorsAdapter(onClick = onCollaboratorClick, searchEmpty = { isEmpty -> if (isEmpty) onSearchEmpty(null) })
