/*
 * Shows the form where an establishment is picked for each brand before a QR is registered, and
 * turns the form view model's one-shot events into screen changes. On view creation it logs an
 * analytics event, sets the toolbar and headings from the navigation arguments, wires the info and
 * submit buttons, then observes formEvents before asking for the brands in args.brandsListByCBU.
 * Each event either navigates, fills the brand list, shows an error dialog or snackbar, or does
 * nothing. After each event that carries content, the loading dialog is hidden. Outcomes reach
 * earlier screens as fragment results.
 */
package com.melvalor.ecommerce_qr.paymentqr.create

import com.melvalor.ecommerce_qr.paymentqr.RegisterQrActivity
import app.qr.analytics.QrAnalyticsEvents
import android.os.Bundle
import android.view.View
import utils.isNetworkAvailable
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.checkout.branch.QrSalePointListViewModel
import com.melvalor.core_app.base.BaseFragment
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.qr.BrandsQrData
import databinding.FragmentAddEstablishmentToQrFormBinding
import app.dialog.CountdownViewModel
import app.dialog.DialogContent
import app.dialog.TemplateDialog
import app.qr.establishment.AddEstablishmentToQrFormFragmentArgs
import app.qr.establishment.AddEstablishmentToQrFormFragmentDirections
import app.qr.establishment.AddEstablishmentToQrViewModel
import app.qr.establishment.BrandsAdapter
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.paymentqr.RegisterQrViewModel
import ui.base.ServiceResult
import app.qr.state.PointSalesState
import app.ui2.capitalizeWords
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import com.dorvelor.mobile.comercios.domain.entity.qr.QrFilterdData
import androidx.navigation.NavDirections
import app.qr.analytics.toAnalyticsEvent
import app.qr.establishment.actionPointSalesFormFragmentToPointSalesFilterFragment
import app.qr.state.cards
import app.qr.state.flow
import app.qr.state.items
import app.qr.state.subtitle
import snack.Snack

/**
 * The first three view models are scoped to the host activity, so their state is shared with its
 * other screens; formViewModel lives only as long as this fragment.
 */
class AddEstablishmentToQrFormFragment : BaseFragment<FragmentAddEstablishmentToQrFormBinding, RegisterQrActivity>() {

    val toolbarViewModel: RegisterQrViewModel by activityViewModel()
    val dialogViewModel: CountdownViewModel by activityViewModel()
    private val cardsViewModel: QrSalePointListViewModel by activityViewModel()
    val formViewModel: AddEstablishmentToQrViewModel by viewModel()
    val args by navArgs<AddEstablishmentToQrFormFragmentArgs>()

    override fun createBinding(): FragmentAddEstablishmentToQrFormBinding =
        FragmentAddEstablishmentToQrFormBinding.inflate(layoutInflater)

