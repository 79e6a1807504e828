/*
 * Hosts the QR registration screens in nvf_register_qr and keeps one shared toolbar in step with
 * RegisterQrViewModel. onCreate subscribes to the viewModel's LiveData for menu visibility,
 * navigation icon, title, app bar visibility and result messages, and each value is applied to the
 * toolbar or shown as a snackbar. Toolbar menu taps go to the viewModel's help and add-QR
 * handlers. The toolbar's navigation icon calls onBackPressed, which picks a target by the current
 * destination. A deep-link argument instead hands control to the home feature.
 */
package com.melvalor.ecommerce_qr.paymentqr

import android.os.Bundle
import android.view.MenuItem
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.navigation.findNavController
import app.ui2.setStatusBarColor
import androidx.navigation.navArgs
import com.melvalor.core_app.base.BaseActivity
import com.melvalor.core_app.domain.entity.Features
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.qr.BankSelectedDetail
import databinding.ActivityRegisterQrBinding
import app.ui.state.FeaturesCallbacks
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.paymentqr.RegisterQrActivityArgs
import app.paymentqr.RegisterQrViewModel
import app.qr.state.PointSalesState
import qrlist.StatusMessage
import snack.Snack
import snack.SnackbarView

class RegisterQrActivity : BaseActivity<ActivityRegisterQrBinding>() {
    private val viewModel: RegisterQrViewModel by viewModel()
    private val navArgs: RegisterQrActivityArgs by navArgs()
    private val navigator = FeaturesCallbacks
    /**
     * Holds the most recent snackbar so that the action lambda of the one being shown can dismiss
     * it. Every showSnackbar call overwrites it.
     */
    var snackbar: SnackbarView? = null

    override fun createBinding(): ActivityRegisterQrBinding = ActivityRegisterQrBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Status bar color
        setStatusBarColor(window, R.color.neutral_bg)
        // These observers are bound to this activity's lifecycle, so a value posted while the
        // activity is stopped is applied once it becomes active again.
        viewModel.menuVisible.observe(this, ::showInfoQrMenu)
        viewModel.showMenuCreateQr.observe(this, ::showCreateQrMenu)
        viewModel.navigationIcon.observe(this, ::setNavigationIcon)
        viewModel.title.observe(this, ::setToolbarTitle)
        viewModel.isVisible.observe(this, ::setAppBarVisible)
        // Only a non-null getContent result reaches showStatusMessage.
        viewModel.resultData.observe(this) { event -> event.getContent()?.let(::showStatusMessage) }
        val registerBinding = binding as ActivityRegisterQrBinding
        // onMenuItemClick always returns true, so every toolbar menu click counts as handled, even
        // one with an unknown id.
        registerBinding.tlbRegisterQr.setOnMenuItemClickListener {
            onMenuItemClick(it)
        }
        registerBinding.tlbRegisterQr.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        if (runCatching { navArgs.deepLinkNavigation }.getOrNull() != null) {
            navigator.onFeaturesChanged(Features.HOME, Unit)
        }
        else {
            val controller = findNavController(R.id.nvf_register_qr)
            // This runs before the when below. Leaving the create form therefore always resets the
            // selected bank in the viewModel to a blank BankSelectedDetail.
            if (controller.currentDestination?.id == R.id.fragmentCreateQrForm){
                viewModel.currentInfoBank = BankSelectedDetail("","","")
            }
            when (controller.currentDestination?.id) {
                // The branch list does not pop itself. It posts an OnBack event carrying
                // isReturnToDashboard through viewModel.events, and whatever observes that event
                // decides where to go.
                R.id.fragmentListBranchOffice -> {
                    viewModel.events.value =
                        LiveDataEvent(PointSalesState.OnBack(navArgs.isReturnToDashboard))
                }
                R.id.fragmentCreateQrForm, R.id.fragmentQrlistCreated -> {
                    // With inclusive false, this returns to the branch office list, keeps it on
                    // the stack and drops every screen above it.
                    controller.popBackStack(R.id.fragmentListBranchOffice, false)
                }
                else -> {
                    controller.navigateUp()
                }
            }
        }
    }

    private fun showInfoQrMenu(isVisible: Boolean?) {
        (binding as ActivityRegisterQrBinding).tlbRegisterQr.menu.findItem(R.id.imenuInfoQr).isVisible =
            isVisible ?: false
    }

    private fun showCreateQrMenu(isVisible: Boolean?) {
        (binding as ActivityRegisterQrBinding).tlbRegisterQr.menu.findItem(R.id.imenuCreateQr).isVisible =
            isVisible ?: false
    }

    private fun onMenuItemClick(menuItem: MenuItem?): Boolean {
        // A null item or an id other than the two below triggers nothing.
        when (menuItem?.itemId){
            R.id.imenuInfoQr -> {
                viewModel.onHelpClick()
            }
            R.id.imenuCreateQr -> {
                viewModel.onAddQrClick()
            }
        }
        return true
    }

    /**
     * A null icon falls back to the back arrow; -1 (no icon yet) leaves the toolbar as it is.
     */
    private fun setNavigationIcon(icon: Int?) {
        if (icon == -1) return
        (binding as ActivityRegisterQrBinding).tlbRegisterQr.setNavigationIcon(icon ?: R.drawable.ic_prisma_arrow_back)
    }

    /**
     * A null or empty title falls back to the add-payment-QR title.
     */
    private fun setToolbarTitle(title: String?) {
        (binding as ActivityRegisterQrBinding).tlbRegisterQr.title =
            title?.takeIf { it.isNotEmpty() } ?: getString(R.string.text_add_payment_qr)
    }

    private fun setAppBarVisible(isVisible: Boolean?) {
        (binding as ActivityRegisterQrBinding).ablTitleRegisterQr.isVisible = isVisible == true
    }

    private fun showSnackbar(snackbar: Snack) {
        // The snackbar is anchored to the binding's root view and shown at once.
        this.snackbar = SnackbarView.make((binding as ActivityRegisterQrBinding).root, snackbar).apply { show() }
    }

    /**
     * Shows the outcome a registration screen reported: its own text when it has one, otherwise
     * the default registration message.
     */
    private fun showStatusMessage(status: StatusMessage) {
        // When the status carries no text, this delegates to showResultMessage with the default
        // registration strings and returns.
        val text = status.message ?: return showResultMessage(status.isSuccess)
        showSnackbar(
            if (status.isSuccess) Snack.build(
                message = text,
                actionMessage = null,
                backgroundColor = R.color.success_bg,
                iconState = R.drawable.ic_success_outline,
                action = { snackbar?.dismiss() }
            ) else Snack.error(message = text, action = { snackbar?.dismiss() })
        )
    }

    // A message id of -1 means no snackbar is shown for that outcome
    fun showResultMessage(
        success: Boolean,
        @StringRes failMessage: Int = R.string.qr_registration_fail_msg,
        @StringRes successMessage: Int = R.string.qr_registration_success_msg
    ) {
        // For example, showResultMessage(false, failMessage = -1) shows nothing, while
        // showResultMessage(true) shows the default success string.
        if (success) {
            if (successMessage != -1) showSnackbar(
                Snack.success(
                    message = successMessage,
                    action = { snackbar?.dismiss() }
                )
            )
        }
        else {
            if (failMessage != -1) showSnackbar(
                Snack.error(
                    message = failMessage,
                    action = { snackbar?.dismiss() }
                )
            )
        }
    }

}
