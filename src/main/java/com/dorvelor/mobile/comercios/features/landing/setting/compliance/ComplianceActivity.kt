/*
 * Hosts the compliance navigation flow behind a secondary app bar and decides what back does based
 * on where the user is. When the activity was opened with a deep link argument, back sends the
 * user home through the feature navigator. Otherwise the current destination of the fcv_compliance
 * graph picks the action: some screens get a LiveDataEvent posted to their view model instead of
 * being popped here, and others pop or close the activity. The toolbar's navigation icon reuses
 * this same back logic. The edit menu item, title and visibility are driven by observers of the
 * compliance view model that onCreate registers.
 */
package com.dorvelor.mobile.comercios.features.landing.setting.compliance

import android.os.Bundle
import androidx.navigation.findNavController
import androidx.navigation.navArgs
import com.melvalor.core_app.base.BaseActivity
import com.melvalor.core_app.domain.entity.Features
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import compliance.ComplianceActivityArgs
import compliance.ComplianceMenuClickListener
import compliance.ComplianceViewModel2 as ComplianceViewModel
import compliance.DniCaptureViewModel
import compliance.EditMenuVisibilityObserver
import compliance.TitleObserver
import compliance.ToolbarVisibilityObserver
import app.binding.SecondaryAppBarBinding
import editcompliance.EditComplianceViewModel
import app.ui.state.FeaturesCallbacks
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.tryOrNull
import app.compliance.shareholders.ShareholderAddressViewModel
import app.compliance.shareholders.ShareholderEditViewModel

class ComplianceActivity : BaseActivity<SecondaryAppBarBinding>() {

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    val complianceViewModel by viewModel<ComplianceViewModel>()
    private val shareholderViewModel by viewModel<ShareholderAddressViewModel>()
    private val previewViewModel by viewModel<ShareholderEditViewModel>()
    private val editComplianceViewModel by viewModel<EditComplianceViewModel>()
    private val uploadIdViewModel by viewModel<DniCaptureViewModel>()
    private val featureNavigator by inject<FeaturesCallbacks>()
    val navArgs by navArgs<ComplianceActivityArgs>()
    override fun onBackPressed() {
        // Reading navArgs can throw when the intent carries no arguments, and tryOrNull turns that
        // into null so back falls through to in-graph navigation.
        val deepLinkNavigation = tryOrNull { this.navArgs.deepLinkNavigation }
        // Opened from a deep link: go back to home instead of the compliance flow
        if (deepLinkNavigation != null) featureNavigator.onFeaturesChanged(Features.HOME, Unit)
        else {
            val navController = findNavController(R.id.fcv_compliance)
            // A null current destination matches no branch and ends in navigateUp.
            when (navController.currentDestination?.id) {
                R.id.shareholderEditFragment ->
                    shareholderViewModel.completedEvent.value = LiveDataEvent(Unit)
                R.id.shareholderPreviewFragment ->
                    previewViewModel.finishLiveData.value = LiveDataEvent(Unit)
                R.id.editComplianceData ->
                    editComplianceViewModel.loadingEvents.value = LiveDataEvent(true)
                R.id.complianceUpLoadIdFragment -> {
                    // These view models are scoped to this activity, so captured documents are
                    // cleared before leaving or they would still be held on the next visit to this
                    // screen.
                    uploadIdViewModel.clearDocuments()
                    navController.navigateUp()
                }
                R.id.complianceDocumentationRootFragment ->
                    navController.popBackStack(R.id.informationSettingsFragment, false)
                R.id.informationSettingsFragment -> {
                    // informationSettingsFragment acts as the root of this flow, so back there
                    // closes the activity.
                    finish()
                }
                else -> navController.navigateUp()
            }
        }
    }

    override fun createBinding() = SecondaryAppBarBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.run {
            setNavigationOnClickListener {
                // The toolbar arrow goes through the same destination-based routing as the system
                // back button.
                onBackPressed()
            }
            menu.findItem(R.id.edit_my_data)
                .setOnMenuItemClickListener(
                    ComplianceMenuClickListener(this@ComplianceActivity)
                )
        }
        // Each observer receives the activity so it can change the toolbar in response to the view
        // model's LiveData.
        complianceViewModel.toolbarVisible.observe(this, ToolbarVisibilityObserver(this))
        complianceViewModel.title.observe(this, TitleObserver(this))
        complianceViewModel.appBarVisible.observe(this, EditMenuVisibilityObserver(this))
    }

}
