/*
 * Shows the compliance documentation list and its send button. Documents come from
 * ComplianceDocumentationViewModel and fill a DocumentsAdapter. A tapped row goes to the view
 * model as an OpenFiles event, comes back through viewEvents, and is then handled by
 * ItemClickHandler. A second adapter callback opens the obligated-subject dialog using data from
 * ComplianceViewModel. The confirm result, the dialog result and the send button all navigate back
 * up.
 */
package com.dorvelor.mobile.comercios.features.landing.setting.compliance.mydocumentation

import com.dorvelor.mobile.comercios.features.landing.setting.compliance.ComplianceActivity
import app.ui2.setStatusBarColor
import app.compliance.ui.DocumentsAdapter
import android.os.Bundle
import android.view.View
import utils.isNetworkAvailable
import androidx.navigation.fragment.findNavController
import app.viewmodel2.fragmentViewModel
import app.viewmodel2.storeViewModel
import com.melvalor.core_app.base.BaseFragment
import com.dorvelor.mobile.comercios.R
import compliance.ComplianceHeaderViewModel
import compliance.ComplianceViewModel
import compliance.DniCaptureViewModel
import app.binding.DocumentationBinding
import app.dialog.CountdownViewModel
import documentation.ComplianceDocumentationViewModel
import app.ui2.setDebouncedClickListener
import compliance.upload.ShowErrorDialogAction
import androidx.lifecycle.Observer

class ComplianceDocumentationFragment : BaseFragment<DocumentationBinding, ComplianceActivity>() {
    val dialogTag = "dialog sujeto"

    val toolbarViewModel: ComplianceHeaderViewModel by fragmentViewModel()
    val profileViewModel: ComplianceViewModel by fragmentViewModel()
    val documentViewModel: DniCaptureViewModel by fragmentViewModel()
    val consentViewModel: CountdownViewModel by fragmentViewModel()
    val viewModel: ComplianceDocumentationViewModel by storeViewModel()

    /**
     * Built lazily because requireContext needs the fragment to be attached. The first access
     * happens inside onViewCreated, and every later access reuses that same instance. The
     * obligated-subject callback does nothing when the diligence info, its obligados or the
     * subject item is null.
     */
    val adapter by lazy {
        DocumentsAdapter(
            requireContext(), { item ->
                viewModel.onViewEvent(DocumentViewEvent.OpenFiles(item))
            }, {
                val sujetoObligado =
                    profileViewModel.getDiligenceInfo()?.obligados?.subjectObligedItem

                if (sujetoObligado != null) {
                    findNavController().navigate(
                        ComplianceDocumentationFragmentDirections
                            .actionHostDocumentationToDialogFragmentSujeto(
                                sujetoObligado.nombre,
                                sujetoObligado.apellido,
                                sujetoObligado.denominacion,
                                sujetoObligado.razonSocial
                            )
                    )
                }
            }
        )
    }

    override fun createBinding(): DocumentationBinding {
        return DocumentationBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()
        context.setStatusBarColor(activity?.window, R.color.neutral_bg)

        viewModel.enableLiveData.observe(viewLifecycleOwner) { enabled -> }
        viewModel.enableSavedLiveData.observe(viewLifecycleOwner) { enabled -> }

        viewModel.documentDataLiveData.observe(viewLifecycleOwner) {
            adapter.setItems(it)
        }

        viewModel.confirmResultLiveData.observe(viewLifecycleOwner) {
            findNavController().navigateUp()
        }
        // Errors are passed to ShowErrorDialogAction, wrapped as a plain Observer.
        viewModel.errorLiveData.observe(viewLifecycleOwner, Observer(ShowErrorDialogAction(this)))
        // A tapped document row opens its upload screen.
        viewModel.viewEvents.observe(viewLifecycleOwner) { event ->
            when (val viewEvent = event.getContent()) {
                is DocumentViewEvent.OpenFiles -> ItemClickHandler(this).invoke(viewEvent.item)
                // When getContent returns null, the event is ignored.
                null -> Unit
            }
        }

        // Any "key_dialog" result from a child fragment closes this screen, whatever the bundle
        // holds.
        childFragmentManager.setFragmentResultListener("key_dialog", viewLifecycleOwner) { _, _ ->
            findNavController().navigateUp()
        }

        toolbarViewModel.updateTitle(
            getString(R.string.complience_documentation_title), false, true
        )

        // Copied once, so the documentation view model gets the type that is current when the view
        // is created.
        viewModel.complianceType = profileViewModel.complianceType

        binding.btnSend.setDebouncedClickListener {
            findNavController().navigateUp()
        }
        binding.rvDataCompliance.adapter = adapter

        // Saving is enabled only if the network is available at the moment the view is created,
        // and this is not checked again later.
        viewModel.setSavedEnabled(requireContext().isNetworkAvailable())
    }

    companion object {
        @Suppress("unused")
        const val DEFAULT_INDEX = 0
    }
}