    override fun onViewCreated(
        view: View,
        bundle: Bundle?
    ) {
        super.onViewCreated(view, bundle)
        // Entry from step one and entry to add a QR to an existing branch log different analytics
        // events.
        if(args.isFromStepOne) {
            formViewModel.logGoogleAnalytics(QrAnalyticsEvents.selectEstablishmentsQr.toAnalyticsEvent(), null)
        }else if(!args.isFromStepOne){
            formViewModel.logGoogleAnalytics(QrAnalyticsEvents.selectEstablishmentsNewQr.toAnalyticsEvent(), null)
        }
        with(binding as FragmentAddEstablishmentToQrFormBinding) {
        // The info icon opens the activity-wide countdown dialog with the establishment help text.
        imvInfo.setOnClickListener {
            dialogViewModel.showDialog(getString(R.string.sale_point_establishment_dialog_detail))
        }


        // Submitting starts the registration; the result comes back later through formEvents.
        btnRegistrationCreate.setOnClickListener{
            submitQr()
            }
        }

        val stringTitle =
            if(args.isFromStepOne) {
                getString(R.string.qr_registration_toolbar_form)
            } else{
                getString(R.string.qr_registration_toolbar_form_qr)
            }
        // Only the title is shown; both secondary and primary toolbar texts are hidden.
        toolbarViewModel.setupToolbar(
            stringTitle,
            secondaryTextVisible = false,
            primaryTextVisible = false
        )

        with(binding as FragmentAddEstablishmentToQrFormBinding) {
            // The heading joins branch and QR names with " - " and then applies capitalizeWords to
            // the whole string.
            tvSalePointAndQrName.text = (args.branchName + " - " + args.qrName).capitalizeWords()
            if(!args.isFromStepOne){
                txtFormTitle.text = getString(R.string.qr_registration_add_establishmt_title)

            }
        }

        // The lambda returns early when the event yields no content (null), which also skips the
        // final hideLoading.
        val onSelected = observe@{ event: LiveDataEvent<Any> ->
            val value = event.getContentIfNotHandled() ?: return@observe
            when(value){
                PointSalesState.Empty -> {
                }
                // The QR was created: a new point of sale goes back to the (reloaded) points of sale,
                // a branch's new QR to the branch's QRs.
                PointSalesState.Close -> if (args.isFromStepOne) {
                    setFragmentResult("newSellPoint", bundleOf("newSellPoint" to true))
                    findNavController().navigate(R.id.go_to_fragmentListBranchOffice)
                } else {
                    setFragmentResult("newQR", bundleOf("newQR" to R.string.qr_registration_success_msg))
                    navigate(AddEstablishmentToQrFormFragmentDirections.GoToFragmentQrlistCreated(args.branchName))
                }
                // The QR could not be created.
                PointSalesState.Dismiss -> showErrorDialog("error_creating_qr_flow")
                is PointSalesState.NavigateToFilterWithString -> {
                    // Opens the filter screen with the title as id, the subtitle as description
                    // and the items as an array.
                    navigate(
                        AddEstablishmentToQrFormFragmentDirections.actionPointSalesFormFragmentToPointSalesFilterFragment(
                            id = value.title,
                            description = value.subtitle, value.items.toTypedArray()
                        )
                    )
                    // The establishment picked for the brand comes back under the brand's code.
                    setFragmentResultListener(value.keyDialog) { key, picked ->
                        picked.getParcelable<QrFilterdData>("resultFilter")?.let { formViewModel.onEstablishmentSelected(key, it.id) }
                    }
                }
                is PointSalesState.ResponseGetCardsSuccess -> {
                    with(binding as FragmentAddEstablishmentToQrFormBinding) {
                        // Layout manager and adapter are set again on every cards event;
                        // submitList then replaces the shown list.
                        rvCards.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                        rvCards.adapter = brandsObserver
                        brandsObserver.submitList(value.cards)
                    }
                    }
                is ServiceResult.Initial -> {
                }
                is ServiceResult.Loading -> {
                }
                is ServiceResult.Success -> when(value.flow as? String){
                    "error_creating_sale_point_flow",
                        ->  {
                        hideLoading()
                        showErrorDialog(value.flow as? String)

                    }
                    "success_creating_sale_point_flow" -> {
                        // Once the sale point exists, the brands are requested again with the same
                        // CBU list.
                        formViewModel.onGetBrands(args.brandsListByCBU.toList())
                    }
                    "success_creating_qr_flow" -> {
                        hideLoading()
                        // Sets the success result, then pops the current destination inclusively;
                        // if the pop throws, the fallback action is followed and the result is set
                        // again.
                        findNavController().currentDestination?.id?.let{
                            try {
                                result(SUCCESS_CREATING_QR_FROM_ESTABLISHMENT_RESULT,
                                    true)
                                findNavController().popBackStack(it, true)
                            } catch (e: Exception){
                                navigate(
                                    actionId = R.id.action_addEstablishmentToQrFormFragment_back_to_the_registration,
                                    result = SUCCESS_CREATING_QR_FROM_ESTABLISHMENT_RESULT)
                            }
                        }

                    }
                    "error_creating_qr_flow" -> {
                        hideLoading()
                        showErrorDialog(value.flow as? String)
                    }
                    else -> {
                        // Any other non-null flow leaves the form as if back were pressed; a null
                        // flow does nothing.
                        if (value.flow != null) {
                            onBackPressed()
                        }
                    }
                }
                is ServiceResult.Empty -> {
                    // For an empty result, the error's message goes to a snackbar; a null message
                    // shows nothing.
                    showError(value.error.message)
                }
                is ServiceResult.Error -> {
                    showError(value.error.errorResponseMessage)
                    hideLoading()
                }
            }
            // Runs after every event that carries content, including navigation, so no loading
            // dialog survives an event.
            hideLoading()
        }
        formViewModel.formEvents.observe(
            viewLifecycleOwner,
            onSelected
        )

        // The first brands request is made only after the observer is attached.
        formViewModel.onGetBrands(args.brandsListByCBU.toList())

    }

