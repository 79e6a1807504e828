/*
 * Turns each LiveDataEvent into view changes on a BeldaNoFragment. After the loader is hidden, the
 * event's ServiceResult selects one branch. That branch toggles the itemState, grpBeldaNo and
 * grpPaperDeviceData views, sets texts and button listeners, logs analytics, navigates or opens
 * dialogs. Dialogs are built in two steps: a DataDialogInfo is posted to secondViewModel, then a
 * dialog fragment is shown. Many branches pass the fragment itself to small lambda and listener
 * classes, so the next user action goes back into the fragment's own members.
 */
package beldano

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import app.analytics.events2.InsumoPapelEvents
import app.dialog.InfoDialogFragment
import app.dialogs.AddressDialogFragment
import app.navigation.navigateSafe
import app.dialogs.WarningCancelLambda
import app.filters.FilterChipAdapter
import app.screen.state.BeldaNoState
import app.ui.clicks.ClickDispatcher
import app.ui2.hideView
import app.ui2.showView
import com.melvalor.core_app.dialogs.Action
import com.melvalor.core_app.dialogs.ButtonStyle
import com.melvalor.core_app.dialogs.DataDialogInfo
import com.melvalor.core_app.dialogs.IconCloseAction
import com.melvalor.core_app.dialogs.TextDialog
import com.melvalor.core_app.extensions.setClickableLink
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_customer_service.paper_input.BeldaNoFragment
import com.dorvelor.mobile.comercios.R
import utils.isNetworkAvailable
import utils.showDialog
import snack.Snack
import ui.base.ServiceResult
import ui.state.ButtonStyle as ButtonStyle2
import ui.state.StateData

/**
 * The body of BeldaNoFragment.paperObserver, the observer of the view model's loadState: it draws
 * each state of the paper input screen.
 */
