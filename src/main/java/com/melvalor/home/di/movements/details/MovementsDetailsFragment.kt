/*
 * Shows an online movement's details and downloads its ticket. The observers for details and file
 * events are registered before fetchDetails runs in the fragment's lifecycleScope. A row button
 * asks the view model to load again with the download flag. The document picker from
 * permissionLauncher returns a destination URI, and saveFile writes the downloaded file there
 * through the content resolver.
 */
package com.melvalor.home.di.movements.details

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.details.adapter.DetailsAdapter
import app.ui.details.DetailsObserver
import app.ui.details.FileObserver
import app.ui.details.MovementsDetailsFragmentArgs
import app.ui.details.UnifiedDetailsViewModel
import app.ui.details.fetchDetails
import app.ui.details.saveFile
import balance.state.CreatePdfDocumentContract
import com.dorvelor.mobile.comercios.R
import com.melvalor.core_app.base.BaseActivity
import com.melvalor.core_app.base.BaseFragment
import databinding.FragmentMovementsDetailsBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import snack.SnackbarView

/**
 * Detalle de un movimiento en línea (go_to_DetailsFragment): el encabezado con su estado y las filas
 * que arma el mapper de su estado; el botón de la última fila descarga el comprobante, que se guarda
 * donde el usuario elige y se comparte.
 */
class MovementsDetailsFragment : BaseFragment<FragmentMovementsDetailsBinding, BaseActivity<*>>() {

    /**
     * Holds the movement whose details and ticket are loaded.
     */
    private val args by navArgs<MovementsDetailsFragmentArgs>()

    val viewModel: UnifiedDetailsViewModel by viewModel()

    /**
     * The only button of these rows is the ticket download.
     */
    val buttonsAdapter = DetailsAdapter { _, _, _ -> viewModel.loadDetails(true, args.movementsData) }

    /**
     * The download error snackbar, kept so its own action can dismiss it.
     */
    var snackbar: SnackbarView? = null

    /**
     * Asks where to save the downloaded ticket (suggesting its name), then writes it there.
     */
    val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(CreatePdfDocumentContract()) { uri ->
        uri?.let { lifecycleScope.launch { saveFile(viewModel, it, requireContext().contentResolver) } }
    }

    override fun createBinding() = FragmentMovementsDetailsBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusBarColor(R.color.neutral_bg)
        // DetailsObserver receives this fragment to build the rows; FileObserver below handles the
        // download events.
        viewModel.details.observe(viewLifecycleOwner, Observer(DetailsObserver(this)))
        viewModel.events.observe(viewLifecycleOwner, Observer(FileObserver(this)))
        // Runs in the fragment's lifecycleScope, so it is cancelled when the fragment is
        // destroyed, not just its view.
        lifecycleScope.launch { fetchDetails(viewModel, args.movementsData) }
    }
}
