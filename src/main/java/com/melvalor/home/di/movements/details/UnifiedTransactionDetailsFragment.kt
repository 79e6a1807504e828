/*
 * Shows a presented (unified) movement's details from the unifiedMovementData navigation argument.
 * The DetailsObserverReference is registered on the view model's event stream before loadDetails
 * starts, so it receives the result and renders the header, dates and sections.
 */
package com.melvalor.home.di.movements.details

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.details.adapter.DetailsAdapter
import app.ui.details.DetailsObserverReference
import app.ui.details.DetailsViewModel
import app.ui.details.UnifiedTransactionDetailsFragmentArgs
import com.dorvelor.mobile.comercios.R
import com.melvalor.core_app.base.BaseActivity
import com.melvalor.core_app.base.BaseFragment
import databinding.FragmentUnifiedTransactionDetailsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Detalle de un movimiento presentado (go_to_DetailsUnifiedFragment): el encabezado con el tipo,
 * el importe y el estado, las fechas y las secciones que arma el mapper de su estado.
 */
class UnifiedTransactionDetailsFragment : BaseFragment<FragmentUnifiedTransactionDetailsBinding, BaseActivity<*>>() {

    private val args by navArgs<UnifiedTransactionDetailsFragmentArgs>()

    /**
     * Scoped to this fragment, so each opening loads the details again.
     */
    val viewModel: DetailsViewModel by viewModel()

    /**
     * Has no button callback, so taps on its rows trigger nothing here.
     */
    val buttonsAdapter = DetailsAdapter()

    override fun createBinding() = FragmentUnifiedTransactionDetailsBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusBarColor(R.color.neutral_bg)
        // Registered before the load, so its first event reaches the observer.
        viewModel.event.observe(viewLifecycleOwner, DetailsObserverReference(this))
        viewModel.loadDetails(args.unifiedMovementData)
    }
}