class PaperObserverReference(private val receiver: BeldaNoFragment) :
    Function1<LiveDataEvent<*>, kotlin.Unit> {
    /**
     * Reads the event's content once per call. A null content skips every branch, although the
     * loader has already been hidden by then.
     */
    override fun invoke(p: LiveDataEvent<*>) {
        // with and binding.apply make fragment members and view binding fields reachable without
        // qualifiers. this@with below always names the fragment, which every handler class
        // receives.
        with(receiver) {
            binding.apply {
                // Runs before the content check, so a loader left from an earlier Initial is
                // dismissed on every event. Initial then shows it again straight away.
                hideLoading()
                (p.getContent() as ServiceResult?)?.let {
                    // Objects are matched by equality and classes with is. Any other ServiceResult
                    // falls to the empty else and leaves the screen as it was, apart from the
                    // hidden loader.
                    when (it) {
                        // Initial is the only state here that shows the loader, and it uses the
                        // parent fragment manager.
                        ServiceResult.Initial -> showLoading(parentFragmentManager)
                        BeldaNoState.Finished -> {
                            // A visible itemState means a full-screen error or success screen is
                            // up, so Finished closes the hosting activity at once. Otherwise the
                            // user is asked to confirm first. If getParentActivity returns null,
                            // nothing closes.
                            if (itemState.isVisible) {
                                getParentActivity()?.finish()
                            } else {
                                // Ask for confirmation before leaving the paper input flow
                                secondViewModel.postDialogInfo(
                                    DataDialogInfo(
                                        IconCloseAction(R.drawable.ic_close_default),
                                        Action(
                                            textAction = R.string.dialog_paper_input_warning_cancel,
                                            styleButton = ButtonStyle.OUTLINED,
                                            textColor = R.color.text_dialog_action,
                                            onClickListener = WarningCancelLambda
                                        ),
                                        Action(
                                            textAction = R.string.dialog_paper_input_warning_accept,
                                            styleButton = ButtonStyle.OUTLINED,
                                            textColor = R.color.color_primary,
                                            onClickListener = WarningAcceptLambda(this@with)
                                        ),
                                        null,
                                        TextDialog(
                                            text = R.string.dialog_paper_input_warning_title,
                                            textAppearance = R.style.TextAppearance_text_preset_5,
                                            textColor = R.color.mid_gray,
                                            textAlignment = 4
                                        ),
                                        TextDialog(
                                            text = R.string.dialog_paper_input_warning_description,
                                            textAppearance = R.style.TextAppearance_text_preset_8,
                                            textColor = R.color.mako,
                                            textAlignment = 4
                                        )
                                    )
                                )
                                // The dialog fragment is created with no arguments after the
                                // DataDialogInfo has been posted. That posted content, with
                                // WarningCancelLambda as the cancel action and WarningAcceptLambda
                                // bound to this fragment as the accept action, is the only data
                                // this code hands over.
                                val warningDialog = InfoDialogFragment.newInstance()
                                warningDialog.showDialog(
                                    parentFragmentManager,
                                    "dialogBaseFragment",
                                    "paper_warning"
                                )
                            }
                        }

                        is BeldaNoState.Error -> {
                            // When networkConnection is true, the current content stays and only a
                            // snackbar with a retry action appears. BeldaNoErrorLambda receives
                            // the fragment and the original error, so the retry action has the
                            // error that caused it.
                            if (it.networkConnection) {
                                showSnackbar(
                                    Snack.error(
                                        actionMessage = getString(R.string.try_again_action),
                                        action = BeldaNoErrorLambda(
                                            this@with,
                                            it.error
                                        )
                                    )
                                )
                            } else {
                                // When networkConnection is false, both content groups are hidden
                                // and itemState replaces them as a full-screen error.
                                grpBeldaNo.hideView()
                                grpPaperDeviceData.hideView()

                                itemState.showView()
                                // Icon, texts and both buttons come from the error state. A null
                                // errorButtonFinish or errorButtonTryAgain leaves that button as
                                // null in StateData.
                                itemState.setUI(
                                    StateData(
                                        iconState = it.errorIcon,
                                        titleText = it.errorTitle,
                                        descriptionText = it.errorText,
                                        btnPrimary = it.errorButtonFinish?.let { ButtonStyle2(it.toInt()) },
                                        btnSecondary = it.errorButtonTryAgain?.let { ButtonStyle2(it) }
                                    )
                                )
                                // The button handler receives the same error object as the state.
                                // The separate link action goes to BackNavigationStateLambda.
                                itemState.setButtonActions(
                                    BeldaNoStateErrorLambda(
                                        this@with,
                                        it.error
                                    ),
                                )
                                itemState.setLinkAction(BackNavigationStateLambda(this@with))
                            }
                        }

                        is BeldaNoState.DevicesShown -> {
                            // Restores the main group before opening the devices sheet, so an
                            // earlier full-screen error does not stay behind it.
                            itemState.hideView()
                            grpBeldaNo.showView()
                            // The device list is converted to an array for the navigation
                            // arguments. The current paperDevice is passed as devicesSelected.
                            findNavController().navigateSafe(
                                BeldaNoFragmentDirections.GoToDevicesSheetFragment(
                                    paperDevices = it.paperDevices.toTypedArray(),
                                    devicesSelected = it.paperDevice
                                )
                            )
                        }

                        is BeldaNoState.DeviceSelected -> {
                            // The field text comes from paper_input_devices, filled with
                            // paperDevice.type.name and then paperDevice.id, in that order.
                            tvDevice.setText(getString(
                                R.string.paper_input_devices,
                                it.paperDevice.type.name,
                                it.paperDevice.id
                            ))
                            // Network availability is read at this moment and passed to
                            // loadDevice. This branch itself changes no view visibility.
                            viewModel.loadDevice(requireContext().isNetworkAvailable())
                        }

                        is BeldaNoState.DevicesData -> {
                            // Logged every time DevicesData arrives, so repeated emissions log the
                            // roll selection screen more than once.
                            viewModel.logGoogleAnalytics(
                                InsumoPapelEvents.rollSelectionScreen.build(),
                                null
                            )
                            // Shows the main group and the data group together, with itemState
                            // hidden, which also clears any earlier error or success screen.
                            itemState.hideView()
                            grpBeldaNo.showView()
                            grpPaperDeviceData.showView()
                            tvAddress.text = it.address
                            button.text = getString(R.string.paper_input_action)
                            // The disclaimer is built from a link resource and a text resource.
                            // Clicking the link runs AddressUpdateLambda with this fragment.
                            tvDisclaimer.setClickableLink(
                                R.string.paper_input_devices_address_disclaimer_link,
                                R.string.paper_input_devices_address_disclaimer,
                                textAppearance = R.style.TextAppearance_text_preset_7,
                                onClick = AddressUpdateLambda(
                                    this@with
                                )
                            )
                            // Each roll value becomes one chip with FilterType.NONE, labelled
                            // through paper_input_devices_address_rolls. For example, two rolls
                            // give two chips, and an empty list gives none.
                            val rolls = it.rolls.map {
                                FilterChipAdapter.FilterItem(
                                    text = getString(
                                        R.string.paper_input_devices_address_rolls,
                                        it
                                    ), type = FilterChipAdapter.FilterType.NONE
                                )
                            }
                            // submitList receives a new ArrayList built from the mapped chips, not
                            // the mapped list itself.
                            chipsAdapter.submitList(ArrayList(rolls))
                        }

                        // Reset and Hidden both show the main group and the card with the data
                        // group hidden. Reset leaves inputLayout as it is and wires the button to
                        // ClickDispatcher. Hidden instead disables inputLayout and grays its box.
                        BeldaNoState.Reset -> {
                            itemState.hideView()
                            grpBeldaNo.showView()
                            grpPaperDeviceData.hideView()
                            cardContent.showView()
                            tvDisclaimer.text =
                                getString(R.string.paper_input_devices_data_empty)
                            button.isEnabled = true
                            button.text =
                                getString(R.string.paper_input_devices_data_empty_action)
                            button.setOnClickListener(
                                ClickDispatcher(
                                    this@with,
                                    13
                                )
                            )
                        }

                        BeldaNoState.Hidden -> {
                            itemState.hideView()
                            grpBeldaNo.showView()
                            grpPaperDeviceData.hideView()
                            cardContent.showView()
                            tvDisclaimer.text =
                                getString(R.string.paper_input_devices_empty)
                            tvDevice.setText(
                                getString(R.string.paper_input_devices_empty_input))
                            // No branch in this observer sets inputLayout enabled again. Once
                            // Hidden has run, the field stays disabled for the rest of this
                            // observer's events.
                            inputLayout.isEnabled = false
                            inputLayout.setBoxBackgroundColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.wild_sand
                                )
                            )
                            button.isEnabled = true
                            button.text =
                                getString(R.string.paper_input_devices_empty_action)
                            // Hidden wires BeldaNoClickListener, while Retry wires
                            // BeldaNoClickListener2. Each one is handed this fragment and 1.
                            button.setOnClickListener(
                                BeldaNoClickListener(
                                    this@with,
                                    1
                                )
                            )
                        }

                        is BeldaNoState.BeldaNoSuccess -> {
                            // Success hides both content groups and leaves only itemState, which
                            // is filled below.
                            itemState.hideView()
                            grpBeldaNo.hideView()
                            grpPaperDeviceData.hideView()
                            val address = it.address
                            val ticket = it.ticket
                            viewModel.logGoogleAnalytics(
                                InsumoPapelEvents.insumoPapelSuccessScreen.build(),
                                null
                            )
                            // The address and it.ticket fill the description template and are also
                            // passed below as textHighlights. Those two values can therefore be
                            // picked out with highlightColor and textStyle inside the full text,
                            // while the rest uses normalColor.
                            val description = getString(
                                R.string.paper_input_success_description, address, ticket
                            )
                            val devices = listOf(address, ticket)
                            itemState.showView()
                            itemState.setUI(
                                StateData(
                                    iconState = R.drawable.ic_success,
                                    titleText = R.string.paper_input_success_title,
                                    titleTextAppearanceSpan = R.style.TextAppearance_text_preset_4_bold,
                                    btnPrimary = ButtonStyle2(R.string.finish)
                                )
                            )
                            itemState.setDescriptionHighlights(
                                textComplete = description,
                                textHighlights = devices,
                                highlightColor = R.color.primary_border_strong,
                                normalColor = R.color.neutral_text,
                                textStyle = R.style.TextAppearance_text_preset_8_bold
                            )
                            // The finish button of the success screen runs
                            // SubmitPaperRequestLambda with this fragment.
                            itemState.setButtonActions(SubmitPaperRequestLambda(this@with))
                        }

                        is BeldaNoState.AddressDialog -> {
                            // The AddressDialogFragment is created first, its DataDialogInfo is
                            // posted next, and show is called last. The posted content is
                            // therefore in place before the dialog is shown.
                            val dialog = AddressDialogFragment()
                            // The dialog offers a dial action and a WhatsApp action. Its icon,
                            // title and subtitle come from the AddressDialog state.
                            secondViewModel.postDialogInfo(
                                DataDialogInfo(
                                    IconCloseAction(R.drawable.ic_close_default),
                                    Action(
                                        textAction = R.string.paper_input_devices_address_phone_number_label,
                                        styleButton = ButtonStyle.OUTLINED,
                                        textColor = R.color.primary_text_strong,
                                        textAppearance = R.style.TextAppearance_text_preset_8_bold,
                                        onClickListener = DialPhoneNumberLambda(this@with)
                                    ),
                                    Action(
                                        textAction = R.string.paper_input_devices_address_whatapps,
                                        styleButton = ButtonStyle.OUTLINED,
                                        textColor = R.color.neutral_text_inv,
                                        onClickListener = OpenWhatsAppLambda(this@with)
                                    ),
                                    it.iconAddress,
                                    TextDialog(
                                        text = it.addressTitle,
                                        textAppearance = R.style.TextAppearance_text_preset_7_bold,
                                        textColor = R.color.mine_shaft,
                                        textAlignment = 4
                                    ),
                                    TextDialog(
                                        text = it.addressSubtitle,
                                        textAppearance = R.style.TextAppearance_text_preset_8,
                                        textColor = R.color.mid_gray,
                                        textAlignment = 4
                                    )
                                )
                            )
                            dialog.show(parentFragmentManager, "DialogAddress")
                        }

                        // Retry only resets the button's enabled flag, label and listener.
                        // Visibility of itemState and both groups stays as the previous state left
                        // it.
                        BeldaNoState.Retry -> {
                            button.isEnabled = true
                            button.text =
                                getString(R.string.paper_input_action)
                            button.setOnClickListener(
                                BeldaNoClickListener2(this@with, 1)
                            )
                        }

                        else -> {

                        }
                    }
                }
            }
        }
    }
}
