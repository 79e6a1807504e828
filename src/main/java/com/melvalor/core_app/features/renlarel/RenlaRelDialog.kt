package com.melvalor.core_app.features.renlarel

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.ui2.expandSheet
import app.ui2.setUpSheet
import utils.isNetworkAvailable
import androidx.navigation.fragment.navArgs
import app.dialog.LoadingDialogFragment
import app.jalrelor.AddCuitPageAction
import app.jalrelor.CommerceEventRef
import app.jalrelor.RenlaRelDialogArgs
import app.ui2.setDebouncedClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melvalor.core_app.domain.entity.login.RolUser
import com.melvalor.core_app.domain.entity.renlarel.CommerceData
import com.dorvelor.mobile.comercios.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.binding.FragmentSheetRenlaRelBinding

/**
 * Bottom sheet that lists the user's commerces; the list, loading and errors all come from
 * RenlaRelViewModel.result.
 */
class RenlaRelDialog : BottomSheetDialogFragment() {

    lateinit var binding: FragmentSheetRenlaRelBinding
    var helper = LoadingDialogFragment()
    val viewModel by viewModel<RenlaRelViewModel>()
    var commerceData = CommerceData(RolUser.ADMIN, "", "")

    val args: RenlaRelDialogArgs by navArgs()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Entry and exit animations are set on the window here because the dialog window exists
        // only once the base class has built it.
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View { binding = FragmentSheetRenlaRelBinding.inflate(layoutInflater)
        setUpSheet(draggable = false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeDialog.setOnClickListener { dismiss() }
        // Observed with viewLifecycleOwner, so results stop arriving once the sheet's view is
        // destroyed.
        viewModel.result.observe(viewLifecycleOwner, Observer(CommerceEventRef(this)))

        // Any child dialog that posts a result under "key_dialog" closes this sheet as well; the
        // bundle is ignored.
        childFragmentManager.setFragmentResultListener(
            "key_dialog",
            viewLifecycleOwner
        ) { _, _ -> dismiss()}

        binding.tvNewCommerceLink.setDebouncedClickListener(AddCuitPageAction(this))
        // The first argument is passed on as the connection flag, so when it is false the view
        // model skips the fetch. A single commerce is picked alone unless the caller asks to
        // always show the list (alwaysShowDialog), as the login does not.
        viewModel.fetchCommercesCoroutine(requireContext().isNetworkAvailable(), args.alwaysShowDialog.not(), args.originScreen)

        expandSheet(null)
    }

    companion object {
        const val defaultValue = 0
    }
}
