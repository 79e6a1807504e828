/*
 * Shows the paginated collaborator list, using the view model it shares with the host activity. An
 * adapter click opens the detail screen for that collaborator's id, and an empty search passes the
 * term to searchCollaborators. LoadMoreScrollListener calls loadMore while scrolling, and its
 * isLoading flag and scroll data are set from the view model's single collaboratorsEvent stream.
 * That stream also clears, fills and fails the list. Results posted by other screens under two
 * fragment-result keys show snackbars whose actions call refresh. The first load starts at the end
 * of onViewCreated, after every listener and observer is in place.
 */
package com.dorvelor.mobile.comercios.features.collaborators

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import utils.isNetworkAvailable
import androidx.navigation.fragment.findNavController
import app.binding.CollaboratorsBinding
import app.collaborators.CollaboratorsAdapter
import app.collaborators.CollaboratorsState
import app.state.CollaboratorListState
import app.collaborators.CollaboratorsViewModel
import app.ui.pagination.LoadMoreScrollListener
import analytics.AnalyticsEvent
import com.melvalor.core_app.base.BaseFragment
import com.melvalor.core_app.base.BaseActivity
import com.dorvelor.mobile.comercios.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import snack.Snack
import ui.base.ServiceResult

/**
 * Fragment para vincular la vista con el ViewModel y coordinar con el Framework BaseFragment.
 */
class CollaboratorsListFragment :
    BaseFragment<CollaboratorsBinding, BaseActivity<*>>() {

    val viewModel: CollaboratorsViewModel by activityViewModel()

    /**
     * Both lateinit fields are assigned in onViewCreated before the observer that uses them is
     * registered. Moving that observer earlier would reach them uninitialized.
     */
    lateinit var progressController: LoadMoreScrollListener

    lateinit var collaboratorsAdapter: CollaboratorsAdapter

    companion object{
        private const val DEFAULT_VALUE = 0
    }

    override fun createBinding(): CollaboratorsBinding =
        CollaboratorsBinding.inflate(layoutInflater)

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from a detail or registration screen.
        viewModel.trackEvent(
            AnalyticsEvent.EventParams(
                "virtual_screen",
                mapOf(
                    "screen" to "ver_colaboradores",
                    "section" to "colaboradores"
                )
            ),
            null
        )
        // Called on every resume with an empty title and false.
        viewModel.setTitle("", false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusBarColor(R.color.neutral_bg)

        // A collaborator with a null id navigates with DEFAULT_VALUE, 0.
        collaboratorsAdapter = CollaboratorsAdapter(
            onCollaboratorClick = { collaborator ->
                findNavController().navigate(
                    CollaboratorsListFragmentDirections.toDetail(
                        collaboratorId = collaborator.id ?: DEFAULT_VALUE,
                    )
                )
            },
            onSearchEmpty = {
                viewModel.searchCollaborators(
                    term = it.orEmpty()
                )
            }
        )

        // The listener gets the progress view and loadMore, but it is attached to the RecyclerView
        // only once scroll data arrives.
        progressController = LoadMoreScrollListener(
            progress = binding.progress,
            loadMore = viewModel::loadMore
        )

        binding.rvMovements.run {
            adapter = collaboratorsAdapter
        }

        // Any toolbar menu item opens registration step one, and returning true marks the click as
        // handled.
        binding.tblCollaborators.setOnMenuItemClickListener {
            findNavController().navigate(
                CollaboratorsListFragmentDirections.toRegisterStepOne()
            )
            true
        }

        binding.tblCollaborators.setNavigationOnClickListener {
            requireActivity().finish()
        }

        // A missing key reads as false, so no snackbar is shown. The action calls refresh(false).
        setFragmentResultListener("collaborator_details_error") { _, bundle ->
            if (bundle.getBoolean("collaborator_details_error", false)) {
                showSnackbar(
                    Snack.build(
                        R.string.error_collaborator_detail,
                        getString(R.string.close_snackBar),
                        onClickListener = View.OnClickListener {
                            viewModel.refresh(false)
                        }
                    )
                )
            }
        }

        setFragmentResultListener("collaborator_delete_success") { _, bundle ->
            when (bundle.getBoolean("collaborator_delete_success", false)) {
                true ->
                    showSnackbar(
                        Snack.buildWithIcons(
                            R.string.success_delete_collaborator,
                            getString(R.string.close_snackBar),
                            onClickListener = View.OnClickListener {
                                // Unlike the error actions, this one calls refresh with its
                                // default argument.
                                viewModel.refresh()
                            }
                        )
                    )
                false ->
                    showSnackbar(
                        Snack.build(
                            R.string.error_collaborator_detail,
                            getString(R.string.close_snackBar),
                            onClickListener = View.OnClickListener {
                                viewModel.refresh(false)
                            }
                        )
                    )
            }
        }

        // Collaborator data and page data come as different state types on one stream, so each
        // branch matches one type.
        viewModel.collaboratorsEvent.observe(viewLifecycleOwner) { state ->
            state?.consume { collaborators ->
                when (collaborators) {
                    // A reload from the first page starts from an empty list.
                    ServiceResult.Initial -> collaboratorsAdapter.clearCollaborators()
                    is CollaboratorsState.Success -> {
                        // The flag is cleared before the rows are added, and a null data list is
                        // passed to the adapter unchanged.
                        progressController.isLoading = false
                        collaboratorsAdapter.add(collaborators.value?.data)
                    }
                    CollaboratorsState.Loading -> {
                        progressController.isLoading = true
                    }
                    // The page data tells the scroll listener whether another page exists; it is
                    // attached once it has them.
                    is CollaboratorListState.CollaboratorListSuccess -> {
                        progressController.setScrollData(collaborators.infiniteScrollData)
                        // Removing before adding stops the listener from being registered twice
                        // when page data arrives more than once.
                        binding.rvMovements.removeOnScrollListener(progressController)
                        binding.rvMovements.addOnScrollListener(progressController)
                    }
                    is CollaboratorsState.Error -> {
                        // On error the list is emptied and loading is released, so the retry
                        // action starts from a clean state.
                        collaboratorsAdapter.clearCollaborators()
                        progressController.isLoading = false
                        showSnackbar(
                            Snack.build(
                                R.string.generic_error_failover, getString(R.string.retry),
                                onClickListener = View.OnClickListener {
                                    viewModel.refresh()
                                }
                            )
                        )
                    }
                }
            }
        }
        // The first load passes the current network availability to refresh.
        viewModel.refresh(requireContext().isNetworkAvailable())
    }

    private fun showSnackbar(snack: Snack) {
        // Snackbars are anchored to the binding's root view.
        showSnackbar(binding.root, snack)
    }
}
