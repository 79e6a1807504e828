/*
 * Collects the second step of adding a collaborator (role, permission scope and establishments)
 * and submits it through a view model shared with the host activity. In onViewCreated the fragment
 * hands itself to helper objects for each observer, fragment-result listener and click or check
 * listener. None of updateChipState, updateEstablishmentsText, loadEstablishmentIds or
 * saveCollaborator is called from inside the fragment. Establishment ids are kept in
 * selectedEstablishmentIds until saveCollaborator combines them with the checked chips. The
 * enabled flags, selectedCollaborator and detailEvent live on the shared view model, so other
 * screens of the activity see the same values.
 */
package com.dorvelor.mobile.comercios.features.collaborators.newcollaborator

import analytics.AnalyticsEvent
import ui.base.ServiceResult
import callbacks.StepTwoOnPermissionChangeLambda
import app.collaborators.CollaboratorsViewModel
import app.dialog.CountdownViewModel
import databinding.FragmentNewCollaboratorStepTwoBinding
import app.establishment.list.ListEstablishmentsContract
import listeners.StepTwoOnTypeUserChangeLambda
import results.StepTwoCloseDialog
import steptwo.StepInputInfoLambda
import app.collaborators.ui.StepTwoAddClickLambda
import app.collaborators.ui.StepTwoCancelClickLambda
import steptwo.StepTwoErrorLambda
import app.collaborators.ui.StepTwoObserver
import steptwo.StepTwoRolInfoLambda
import app.collaborators.ui.StepTwoUpdateScreenLambda
import steptwo.StepTwoUpdateState
import app.ui2.setChipEnabled
import app.ui2.setDebouncedClickListener
import app.ui2.styleChip

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.forEach
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import utils.isNetworkAvailable
import androidx.viewbinding.ViewBinding

import com.google.android.material.chip.Chip
import com.melvalor.core_app.base.BaseFragment
import com.melvalor.core_app.base.BaseActivity
import com.melvalor.core_app.domain.entity.establishment.EstablishmentsData
import com.melvalor.core_app.extensions.ChipState
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.collaboratos.Permission
import com.dorvelor.mobile.comercios.domain.entity.collaboratos.Role

