/*
 * Handles each one-shot ServiceResult event from the form's LiveData for
 * AddEstablishmentToQrFormFragment. Every event first hides the loading; if getContent yields
 * null, nothing else happens. A card list fills the swipeable brands list, and a filter request
 * opens the filter screen and waits for the pick under the brand's key. Dismiss shows an error
 * dialog, and Close posts a fragment result and navigates away. The choice and the Continue button
 * read and write the brands list held by the fragment's formViewModel.
 */
package app.qr.establishment

import androidx.navigation.fragment.findNavController
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.ActionOnlyNavDirections
import androidx.recyclerview.widget.ItemTouchHelper
import app.paymentqr.RegisterQrViewModel
import app.qr.state.PointSalesState
import ui.base.ServiceResult
import app.ui.pagination.SwipeRevealCallback
import app.ui2.dpToPx
import app.ui2.empty
import app.ui2.showView
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_qr.paymentqr.create.AddEstablishmentToQrFormFragment
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.qr.QrFilterdData

internal class FormObserverReference(
    private val receiver: AddEstablishmentToQrFormFragment,
) : Function1<LiveDataEvent<ServiceResult>, Unit> {
    override fun invoke(p1: LiveDataEvent<ServiceResult>) {
        // Loading is hidden before the branch, so only Initial shows it again; every other state
        // leaves it hidden.
        receiver.hideLoading()
        p1.getContent()?.let { result ->
            when (result) {
                is ServiceResult.Initial -> {
                    receiver.showLoading(receiver.parentFragmentManager)
                }
                is PointSalesState.ResponseGetCardsSuccess -> {
                    val listOfCards = result.listOfCards
                    receiver.binding.apply {
                        val context = receiver.requireContext()
                        // A new ItemTouchHelper with a 100 dp reveal width, converted to pixels,
                        // is built and attached on each card success event.
                        val itemTouchHelper = ItemTouchHelper(
                            SwipeRevealCallback(
                                context.dpToPx(100f),
                            ),
                        )
                        rvCards.showView()
                        rvCards.adapter = receiver.brandsObserver
                        itemTouchHelper.attachToRecyclerView(rvCards)
                        // The adapter is brandsObserver, and refresh hands it the brands so the
                        // rows show their current selections.
                        receiver.brandsObserver.refresh(listOfCards)
                    }
                }

                is PointSalesState.NavigateToFilterWithString -> {
                    // keyDialog serves both as the fragment-result key and as the brand code used
                    // to find the brand again when the result comes back.
                    val tag: String = result.keyDialog
                    val title: String = result.title
                    val data: Collection<QrFilterdData> = result.data
                    val controller = receiver.findNavController()
                    val directions =
                        AddEstablishmentToQrFormFragmentDirections.GoToFragmentFilterQr(
                            title,
                            data.toTypedArray(),
                            tag,
                        )
                    controller.navigate(directions)
                    (receiver.toolbarViewModel as RegisterQrViewModel).apply {
                        setTitle(String.empty(), false)
                    }
                    // The filter screen returns its pick as a QrFilterdData under "resultFilter"
                    // in a result sent with the same tag.
                    receiver.setFragmentResultListener(tag) { _: String, bundle: Bundle ->
                        val result: QrFilterdData? = bundle.getParcelable("resultFilter")
                        if (result != null) {
                            // The selection is stored only when both id and name are non-empty,
                            // but the list refresh and the button check below still run.
                            if (result.name.isNotEmpty() && result.id.isNotEmpty()) {
                                receiver.formViewModel.brands.find { it.brandCode == tag }
                                    ?.apply {
                                        this.establishmentIdSelected = result.id
                                    }
                            }

                            receiver.brandsObserver.refresh(receiver.formViewModel.brands)

                            receiver.binding.btnContinue.apply {
                                // Continue is enabled only if some brand has a selection and the
                                // brand named "VISA" has one that is non-empty and not "Sin
                                // Seleccionar". For example, a selection only on another brand
                                // leaves it disabled, and VISA set to "123" enables it.
                                isEnabled =
                                    (
                                        receiver.formViewModel.brands.find { item ->
                                            item.establishmentIdSelected.isNotEmpty()
                                        } != null &&
                                            (
                                                receiver.formViewModel.brands.find { item ->
                                                    item.brandName == "VISA"
                                                }?.establishmentIdSelected?.isNotEmpty() == true &&
                                                    receiver.formViewModel.brands.find { item ->
                                                        item.brandName == "VISA"
                                                    }?.establishmentIdSelected != "Sin Seleccionar"
                                                )
                                        )
                            }
                        }
                    }
                }
                is PointSalesState.Dismiss -> {
                    // isFromStepOne chooses which error dialog key is shown.
                    if (receiver.args.isFromStepOne) {
                        receiver.showErrorDialog("error_creating_sale_point_flow")
                    } else {
                        receiver.showErrorDialog("error_creating_qr_flow")
                    }
                }
                is PointSalesState.Close -> {
                    if (receiver.args.isFromStepOne) {
                        // From step one, the result "newSellPoint" is true and navigation goes to
                        // the branch office list.
                        receiver.setFragmentResult("newSellPoint", bundleOf("newSellPoint" to true))
                        val controller = receiver.findNavController()
                        controller.navigate(ActionOnlyNavDirections(R.id.go_to_fragmentListBranchOffice), )
                    } else {
                        // Otherwise the success message's string resource id is passed as an Int
                        // under "newQR", and navigation goes back to the QR list for the same
                        // branch.
                        receiver.setFragmentResult(
                            "newQR",
                            bundleOf("newQR" to R.string.qr_registration_success_msg),
                        )
                        val controller = receiver.findNavController()
                        controller.navigate(AddEstablishmentToQrFormFragmentDirections.GoToFragmentQrlistCreated(
                                branchName = receiver.args.branchName,
                            ), )
                    }
                }
                else -> Unit
            }
        }
    }
}
