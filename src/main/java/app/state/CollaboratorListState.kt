/*
 * Sealed results for a collaborator list: all establishments, a success page with its pagination
 * scroll data, and data-free error, loading and empty singletons.
 */
package app.state

import com.melvalor.core_app.domain.entity.establishment.EstablishmentsData
import com.dorvelor.mobile.comercios.domain.entity.collaboratos.CollaboratorsData
import app.ui.pagination.LoadMoreScrollListener
import ui.base.ServiceResult

sealed class CollaboratorListState : ServiceResult {
    data class CollaboratorAllEstablishment(val collaboratorsData: ArrayList<EstablishmentsData>) :
        CollaboratorListState()

    /**
     * collaboratorsData is nullable, so consumers must handle a success with no list, which is a
     * separate case from CollaboratorListEmpty.
     */
    data class CollaboratorListSuccess(
        val collaboratorsData: List<CollaboratorsData>?,
        val infiniteScrollData: LoadMoreScrollListener.ScrollData
    ) : CollaboratorListState()

    object CollaboratorListError : CollaboratorListState()
    object CollaboratorListLoading : CollaboratorListState()
    object CollaboratorListEmpty : CollaboratorListState()
}
