/*
 * Shows the compliance "my data" screen, made of a pager of sections and a step indicator, with
 * one button that either moves on to the documentation screen or calls changeMode on the view
 * model. ComplianceViewModel live data feeds the sections adapter and the steps adapter, and its
 * events update the title and the button label. Tapping a step moves the pager and the title to
 * that index. The header view model's edit event and a "key_dialog" child result lead to other
 * destinations. onViewCreated registers every observer first and calls loadCompliance last, with
 * values taken from the navigation arguments.
 */
package com.dorvelor.mobile.comercios.features.landing.setting.compliance.mydata

import compliance3.titleIds
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.ComplianceActivity
import app.ui2.setStatusBarColor
import app.compliance.ui.ComplianceSectionsAdapter
import android.os.Bundle
import android.view.View
import utils.isNetworkAvailable
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.viewmodel2.fragmentViewModel
import com.melvalor.core_app.base.BaseFragment
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.compliance.ComplianceType
import compliance.ComplianceHeaderViewModel
import compliance.ComplianceViewModel
import app.binding.MyDataBinding
import compliance.ui.ComplianceDataRootFragmentArgs
import compliance.steps.StepState
import compliance.steps.StepsAdapter
import app.ui2.setDebouncedClickListener

class ComplianceDataRootFragment : BaseFragment<MyDataBinding, ComplianceActivity>() {
    var adapter: ComplianceSectionsAdapter = ComplianceSectionsAdapter()
    val recyclerAdapter: StepsAdapter = StepsAdapter()
    val profileViewModel: ComplianceViewModel by fragmentViewModel()
    val headerViewModel: ComplianceHeaderViewModel by fragmentViewModel()
    val args by navArgs<ComplianceDataRootFragmentArgs>()
    /**
     * The same index picks the title from titleIds and the highlighted step, so both lists must
     * use the same numbering.
     */
    fun showCurrentItem(index: Int) {
        val item = profileViewModel.complianceProfileData.titleIds
        binding.screenTitle.text = getString(item[index])
        recyclerAdapter.setCurrentStep(index)
    }
    /**
     * Chooses the button label from the step states: when every state is COMPLETED the label reads
     * next step. If any state is not COMPLETED, for example one unfinished step among three, the
     * label stays on the edition text.
     */
    fun updateActionButton(
        list: List<StepState>,
    ) {
        // An empty list counts as all steps completed
        if (list.all { it == StepState.COMPLETED })
            binding.goEditModeBtn.text = getString(R.string.next_step)
        else
            binding.goEditModeBtn.text = getString(R.string.init_edition)
    }

    override fun createBinding(): MyDataBinding {
        return MyDataBinding.inflate(layoutInflater)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The status bar colour is set only while an activity is attached; otherwise this step is
        // skipped.
        activity?.let { it.setStatusBarColor(it.window, R.color.neutral_bg) }
        // The second argument is the negation of isFormCompleted, so a completed form passes
        // false.
        headerViewModel.updateTitle(getString(R.string.my_data), !args.isFormCompleted, true)
        // Keeps one page on each side of the visible page alive in the pager.
        binding.vwPagerCompliance.offscreenPageLimit = 1
        binding.vwPagerCompliance.adapter = adapter
        binding.rwDataCompliance.adapter = recyclerAdapter

        // What a tap does depends on isInEditMode at the moment of the tap: in edit mode it
        // navigates to documentation, otherwise it only calls changeMode.
        binding.goEditModeBtn.setDebouncedClickListener {
            if (profileViewModel.isInEditMode)
                findNavController().navigate(
                    ComplianceDataRootFragmentDirections.actionHostComplianceDataToHostDocumentation()
                )
            else profileViewModel.changeMode()
        }

        // Event types other than StepsChanged and CurrentItemChanged fall into the empty else
        // branch and are ignored.
        profileViewModel.eventLiveData.observe(viewLifecycleOwner) { event ->
            when (event) {
                is ComplianceViewModel.Event.StepsChanged -> updateActionButton(
                    event.list
                )

                is ComplianceViewModel.Event.CurrentItemChanged -> showCurrentItem(event.index)
                else -> {}
            }
        }
        profileViewModel.sectionsLiveData.observe(viewLifecycleOwner) { list ->
            adapter.setItems(list)
        }
        // The step indicator shows each section's status; tapping a step shows its page.
        profileViewModel.complianceItemsLiveData.observe(viewLifecycleOwner) { event ->
            event.getContent()?.let { steps ->
                recyclerAdapter.setSteps(steps) { index ->
                    binding.vwPagerCompliance.currentItem = index
                    showCurrentItem(index)
                }
            }
        }

        // The emitted value is wrapped in ComplianceDataEdit and passed as the navigation argument
        // for the edit profile destination.
        headerViewModel.editDataEvent.observe(viewLifecycleOwner) {
            findNavController().navigate(
                ComplianceDataRootFragmentDirections.actionHostComplianceDataToHostEditProfile(ComplianceDataEdit(it))
            )
        }

        // Any result posted under "key_dialog" by a child fragment navigates to
        // myProfileFragments, and the result bundle is not read.
        childFragmentManager.setFragmentResultListener("key_dialog", viewLifecycleOwner) { _, _ ->
            findNavController().navigate(R.id.myProfileFragments)
        }

        // Any complianceType other than LEGAL's type, unknown values included, loads HUMAN.
        // Network availability is checked only once, at view creation. canEdit is true only while
        // documentation is not yet completed.
        profileViewModel.loadCompliance(
            complianceTypeToLoad = if (args.complianceType == ComplianceType.LEGAL.type) ComplianceType.LEGAL else ComplianceType.HUMAN,
            shouldFetchProfiles = requireContext().isNetworkAvailable(),
            canEdit = !args.isDocumentationCompleted,
            isActivePreviewState = args.isFormCompleted
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
