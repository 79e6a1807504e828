/*
 * Drives the section-by-section edit of the profile. onViewCreated copies the profile from the
 * preview view model into the edit view model, wires the next button and step list, and subscribes
 * the edit events to their observers. In a view-scoped coroutine it then loads the catalogs before
 * configuring and attaching the pager adapter. The pager therefore never shows a form without its
 * picker data. Both the initial page and every page change call refreshSectionStates.
 */
package com.dorvelor.mobile.comercios.features.landing.setting.compliance.edit

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import app.binding.FragmentHumanProfileEditBinding
import app.compliance.form.ComplianceFormAdapter
import app.dialog.CountdownViewModel
import app.dialog.DialogContent
import app.dialog.TemplateDialog
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.compliance.PersonInfoData
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.ComplianceActivity
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.melvalor.core_app.base.BaseFragment
import compliance2.CatalogsLoader
import compliance2.ComplianceNextClickHandler
import compliance2.ComplianceViewModel
import compliance2.FormClickRef
import compliance2.HumanProfileEditFragmentArgs
import compliance2.OnBackObserver
import compliance2.ProfileDataUpdateRef
import compliance2.SetDataListObserver
import compliance2.UpdateButtonNextObserver
import compliance2.UpdateFormObserver
import compliance2.UpdateStepObserver
import compliance.steps.StepsAdapter
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import selvalin.ui.FragmentResultHandler

/**
 * Edición de "Mis datos" (persona humana o jurídica): un paso por sección (datos personales o de la
 * sociedad, domicilio y contacto), con el formulario de cada sección en el pager. Cada sección se
 * guarda como borrador al completarla; desde la última se vuelve a la configuración.
 *
 * El perfil y las secciones vienen del view model compartido de la vista previa
 * (compliance.ComplianceViewModel) y el de edición es el de la actividad, que le avisa del botón
 * atrás por loadingEvents.
 */
class HumanProfileEditFragment : BaseFragment<FragmentHumanProfileEditBinding, ComplianceActivity>() {

    val viewModel: ComplianceViewModel by activityViewModel()
    /**
     * A plain Lazy rather than a delegate; the preview instance is resolved on the first .value,
     * in onViewCreated.
     */
    val complianceViewModel: Lazy<compliance.ComplianceViewModel> = activityViewModel()
    val countdownViewModel: CountdownViewModel by activityViewModel()
    private val navArgs by navArgs<HumanProfileEditFragmentArgs>()

    val stepsAdapter = StepsAdapter()
    val pagerAdapter = ComplianceFormAdapter()

    override fun createBinding() = FragmentHumanProfileEditBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs at every view creation, so complianceProfile is reset from the preview's
        // humanProfile each time the view is rebuilt.
        val preview = complianceViewModel.value
        viewModel.complianceProfile = preview.humanProfile

        // A completed form only moves between sections; otherwise each section is saved first.
        binding.nextButton.text = getString(
            if (navArgs.isFormCompleted) R.string.compliance_btn_next_page else R.string.compliance_btn_draft_saved
        )
        binding.nextButton.setOnClickListener { ComplianceNextClickHandler(this).invoke() }
        binding.rvSteps.adapter = stepsAdapter

        // Subscribed before the catalog load starts, so events posted while it runs are already
        // observed.
        viewModel.sectionStates.observe(viewLifecycleOwner, UpdateStepObserver(this))
        viewModel.sectionCompleted.observe(viewLifecycleOwner, UpdateButtonNextObserver(this))
        viewModel.saveState.observe(viewLifecycleOwner, UpdateFormObserver(this))
        viewModel.viewEvents.observe(viewLifecycleOwner, SetDataListObserver(this))
        viewModel.loadingEvents.observe(viewLifecycleOwner, OnBackObserver(this))

        // lifecycleScope of the view cancels the load if the view is destroyed first, so the
        // adapter is never attached to a dead view.
        viewLifecycleOwner.lifecycleScope.launch {
            // The stored catalogs feed the pickers and the names shown in the form.
            CatalogsLoader(viewModel).load()
            // All adapter fields are set before it is given to the pager, so the first bind
            // already sees catalogs, profile, layouts and callbacks.
            pagerAdapter.catalogs = viewModel.catalogs
            pagerAdapter.complianceProfile = viewModel.complianceProfile
            // Each layout id becomes one page, so the positions passed to refreshSectionStates
            // index this list.
            pagerAdapter.formsCompliance = preview.complianceProfileData.getLayoutIds()
            pagerAdapter.onAfterText = ProfileDataUpdateRef(this@HumanProfileEditFragment)
            pagerAdapter.onClickView = FormClickRef(this@HumanProfileEditFragment)
            binding.viewPager.adapter = pagerAdapter
            // Registered inside the coroutine, after the adapter exists; onPageSelected also fires
            // for page changes made from code.
            binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    viewModel.refreshSectionStates(position)
                }
            })
            // Syncs the step states with the page that is current when loading ends, without
            // waiting for a page change.
            viewModel.refreshSectionStates(binding.viewPager.currentItem)
        }
    }

    /**
     * Stores the person section and redraws its form page.
     */
    fun updatePersonInfo(personInfo: PersonInfoData) {
        // The view model is updated first, then the adapter reads complianceProfile from it, so
        // the page is redrawn with the new data.
        viewModel.updatePersonInfo(personInfo)
        pagerAdapter.setProfile(ComplianceViewModel.Section.PERSON, viewModel.complianceProfile)
    }

    /**
     * Date picker of the form's date fields; the chosen day goes back as epoch millis text, the way
     * the profile keeps its dates. A [maxDate] keeps later days from being chosen.
     */
    fun showDatePicker(title: Int, selection: Long?, maxDate: Long?, onDate: (String) -> Unit) {
        val builder = MaterialDatePicker.Builder.datePicker().setTitleText(title)
        selection?.let { builder.setSelection(it) }
        // The validator disables days after maxDate, and setEnd keeps the calendar from scrolling
        // past that month.
        maxDate?.let {
            builder.setCalendarConstraints(
                CalendarConstraints.Builder().setEnd(it).setValidator(DateValidatorPointBackward.before(it)).build()
            )
        }
        builder.build().apply {
            // The selection is UTC milliseconds, and toString gives its decimal text.
            addOnPositiveButtonClickListener { millis -> onDate(millis.toString()) }
        }.show(parentFragmentManager, "datePickerCompliance")
    }

    /**
     * Error dialog with a retry button; closing it leaves the screen.
     */
    fun showError(onRetry: () -> Unit) {
        val content = DialogContent.DialogGenericBuilder(
            iconDialog = R.drawable.ic_close_red,
            titleText = getString(R.string.error_generic_title),
            descriptionText = getString(R.string.compliance_error_generic),
            btnPrimary = getString(R.string.error_try_again),
            textLink = getString(R.string.try_later)
        ).build()
        // Registered before the dialog is shown and under the dialog's own key, so its result
        // reaches FragmentResultHandler. The listener lasts only as long as the view.
        childFragmentManager.setFragmentResultListener("key_dialog", viewLifecycleOwner, FragmentResultHandler(3, this, onRetry))
        // Shown on childFragmentManager, the manager the listener was registered on; results set
        // on another manager would not arrive.
        TemplateDialog.newInstance(content, "key_dialog").show(childFragmentManager, "errorCompliance")
    }
}
