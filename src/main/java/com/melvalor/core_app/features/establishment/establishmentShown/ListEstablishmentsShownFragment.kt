/*
 * Shows the establishments passed in the navigation arguments in a vertical list, loading them
 * through EstablishmentsViewModel. onViewCreated sets up the back action and the adapter, observes
 * the view model's error flag and result events, then starts the first load. When errorFlag emits,
 * an error dialog opens in the child fragment manager under the request key "key_dialog". Any
 * result sent back under that key reloads the same argument list, so a retry repeats the first
 * request.
 */
package com.melvalor.core_app.features.establishment.establishmentShown

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import binding.ListEstablishmentsShownBinding
import com.melvalor.core_app.base.BaseFragment
import com.melvalor.core_app.base.BaseActivity
import com.dorvelor.mobile.comercios.R
import app.dialog.DialogContent
import app.dialog.TemplateDialog
import app.establishments.EstablishmentsAdapter
import app.establishments.EstablishmentsViewModel
import app.establishments.ListEstablishmentsShownFragmentArgs
import app.establishments.EstablishmentsObserver
import utils.showDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class ListEstablishmentsShownFragment : BaseFragment<ViewBinding, BaseActivity<*>>() {
    /**
     * Created anew in every onViewCreated, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var establishmentsShownAdapter: EstablishmentsAdapter

    val viewModel: EstablishmentsViewModel by viewModel()

    val navArgs by navArgs<ListEstablishmentsShownFragmentArgs>()

    override fun createBinding(): ViewBinding = ListEstablishmentsShownBinding.inflate(
        layoutInflater
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusBarColor(R.color.neutral_bg)
        getBinding<ListEstablishmentsShownBinding>().toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        establishmentsShownAdapter = EstablishmentsAdapter()
        getBinding<ListEstablishmentsShownBinding>().recyclerView.apply {
            adapter = establishmentsShownAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        viewModel.errorFlag.observe(viewLifecycleOwner) { showErrorDialog() }
        viewModel.resultEvents.observe(viewLifecycleOwner, EstablishmentsObserver(this))

        // Tied to viewLifecycleOwner, so the listener is removed with the view. It ignores the key
        // and the bundle, so any result from the dialog triggers a reload.
        childFragmentManager.setFragmentResultListener(
            "key_dialog", viewLifecycleOwner
        ) { _, _ ->
            viewModel.loadEstablishments(navArgs.listOfEstablishments.toList())
        }

        // The array argument is copied into a List on each call, so the retry path and this first
        // load send equal content.
        viewModel.loadEstablishments(navArgs.listOfEstablishments.toList())
    }

    /**
     * The key given to TemplateDialog must match the one registered in onViewCreated, or a retry
     * from the dialog would not reload.
     */
    fun showErrorDialog() {
        DialogContent.Builder().apply {
            iconDialog = R.drawable.ic_close_red
            setTitleText(getString(R.string.collaborator_error_title))
            setDescriptionText(getString(R.string.collaborator_error_subtitle))
            setBtnPrimary(getString(R.string.add_collaborator_error_button_retry))
            setTextLink(getString(R.string.try_later))
        }.build().also {
            TemplateDialog.newInstance(it, "key_dialog").showDialog(childFragmentManager)
        }
    }
}
