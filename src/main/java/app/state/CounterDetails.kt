/*
 * Pairs a running flag with a collaborator state in one immutable value.
 */
package app.state

import com.dorvelor.mobile.comercios.domain.entity.collaboratos.CollaboratorState

data class CounterDetails(val isRunning: Boolean, val state: CollaboratorState)