import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class CollaboratorsRegistrationStepTwoFragment : BaseFragment<ViewBinding, BaseActivity<*>>() {

    /**
     * Declared with "=" rather than "by", so the property holds the Lazy itself, and the view
     * model is only created when its value is first read.
     */
    val sharedViewModel = viewModel<CountdownViewModel>()

    /**
     * Scoped to the host activity, so this fragment works on the same instance as the activity's
     * other screens.
     */
    private val collaboratorsViewModel: CollaboratorsViewModel by activityViewModel()
    val viewModel: CollaboratorsViewModel
        get() = collaboratorsViewModel

    val dialogCloseKey = "dialog_close_step_two"

    /**
     * Set only by loadEstablishmentIds, and saveCollaborator does nothing while it is null.
     */
    private var selectedEstablishmentIds: Array<String>? = null
    var establishments: ArrayList<EstablishmentsData>? = null

    /**
     * The binding is returned as a plain ViewBinding, which is why every use below casts it to
     * FragmentNewCollaboratorStepTwoBinding.
     */
    override fun createBinding(): ViewBinding {
        return FragmentNewCollaboratorStepTwoBinding.inflate(layoutInflater)
    }

    /**
     * Runs on every resume, so the screen event is logged again each time the user comes back from
     * the picker or a dialog.
     */
    override fun onResume() {
        super.onResume()
        viewModel.logLegacyEvent(
            AnalyticsEvent.EventParams(
                "virtual_screen",
                mapOf(
                    "screen" to "agregar_permisos_colaborador",
                    "section" to "colaboradores"
                )
            ),
            null
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.setTitle(getString(R.string.add_collaborators_title), true)
        // The observers are tied to viewLifecycleOwner, so they detach when the view is destroyed
        // even though the view model lives on with the activity.
        viewModel.detailEvent.observe(viewLifecycleOwner, StepTwoObserver(this))
        viewModel.errorEvent.observe(viewLifecycleOwner, Observer(StepTwoErrorLambda(this)))
        viewModel.combinedEnabled.observe(viewLifecycleOwner, Observer(StepTwoUpdateState(this)))

        // Listens on childFragmentManager, so only dialogs shown as children of this fragment that
        // send the "key_dialog" result reach StepTwoCloseDialog.
        childFragmentManager.setFragmentResultListener(
            "key_dialog",
            viewLifecycleOwner,
            StepTwoCloseDialog(this)
        )

        (binding as FragmentNewCollaboratorStepTwoBinding).apply {
            tvEstablishments.setDebouncedClickListener(
                StepTwoUpdateScreenLambda(this@CollaboratorsRegistrationStepTwoFragment)
            )
            cancelButton.setDebouncedClickListener(
                StepTwoCancelClickLambda(this@CollaboratorsRegistrationStepTwoFragment)
            )
            acceptButton.setDebouncedClickListener(
                StepTwoAddClickLambda(this@CollaboratorsRegistrationStepTwoFragment)
            )
            // Inside apply, this is the binding, so the chip-group listeners receive both the
            // fragment and the binding.
            chipGroupTypeUser.setOnCheckedChangeListener(
                StepTwoOnTypeUserChangeLambda(this@CollaboratorsRegistrationStepTwoFragment, this)
            )
            chipGroupPermission.setOnCheckedChangeListener(
                StepTwoOnPermissionChangeLambda(this@CollaboratorsRegistrationStepTwoFragment, this)
            )
            imgInfoRol.setDebouncedClickListener(
                StepTwoRolInfoLambda(this@CollaboratorsRegistrationStepTwoFragment)
            )
            imgInfoPermission.setDebouncedClickListener(
                StepInputInfoLambda(this@CollaboratorsRegistrationStepTwoFragment)
            )
        }

        (binding as FragmentNewCollaboratorStepTwoBinding).chipGroupPermission.forEach {
            (it as Chip).setChipEnabled(false)
        }
        // Resets the shared flags on every view creation. Values left over from an earlier screen
        // do not carry into this step, and deleteEnabled turns true again only through
        // loadEstablishmentIds.
        viewModel.deleteEnabled.value = false
        viewModel.editEnabled.value = false
        viewModel.saveEnabled.value = false
    }

    fun saveCollaborator() {
        // Nothing is saved until establishments have been chosen
        selectedEstablishmentIds?.map { it }?.toList()?.let { establishmentIds ->
            var collaborator = viewModel.selectedCollaborator.copy(
                role = if ((binding as FragmentNewCollaboratorStepTwoBinding).chipOperator.isChecked) Role.OPERATOR else Role.ADMINISTRATOR,
                permission = if ((binding as FragmentNewCollaboratorStepTwoBinding).chipPermissionSale.isChecked) Permission.SALES else Permission.ALL,
                establishments = establishmentIds
            )
            // The copy is stored before the launch, so the view model already holds the submitted
            // collaborator while addCollaborator runs.
            viewModel.selectedCollaborator = collaborator
            // Both branches emit Initial and call addCollaborator, so observers of detailEvent
            // see Initial followed by the call's outcome.
            if (requireContext().isNetworkAvailable()) {
                viewModel.detailEvent.value = LiveDataEvent(ServiceResult.Initial)
                // Launched in viewModelScope, so the call keeps running if this fragment's view is
                // destroyed first.
                viewModel.viewModelScope.launch {
                    viewModel.addCollaborator(collaborator)
                }
            } else {
                viewModel.detailEvent.value = LiveDataEvent(ServiceResult.Initial)
                viewModel.viewModelScope.launch {
                    viewModel.addCollaborator(collaborator)
                }
            }
        }
    }

    /**
     * Enabled state, checked state and style always move together. For example, false leaves the
     * chip disabled, unchecked and styled UNSELECTED.
     */
    fun updateChipState(chip: Chip, isSelected: Boolean) {
        chip.setChipEnabled(isSelected)
        chip.isChecked = isSelected
        when {
            isSelected -> {
                chip.styleChip(ChipState.SELECTED, requireContext())
            }
            else -> {
                chip.styleChip(ChipState.UNSELECTED, requireContext())
            }
        }
    }

    /**
     * With 5 of 5 selected, the all-selected string is shown. With 2 of 5, the plural is picked by
     * the count 2, which is also passed as the text argument. With 0 of 0, the counts are equal,
     * so the all-selected string is shown.
     */
    fun updateEstablishmentsText(
        selectedCount: Int,
        totalCount: Int
    ) {
        (binding as FragmentNewCollaboratorStepTwoBinding).tvEstablishments
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.mine_shaft))
        (binding as FragmentNewCollaboratorStepTwoBinding).tvEstablishments.text = if (totalCount == selectedCount) {
            resources.getString(R.string.allEstablishmentSelected)
        } else {
            resources.getQuantityString(
                R.plurals.collaborator_establisments,
                selectedCount,
                selectedCount.toString()
            )
        }
    }

    /**
     * This is a field initializer, so the launcher is registered while the fragment is being
     * constructed, before it starts, as registerForActivityResult requires. Results go to a
     * StepTwoObserver instance separate from the one observing detailEvent.
     */
    val resultLauncher =
        registerForActivityResult(ListEstablishmentsContract(), StepTwoObserver(this)::onActivityResult)

    /**
     * An empty list gives an empty array rather than null, so saveCollaborator would then submit
     * the collaborator with no establishments.
     */
    fun loadEstablishmentIds(keys: ArrayList<EstablishmentsData>) {
        viewModel.deleteEnabled.value = true
        selectedEstablishmentIds = keys.map { it.idEstablishment }.toTypedArray()
    }
    /**
     * The establishments chosen so far, as the picker reads them ("establishments": their ids);
     * null before any choice.
     */
    val currentEstablishments: IntArray?
        get() = selectedEstablishmentIds?.mapNotNull { it.toIntOrNull() }?.toIntArray()
    companion object {
        /** The start value the step's helpers count from. */
        const val ZERO = 0
    }
}
