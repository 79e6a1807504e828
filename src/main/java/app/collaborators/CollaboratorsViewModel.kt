package app.collaborators

import analytics.AnalyticsTracker
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.remote.CollaboratorRepository
import app.domain.repository.EstablishmentRepository
import app.state.CollaboratorListState.CollaboratorListError
import app.state.CollaboratorListState.CollaboratorListSuccess
import app.state.ScreenState
import app.ui.pagination.LoadMoreScrollListener
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.domain.entity.collaboratos.Collaborator
import com.dorvelor.mobile.comercios.domain.entity.collaboratos.CollaboratorsData
import app.domain.result.ApiError
import app.domain.result.ApiResult
import kotlinx.coroutines.launch
import ui.base.AnalyticsViewModel
import ui.base.ServiceResult

class CollaboratorsViewModel(
    analytics: AnalyticsTracker,
    val collaboratorRepository: CollaboratorRepository,
    val establishmentsRepository: EstablishmentRepository
) : AnalyticsViewModel(analytics) {
    /**
     * Set by the caller before updateSelectedCollaborator sends it.
     */
    var selectedCollaborator = Collaborator()
    var collaborators: ArrayList<CollaboratorsData> = arrayListOf()
    private var collaboratorsData = CollaboratorsData()
    val saveEnabled = MutableLiveData(false)
    val deleteEnabled = MutableLiveData(false)
    val editEnabled = MutableLiveData(false)
    /**
     * Mirrors whichever of the three flags changed last, not a combination of all three.
     */
    val combinedEnabled = MediatorLiveData<Boolean>().apply {
        addSource(saveEnabled) { value = saveEnabled.value ?: false }
        addSource(deleteEnabled) { value = deleteEnabled.value ?: false }
        addSource(editEnabled) { value = editEnabled.value ?: false }
    }
    val detailEvent = MutableLiveData<LiveDataEvent<ServiceResult>>()
    val collaboratorsEvent = MutableLiveData<LiveDataEvent<ServiceResult>>()
    val errorEvent = MutableLiveData<LiveDataEvent<Boolean>>(LiveDataEvent(false))
    /**
     * Turns true once a permission chip of the registration's second step is checked; nothing
     * sets it back to false.
     */
    val permissionSelected = MutableLiveData(false)
    /** Shows or hides the collaborators activity's toolbar; a null value hides it. */
    val toolbarVisible = MutableLiveData<Boolean?>()


    /**
     * With no more pages it only reports Success and makes no request. A first page clears the
     * list and emits Initial synchronously before the request starts.
     */
    fun fetchCollaborators(nextPage: Int, size: Int, hasMore: Boolean, isFirstPage: Boolean) {
        if (!hasMore) {
            collaboratorsEvent.postValue(LiveDataEvent(ServiceResult.Success))
            return
        }
        if (isFirstPage) {
            collaborators.clear()
            collaboratorsEvent.value = LiveDataEvent(ServiceResult.Initial)
        }

        viewModelScope.launch {
            when (val response = collaboratorRepository.getCollaboratorContent(size, nextPage)) {
                is ApiResult.Success -> {
                    val data = response.data
                    // An empty page is reported as CollaboratorListError, even on later pages.
                    if (data.collaboratorModelList.isEmpty()) {
                        collaboratorsEvent.postValue(LiveDataEvent(CollaboratorListError))
                    } else {
                        // Pages are appended to the same list each time, and that list is what the
                        // success state carries.
                        collaborators.addAll(data.collaboratorModelList)
                        val scrollData = LoadMoreScrollListener.ScrollData(
                            data.number, data.size, data.totalElements, data.totalPages
                        )
                        // The whole list gathered so far is sent, not only the new page.
                        val cData = CollaboratorListSuccess(collaborators, scrollData)
                        collaboratorsEvent.postValue(LiveDataEvent(cData))
                    }
                }

                is ApiResult.Failure -> {
                    collaboratorsEvent.postValue(LiveDataEvent(ServiceResult.ErrorServices(ApiError())))
                }
            }
        }

    }

    fun updateSelectedCollaborator() {
        viewModelScope.launch {
            when (collaboratorRepository.updateCollaborator(selectedCollaborator) ) {
                is ApiResult.Success -> {
                    // Success is reported as a Loading state on detailEvent.
                    detailEvent.postValue(LiveDataEvent(ScreenState.Loading))
                }

                is ApiResult.Failure -> errorEvent.value = LiveDataEvent(true)
            }
        }
    }

    fun refresh(hasMore: Boolean) {
        // Reloads from page 0 with 40 items per page.
        fetchCollaborators(DEFAULT_PAGE, 40, hasMore, true)
    }

    companion object {
        const val DEFAULT_PAGE = 0
    }
}