    /**
     * Shows loading first; hideLoading is then called when the next form event with content is
     * handled.
     */
    fun submitQr() {
        showLoading()
        // A missing bankAndRubricData gives empty strings for cbu and rubricId; the network check
        // is passed along, not used to block the call.
        formViewModel.onSubmitQr(args.branchName,
            args.qrName,
            args.bankAndRubricData?.cbu ?: "",
            args.bankAndRubricData?.rubricId ?: "",
        requireContext().isNetworkAvailable())

    }

    /**
     * A null brand from the adapter is replaced by a default BrandsQrData before being handed to
     * the view model.
     */
    val brandsObserver = BrandsAdapter {
        formViewModel.onBrandSelected(it ?: BrandsQrData())
    }

    /**
     * The title, subtitle and analytics event are chosen by the flow key; any other key gives an
     * empty title and subtitle and logs nothing.
     */
    fun showErrorDialog(value: String?){
        val title =
            if (value == "error_creating_sale_point_flow") {
                formViewModel.logGoogleAnalytics(QrAnalyticsEvents.salePointError.toAnalyticsEvent(), null)
                getString(R.string.qr_registration_fail_registration_salepoint_title)
            } else if (value == "error_creating_qr_flow"){
                formViewModel.logGoogleAnalytics(QrAnalyticsEvents.newQrError.toAnalyticsEvent(), null)
                getString(R.string.qr_the_qr_could_not_be_edited)
            } else{
                ""
            }

        val subtitle =
            if (value == "error_creating_sale_point_flow") {
                getString(R.string.qr_registration_fail_registration_salepoint_subtitle)
            } else if (value == "error_creating_qr_flow"){
                getString(R.string.qr_an_error_appeared_on_editing_the_qr)
            } else{
                ""
            }

                    val content = DialogContent.Builder().iconDialog(R.drawable.ic_close_red)
                            .titleText(title)
                            .descriptionText(subtitle)
                            .textLink(getString(R.string.try_later))
                            .btnPrimary(getString(R.string.qr_error_btn_new_qr))
                            .build()
                    // Registered on childFragmentManager under "key_dialog", the same key passed
                    // to TemplateDialog below. Any result from the dialog sets the success result
                    // and pops back through registration10Fragment, falling back to the
                    // registration action if that throws.
                    childFragmentManager.setFragmentResultListener("key_dialog", viewLifecycleOwner) { _, _ ->
                                try {
                                    result(SUCCESS_CREATING_QR_FROM_ESTABLISHMENT_RESULT,
                                        true)
                                    findNavController().popBackStack(R.id.registration10Fragment, true)
                                }catch (ex: Exception){
                                    navigate(
                                        actionId = R.id.action_addEstablishmentToQrFormFragment_back_to_the_registration,
                                        result = SUCCESS_CREATING_QR_FROM_ESTABLISHMENT_RESULT)}
                    }
                    // The dialog is shown in childFragmentManager, so its result reaches the
                    // listener registered just above.
                    TemplateDialog.Factory.newInstance(
                        content,
                        "key_dialog"
                    ).showDialog(childFragmentManager)

}

    /** Shows the loading dialog over this screen. */
    fun showLoading() = showLoading(parentFragmentManager)

    /** Opens [directions] from this screen. */
    fun navigate(directions: NavDirections) = findNavController().navigate(directions)

    /** Follows the action [actionId], handing the previous screen the result [result] (true). */
    fun navigate(actionId: Int, result: String) {
        // The result is set before navigating, so it is already in place when the destination
        // appears.
        result(result, true)
        findNavController().navigate(actionId)
    }

    /** Hands the previous screen the result [key] with [value]. */
    fun result(key: String, value: Boolean) = setFragmentResult(key, bundleOf(key to value))

    /** Shows [message] (or nothing when it is null) in an error snackbar. */
    fun showError(message: String?) {
        // The snackbar is built with a null second argument and an empty action lambda.
        message?.let { showSnackbar(binding.root, Snack.build(it, null) { }) }
    }

    /** Leaves the form like the system back button. */
    fun onBackPressed() = requireActivity().onBackPressedDispatcher.onBackPressed()

    companion object{
        private const val defaultIndex = 0
    }
}

/**
 * Top-level key shared by every success result this screen sends; the value stored under it is
 * always true.
 */
val SUCCESS_CREATING_QR_FROM_ESTABLISHMENT_RESULT = "succes_creating_qr"
