package app.collaborators

import analytics.AnalyticsEvent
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
            // The list screen reads CollaboratorsState: nothing more to load stops its loader.
            collaboratorsEvent.postValue(LiveDataEvent(CollaboratorsState.Success(null)))
            return
        }
        if (isFirstPage) {
            collaborators.clear()
            collaboratorsEvent.value = LiveDataEvent(ServiceResult.Initial)
        }
        collaboratorsEvent.value = LiveDataEvent(CollaboratorsState.Loading)
        currentPage = nextPage

        viewModelScope.launch {
            when (val response = collaboratorRepository.getCollaboratorContent(size, nextPage)) {
                is ApiResult.Success -> {
                    val data = response.data
                    // An empty page is reported as CollaboratorListError, even on later pages.
                    if (data.collaboratorModelList.isEmpty()) {
                        collaboratorsEvent.postValue(LiveDataEvent(CollaboratorListError))
                        collaboratorsEvent.postValue(LiveDataEvent(CollaboratorsState.Success(ApiResult.Success(emptyList()))))
                        lastPage = true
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
                        // The list screen appends only the page that arrived, filtered by the search term.
                        val page = data.collaboratorModelList.filter { it.matches(searchTerm) }
                        collaboratorsEvent.value = LiveDataEvent(CollaboratorsState.Success(ApiResult.Success(page)))
                        lastPage = data.number + 1 >= data.totalPages
                    }
                }

                is ApiResult.Failure -> {
                    collaboratorsEvent.postValue(LiveDataEvent(ServiceResult.ErrorServices(ApiError())))
                    collaboratorsEvent.postValue(LiveDataEvent(CollaboratorsState.Error((response as ApiResult.Failure).error)))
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

    /**
     * Sends the registration's collaborator: success opens the success screen (Loading on
     * detailEvent, as updateSelectedCollaborator reports it), a failure raises errorEvent.
     */
    suspend fun addCollaborator(collaborator: Collaborator) {
        when (collaboratorRepository.updateCollaborator(collaborator)) {
            is ApiResult.Success -> detailEvent.postValue(LiveDataEvent(ScreenState.Loading))
            is ApiResult.Failure -> errorEvent.postValue(LiveDataEvent(true))
        }
    }

    fun refresh(hasMore: Boolean) {
        // Reloads from page 0 with 40 items per page.
        fetchCollaborators(DEFAULT_PAGE, 40, hasMore, true)
    }

    /** The page the list last asked for, and whether it was the last one. */
    private var currentPage = DEFAULT_PAGE
    private var lastPage = false
    /** The list screen's search; empty shows every collaborator. */
    private var searchTerm = ""

    /** Reloads the list from its first page (after a delete or a failed load). */
    fun refresh() = refresh(true)

    /** Asks for the next page, unless the last one has already arrived. */
    fun loadMore() {
        if (!lastPage) fetchCollaborators(currentPage + 1, 40, true, false)
    }

    /**
     * Reloads the list keeping only the collaborators whose name or e-mail contains [term]
     * (ignoring case); an empty term shows them all.
     */
    fun searchCollaborators(term: String) {
        searchTerm = term
        lastPage = false
        refresh(true)
    }

    private fun CollaboratorsData.matches(term: String) =
        term.isBlank() || name.contains(term, true) || mail.contains(term, true)

    /** Logs an analytics event of the collaborators screens, then runs [navigation] if given. */
    fun trackEvent(event: AnalyticsEvent, navigation: (() -> Unit)?) = logLegacyEvent(event, navigation)

    companion object {
        const val DEFAULT_PAGE = 0
    }
}
