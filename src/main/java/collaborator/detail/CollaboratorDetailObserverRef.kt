/*
 * Reacts to each detail-load event on the detail fragment, turning a ServiceResult into a loading
 * dialog, a filled detail screen or a closed screen. On CollaboratorDetailsSuccess it shows the
 * collaborator group, builds a bundle and an action list, and picks a header and item list by
 * collaborator state. It then hands these as Details to the view model's collaboratorDetails.
 * CancelledScreen finishes the fragment with "collaborator_details_error" set to true.
 */
package collaborator.detail

import androidx.core.os.bundleOf
import app.details.adapter.DetailItem
import app.state.CancelledScreen
import app.state.CollaboratorDetailsSuccess
import app.state.Details
import app.ui2.setVisibleOrGone
import collaborators.detail.CollaboratorDetailItems
import collaborators.detail.EstablishmentsActionLauncher
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.collaboratos.CollaboratorState
import com.dorvelor.mobile.comercios.features.collaborators.details.CollaboratorDetailFragment
import ui.base.ServiceResult

/**
 * Implements a plain function type so it can be passed wherever a (LiveDataEvent<*>) -> Unit
 * callback is expected; it keeps the fragment it updates.
 */
internal class CollaboratorDetailObserverRef(private val receiver: CollaboratorDetailFragment) :
    (LiveDataEvent<*>) -> Unit {
    override fun invoke(p1: LiveDataEvent<*>) {
        with(receiver) {
            // Every event hides the loader first, so Initial shows it again and any other result
            // leaves it hidden.
            hideLoading()
            // The cast throws if the content is not a ServiceResult.
            val data = p1.getContent() as ServiceResult

            when (data) {
                is ServiceResult.Initial -> showLoading(parentFragmentManager)
                is CollaboratorDetailsSuccess -> {
                    with(binding.groupCollaborator) {
                        setVisibleOrGone(this, true)
                    }

                    val collaboratorDetailData = data.collaboratorDetailData
                    // When establishments is null, the bundle still holds the key, with a null
                    // value.
                    val bundle = bundleOf(
                        "listOfEstablishments" to collaboratorDetailData.establishments?.toTypedArray()
                    )

                    // This single keyed action goes both to CollaboratorDetailItems and to
                    // EstablishmentsActionLauncher, so both receive the
                    // NavigateToEstablishmentLambda built with this bundle.
                    val actions = arrayListOf<Pair<String, (String) -> Unit>>(
                        Pair(
                            "key_collaborators_establishments",
                            NavigateToEstablishmentLambda(receiver, bundle)
                        )
                    )


                    // PENDING and every state other than ENABLED share one path: the factory
                    // header plus the list generated by CollaboratorDetailItems. Only ENABLED gets
                    // the fixed list built here.
                    val pair: Pair<CollaboratorDetailHeader, List<DetailItem>> =
                        when (collaboratorDetailData.state) {
                            CollaboratorState.PENDING -> {
                                val detailHeader = viewModel.factory.buildCollaboratorDetailHeader(
                                    collaboratorDetailData = collaboratorDetailData
                                )
                                val detailItems =
                                    CollaboratorDetailItems.instance.buildDetailItems(
                                        collaboratorDetailData,
                                        actions
                                    )

                                detailHeader to detailItems
                            }
                            CollaboratorState.ENABLED -> {
                                val detailHeader =
                                    viewModel.factory.buildCollaboratorDetailHeader(
                                        collaboratorDetailData = collaboratorDetailData
                                    )

                                // Rows come in this order: role type, establishment count with the
                                // launcher callback, email, then a divider. A missing role or
                                // email shows an empty description.
                                val listItems = listOf(

                                    DetailItem.CollaboratorDetailsItem(
                                        titleRes = R.string.collaborators_rol,
                                        description = collaboratorDetailData.role?.type
                                            ?: ""
                                    ),
                                    DetailItem.CollaboratorDetailsItem(
                                        titleRes = R.string.collaborators_detail_establishmnet,
                                        description = collaboratorDetailData.establishments?.size.toString(),
                                        callback = EstablishmentsActionLauncher(actions)
                                    ),
                                    DetailItem.CollaboratorDetailsItem(
                                        titleRes = R.string.collaborators_detail_mail,
                                        description = collaboratorDetailData.email ?: ""
                                    ),
                                    DetailItem.DividerItem
                                )

                                detailHeader to listItems

                            }
                            else -> {
                                val detailHeader =
                                    viewModel.factory.buildCollaboratorDetailHeader(
                                        collaboratorDetailData = collaboratorDetailData
                                    )
                                val detailItems =
                                    CollaboratorDetailItems.instance.buildDetailItems(
                                        collaboratorDetailData,
                                        actions
                                    )
                                detailHeader to detailItems
                            }
                        }


                    // Details pairs the chosen header and items with the state from the loaded
                    // data, not with the view model's collaboratorState.
                    viewModel.collaboratorDetails.j(
                        LiveDataEvent(
                            Details(
                                header = pair.first,
                                items = pair.second,
                                collaboratorState = collaboratorDetailData.state
                            )
                        )
                    )
                }
                is CancelledScreen -> finishWithResult("collaborator_details_error", true)
            }
        }
    }

}
