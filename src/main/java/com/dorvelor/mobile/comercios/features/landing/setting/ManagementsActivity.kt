/*
 * Hosts the settings screens in a navigation host and keeps a compliance toolbar in step with
 * them. onCreate finds the NavHostFragment, keeps its NavController, and attaches observers that
 * let the view model drive the bar's visibility, its title and the edit-data menu item. Both the
 * toolbar's navigation icon and the system back action go through onBackPressed. From the
 * managementsSettingsFragment destination it closes the activity with a slide animation; from any
 * other destination it navigates up.
 */
package com.dorvelor.mobile.comercios.features.landing.setting

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.melvalor.core_app.base.BaseActivity
import com.dorvelor.mobile.comercios.R
import app.binding.ManagementsActivityBinding
import app.ui.state.AnimationFlow
import app.ui.state.CloseWrapper
import navigation.closeWithAnimation
import org.koin.androidx.viewmodel.ext.android.viewModel
import settings.callbacks.ComplianceBarVisibility
import settings.callbacks.EditDataMenuVisibility
import settings.callbacks.ManagementsMenuListener
import settings.callbacks.ManagementsViewModel
import settings.callbacks.TitleUpdater

/**
 * Clase que representa la actividad de gestión de configuración en la aplicación.
 * Esta actividad maneja la visualización de los menús de configuración y la edición de datos personales.
 */
class ManagementsActivity : BaseActivity<ManagementsActivityBinding>() {

    /**
     * Assigned only in onCreate once the NavHostFragment is found; onBackPressed reads it, so it
     * must be set before any back press.
     */
    lateinit var navController: NavController

    val viewModel: ManagementsViewModel by viewModel()

    /**
     * Any required view ID that is missing throws the NullPointerException built by missingView.
     */
    override fun createBinding(): ManagementsActivityBinding {
        val root = layoutInflater.inflate(R.layout.activity_managements, null, false)
        val ablTitleCompliance = ViewBindings.findChildViewById<AppBarLayout>(root, R.id.ablTitleCompliance)
        if (ablTitleCompliance == null) {
            throw missingView(root, R.id.ablTitleCompliance)
        }
        val fcvManagement = ViewBindings.findChildViewById<FragmentContainerView>(root, R.id.fcv_management)
        if (fcvManagement == null) {
            throw missingView(root, R.id.fcv_management)
        }
        val tlbCompliance = ViewBindings.findChildViewById<MaterialToolbar>(root, R.id.tlbCompliance)
        if (tlbCompliance == null) {
            throw missingView(root, R.id.tlbCompliance)
        }

        return ManagementsActivityBinding(
            rootView = root as ConstraintLayout,
            ablTitleCompliance = ablTitleCompliance,
            toolbar = tlbCompliance,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the container holds no NavHostFragment, onCreate returns here, leaving navController
        // unset and no observers or listeners attached.
        val navHostFragment = supportFragmentManager.findFragmentById(
            R.id.fcv_management,
        ) as? NavHostFragment ?: return
        navController = navHostFragment.navController
        // The observers use the activity as lifecycle owner, so updates arrive only while it is at
        // least started.
        viewModel.isVisible.observe(this, Observer(ComplianceBarVisibility(this)))
        viewModel.title.observe(this, Observer(TitleUpdater(this)))
        viewModel.loading.observe(this, Observer(EditDataMenuVisibility(this)))
        // Routes the toolbar's navigation icon through the same back logic as the system back
        // action.
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        binding.toolbar.menu.findItem(R.id.edit_my_data)
            .setOnMenuItemClickListener(ManagementsMenuListener(this))
    }

    override fun onBackPressed() {
        val destinationId = navController.currentDestination?.id
        // Only this destination closes the activity; any other destination steps back one level in
        // the navigation graph.
        if (destinationId == R.id.managementsSettingsFragment) {
            closeWithAnimation(
                CloseWrapper(animationFlow = AnimationFlow(R.anim.slide_in_left, R.anim.slide_out_right)),
            )
        } else {
            navController.navigateUp()
        }
    }

    private fun missingView(root: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
}
