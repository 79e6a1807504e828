/*
 * Wraps loaded collaborator detail data and implements ServiceResult directly rather than through
 * a sealed subclass.
 */
package app.state

import com.dorvelor.mobile.comercios.domain.entity.collaboratos.CollaboratorDetailData
import ui.base.ServiceResult

data class GetCollaboratorDetailsSuccess(val collaboratorDetailData: CollaboratorDetailData) :
    ServiceResult
