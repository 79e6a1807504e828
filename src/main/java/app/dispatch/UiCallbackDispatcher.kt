/*
 * Routes LiveData emissions and toolbar menu clicks from several screens through one class. Each
 * instance pairs a target fragment with an integer kind, and only the kind decides which branch
 * casts the target and reacts. As an observer, onChanged unwraps a LiveDataEvent and reads its
 * content with getContent. It then switches on the concrete state to update views, show snackbars,
 * launch intents or navigate. As a menu listener, onMenuItemClick turns the filter screens' apply
 * action into entries in the view model's activeFilters map, logs analytics and navigates back, or
 * opens an info sheet on the QR screen. The caller must pair kind and target correctly, since
 * every branch casts target without a check and a mismatch throws ClassCastException.
 */
package app.dispatch

import analytics.AnalyticsEvent
import analytics.GoogleAnalyticsEvent
import android.content.Intent
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.binding.CollaboratorsBinding
import app.binding.RecoverPasswordEmailConfirmBinding
import app.binding.RecoverPasswordBinding
import balancedetails.DownloadRetryAction
import ui.base.ServiceResult
import features.newuser.click.ScreenClickListener
import app.collaborators.ErrorScreenLambda
import app.collaborators.ReloadClickLambda
import collaborators.CollaboratorsSearchWatcher
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textview.MaterialTextView
import com.melvalor.core_app.Constants.UpdateScreen
import com.melvalor.core_app.features.filters.FilterData
import com.melvalor.core_app.features.filters.FilterFragments
import com.melvalor.core_app.features.filters.establishment.EstablishmentItem
import com.melvalor.core_app.features.filters.establishment.FilterEstablishmentFragment
import com.melvalor.core_app.features.filters.movements_type.FilterMovementsTypeFragment
import com.melvalor.core_app.features.filters.movements_type.ItemMovements
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_lp.paymentbutton.create.PaymentLinkInstallmentFragment
import com.melvalor.ecommerce_qr.paymentqr.generateQr.ShowQrFragment
import com.melvalor.home.di.balance.details.BalanceDetailsFragment
import com.melvalor.home.di.dashboard.dashboardliquidationdetails.DashboardLiquidationDetailsFragment
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.authentication.login.recovery.RecoverPasswordEmailConfirmationFragment
import com.dorvelor.mobile.comercios.features.authentication.login.recovery.RecoverPasswordFragment
import com.dorvelor.mobile.comercios.features.collaborators.CollaboratorsListFragment
import ui.binding.FilterBinding
import corebinding.LiquidationHeaderBinding
import dialogs.InfoBottomSheet
import app.ui2.DateUtils2
import app.ui2.parseCurrency
import app.filters2.FilterAnalytics
import app.filters2.FilterCommand
import format.currency.formatCurrency as toAmountText
import databinding.FragmentBalanceDetailsBinding
import app.payment.state.InstallmentsState
import app.changepassword.FragmentFocusListener
import mappers.toInstallmentItem
import qr.QrInfoDismissAction
import qr.QrInfoPrimaryAction
import qr.QrInfoSecondaryAction
import qr.qrInfoContent
import login2.RecoverPasswordDirections
import login2.StateViewRetryAction
import balance.state.LiquidationUiState
import balance.state.ShareFileState
import snack.Snack
import ui.state.ButtonStyle
import ui.state.StateData
import app.ui2.hideView
import app.ui2.showView
import androidx.navigation.fragment.findNavController
import androidx.navigation.ActionOnlyNavDirections
import app.navigation.navigateSafe
import app.state.CollaboratorListState
import app.state.RecoverPasswordAction.ErrorEmailNotFound
import app.state.RecoverPasswordAction.ErrorRespond
import app.state.RecoverPasswordAction.RecoverPasswordEmailSuccess

/**
 * target is the fragment that the callbacks act on, and kind picks how it is handled. The same
 * kind value is matched separately in onChanged and onMenuItemClick, and any kind not listed falls
 * to that method's else branch. So a menu kind passed to onChanged casts target to
 * CollaboratorsListFragment, and an observer kind passed to onMenuItemClick casts it to
 * ShowQrFragment.
 */
class UiCallbackDispatcher(val target: Any, val kind: Int) :
    Toolbar.OnMenuItemClickListener, androidx.lifecycle.Observer<Any?> {

    /**
     * Every branch casts value to LiveDataEvent<ServiceResult> and reads getContent. When that
     * returns null, the branch does nothing beyond any hideLoading call placed before the read.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            13 -> {
                val fragment = target as PaymentLinkInstallmentFragment
                (value as LiveDataEvent<ServiceResult>).getContent()?.let {
                    // Only the success state updates this screen; every other content is ignored.
                    // The adapter data is replaced before the preselected installment is marked,
                    // so the selection is applied to the new rows.
                    if (it is InstallmentsState.InstallmentsSuccess) {
                        fragment.adapter.updateData(it.installmentsDataList)
                        // When the screen was opened with an installment argument, it is converted
                        // to an adapter item and selected. With no argument, nothing is
                        // preselected.
                        fragment.navArgs.selectedInstallment?.let { installment ->
                            fragment.adapter.selectInstallment(installment.toInstallmentItem())
                        }
                    }
                }
            }

            15 -> {
                val fragment = target as BalanceDetailsFragment
                // Loading is hidden before the content is read, so every emission clears the
                // indicator, even one with no content. Initial then shows it again.
                fragment.hideLoading()
                (value as LiveDataEvent<ServiceResult>).getContent()?.run {
                    when (this) {
                        // Initial hides the bottom sheet and shows a loading dialog on the parent
                        // fragment manager.
                        ServiceResult.Initial -> {
                            fragment.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                            fragment.showLoading(fragment.parentFragmentManager)
                        }
                        // Success and Error share one path. It logs an analytics event labelled
                        // with the net amount label of the strategy built for the current
                        // filterPeriod, hides the sheet, and shows a snackbar on the binding root
                        // with the download error text and a DownloadRetryAction bound to the
                        // fragment.
                        ServiceResult.Success, is ServiceResult.Error -> {
                            fragment.viewModel.logGoogleAnalytics(fragment.viewModel.factoryPeriod.createStrategy(fragment.viewModel.filterPeriod).getNetAmountLabel(), null)
                            fragment.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                            val snack = Snack.build(
                                R.string.error_download_file, null, iconState = R.drawable.ic_error, action = DownloadRetryAction(fragment)
                            )
                            fragment.showSnackbar((fragment.binding as FragmentBalanceDetailsBinding).root, snack)
                        }
                        // Idle hides the sheet and launches filePickerLauncher with the view
                        // model's logoPath as its input.
                        ShareFileState.Idle -> {
                            fragment.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                            with(fragment.filePickerLauncher) {
                                launch(fragment.viewModel.logoPath)
                            }
                        }
                        // Dismissed works like a back step. An expanded sheet is hidden first; in
                        // any other sheet state, or with no behavior, the screen leaves through
                        // navigateUp.
                        ShareFileState.Dismissed -> {
                            if (fragment.bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
                                fragment.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                            } else {
                                val navController = fragment.findNavController()
                                navController.navigateUp()
                            }
                        }
                        is ShareFileState.SharedFile -> {
                            fragment.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                            // this is captured as file because the apply block below rebinds this
                            // to the Intent, where this.uri would no longer mean the shared file.
                            val file = this
                            // The PDF's URI is sent as EXTRA_STREAM with a temporary read grant,
                            // so the chosen app can open it. The chooser title is the file name.
                            fragment.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).apply {
                                type = "application/pdf"
                                putExtra(Intent.EXTRA_STREAM, file.uri)
                                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            }, file.name))
                        }
                    }
                }
            }

            16 -> {
                val fragment = target as DashboardLiquidationDetailsFragment
                (value as LiveDataEvent<ServiceResult>).getContent()?.run {
                    when (this) {
                        is ServiceResult.Error -> {
                            // An error reloads the details with the same dashboardData navigation
                            // argument, so each emitted error starts another load at once.
                            fragment.viewModel.loadLiquidationDetails(fragment.navArgs.dashboardData)
                        }
                        is LiquidationUiState.SetItemsDashboardLiquidation -> {
                            // The header's net amount goes through formatCurrency, which is
                            // imported under the alias toAmountText. The adapter is attached to
                            // rvItems before it is filled with itemsList. The casts on binding
                            // members throw if the layout types differ.
                            with(fragment.binding) {
                                ((this.header as LiquidationHeaderBinding).netAmount as MaterialTextView).text = netPayment.toAmountText()
                                (this.rvItems as RecyclerView).adapter = fragment.liquidationAdapter
                                fragment.liquidationAdapter.setItems(itemsList)
                            }
                        }
                    }
                }
            }

            17 -> {
                val fragment = target as RecoverPasswordEmailConfirmationFragment
                (value as LiveDataEvent<ServiceResult>).getContent()?.run {
                    // Any non-null content, whatever its type, hides loading and shows the
                    // confirmation snackbar; the state itself is never inspected.
                    fragment.hideLoading()
                    val snack = Snack.build(
                        R.string.update_email_confirm_sended_snack, null, iconState = R.drawable.ic_success_outline
                    )
                    with((fragment.binding as RecoverPasswordEmailConfirmBinding).root) { fragment.showSnackbar(this, snack) }
                }
            }

            18 -> {
                val fragment = target as RecoverPasswordFragment
                // As on the balance screen, loading is hidden before the content is read, so only
                // Initial shows it again.
                fragment.hideLoading()
                (value as LiveDataEvent<ServiceResult>).getContent()?.run {
                    when (this) {
                        // Initial shows loading on the child fragment manager, while the other
                        // screens in this class use the parent manager.
                        ServiceResult.Initial -> fragment.showLoading(fragment.childFragmentManager)
                        is ErrorRespond -> {
                            // userCanTry picks the button label: true gives the try-again text and
                            // false gives the leave text. The same flag is passed to the retry
                            // action below.
                            val errorCode = this.userCanTry
                            // The form container is hidden so the state view can take its place on
                            // screen.
                            with((fragment.binding as RecoverPasswordBinding).mainContainer) {
                                hideView()
                            }
                            val buttonUi = ButtonStyle(
                                textButton = if (errorCode) R.string.try_again_action else R.string.login_recover_password_error_leave
                            )
                            val errorUi = StateData(
                                iconState = R.drawable.ic_error,
                                titleText = R.string.login_recover_password_error_title,
                                titleTextAppearanceSpan = R.style.TextAppearance_Title_M_LowContrast,
                                descriptionText = R.string.login_recover_password_error_text,
                                descriptionTextAppearanceSpan = R.style.TextAppearance_Body_S_MidContrast,
                                btnPrimary = buttonUi)

                            with((fragment.binding as RecoverPasswordBinding).stateView) {
                                showView()
                                setUI(errorUi)
                                // StateViewRetryAction gets the same flag, the fragment and this
                                // state view, so the button's behaviour follows the label chosen
                                // above.
                                setButtonActions(StateViewRetryAction(errorCode, fragment, this))
                            }
                        }
                        is ErrorEmailNotFound -> {
                            // Both this case and the success case below navigate to the email
                            // confirmation screen, passing the email carried by the state as its
                            // argument.
                            fragment.findNavController().navigate(RecoverPasswordDirections.goToRecoverPasswordEmailConfirmationFragment(this.email))
                        }
                        is RecoverPasswordEmailSuccess -> {
                            fragment.findNavController().navigate(RecoverPasswordDirections.goToRecoverPasswordEmailConfirmationFragment(this.email))
                        }
                    }
                }
            }

            else -> {
                // Any kind not matched above lands here and is handled as the collaborators list
                // screen.
                val fragment = target as CollaboratorsListFragment
                fragment.hideLoading()
                (value as LiveDataEvent<ServiceResult>).getContent()?.run {
                    when (this) {
                        ServiceResult.Initial -> {
                            (fragment.binding as CollaboratorsBinding).grpList.showView()
                            fragment.showLoading(fragment.parentFragmentManager)
                            // Resetting page to 0 on Initial makes paging restart from the first
                            // page after a fresh load.
                            fragment.progressController.page = 0
                        }
                        // Success shows the service error snackbar with a try-again button whose
                        // action is a ReloadClickLambda bound to the fragment.
                        ServiceResult.Success -> {
                            (fragment.binding as CollaboratorsBinding).grpList.showView()
                            val snack = Snack.build(
                                R.string.text_snack_error_services,
                                fragment.getString(R.string.try_again_action),
                                iconState = R.drawable.ic_error,
                                action = ReloadClickLambda(fragment),
                            )
                            fragment.showSnackbar((fragment.binding as CollaboratorsBinding).root, snack)
                        }
                        is ServiceResult.Error -> {
                            (fragment.binding as CollaboratorsBinding).grpList.showView()
                            // An error logs a legacy virtual_screen event with screen and section
                            // parameters, and passes an ErrorScreenLambda as the second argument
                            // of the logging call.
                            fragment.viewModel.logLegacyEvent(
                                AnalyticsEvent.EventParams(
                                    "virtual_screen",
                                    mapOf(Pair("screen", "ver_colaboradores_error"), Pair("section", "colaboradores"))
                                ),
                                ErrorScreenLambda(fragment),
                            )
                        }
                        is CollaboratorListState.CollaboratorListSuccess -> {
                            (fragment.binding as CollaboratorsBinding).grpList.showView()
                            (fragment.binding as CollaboratorsBinding).rvMovements.showView()
                            // A null collaboratorsData leaves the shown list untouched. Otherwise
                            // the list is submitted to the adapter's differ.
                            this.collaboratorsData?.let {
                                fragment.collaboratorsAdapter.differ.submitList(it)
                            }
                            // Scroll data is set before the controller is added as a scroll
                            // listener, so its first callback sees the new paging data. The scroll
                            // listener, text watcher, focus listener and end icon listener below
                            // are registered each time this state arrives.
                            fragment.progressController.setScrollData(this.infiniteScrollData)
                            (fragment.binding as CollaboratorsBinding).rvMovements.addOnScrollListener(fragment.progressController)
                            (fragment.binding as CollaboratorsBinding).etCollaboratorsSearch.addTextChangedListener(CollaboratorsSearchWatcher(fragment))
                            (fragment.binding as CollaboratorsBinding).etCollaboratorsSearch.onFocusChangeListener = FragmentFocusListener(fragment, 6)
                            (fragment.binding as CollaboratorsBinding).tilCollaboratorsSearch.setEndIconOnClickListener(ScreenClickListener(fragment, 3))
                        }
                        is CollaboratorListState.CollaboratorListEmpty -> {
                            (fragment.binding as CollaboratorsBinding).grpList.showView()
                            (fragment.binding as CollaboratorsBinding).itemState.hideView()
                        }
                        is CollaboratorListState.CollaboratorListLoading -> {
                            (fragment.binding as CollaboratorsBinding).ablTitle.showView()
                            (fragment.binding as CollaboratorsBinding).itemState.showView()
                            (fragment.binding as CollaboratorsBinding).itemState.apply {
                                // The loading state shows itemState with the empty-search icon and
                                // the empty-establishments text.
                                setUI(StateData(iconState = R.drawable.ic_empty_search, descriptionText = R.string.title_empty_establishments))
                            }
                        }
                        is CollaboratorListState.CollaboratorListError -> {
                            // The list error state moves to the collaborators onboarding
                            // destination through navigateSafe. It uses an action-only direction,
                            // which carries no arguments.
                            fragment.findNavController().navigateSafe(
                                ActionOnlyNavDirections(R.id.go_to_collaboratorsOnBoardingFragment)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true for every kind and item id, so the click counts as handled even when no branch
     * matches the item.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (kind) {
            10 -> {
                // Kind 10 is the main filter screen. On apply it reads the form from view
                // visibility and text and builds one tuple per filter. It then writes to
                // mainViewModel.activeFilters only the filters whose flag is set, posts
                // ApplyCommand and logs analytics.
                val fragment = target as FilterFragments
                when (item.itemId) {
                    R.id.apply_filters -> {
                        val l_filterViewModel = fragment.mainViewModel

                        // visibility == 0 is View.VISIBLE, so each first flag means the section is
                        // shown on screen, not that it holds a value.
                        val chb_dateSelected = (fragment.binding as FilterBinding).groupFilterDate.visibility == 0
                        val date = Pair(chb_dateSelected, fragment.getDateText())

                        val chb_monthSelected = (fragment.binding as FilterBinding).groupFilterDateByMonth.visibility == 0
                        // Both date pairs take the same getDateText value. Which map entry
                        // receives it depends only on which group is visible.
                        val dateByMonth = Pair(chb_monthSelected, fragment.getDateText())

                        val chb_amountToSelected = (fragment.binding as FilterBinding).tvFilterAmountTotal.visibility == 0
                        var amountValue: Pair<String, String?>? = null
                        // A single amount is checked first. A visible, non-empty single field
                        // gives (value, null). Otherwise a visible range with at least one
                        // non-empty end gives (start, end), so start "100" and empty end gives
                        // ("100", ""). In every other case the result is null.
                        amountValue = if ((fragment.binding as FilterBinding).tilFilterAmount.visibility == 0 &&
                            (fragment.binding as FilterBinding).etFilterAmount.text.toString().length > 0) {
                            Pair((fragment.binding as FilterBinding).etFilterAmount.text.toString(), null)
                        } else if ((fragment.binding as FilterBinding).tilFilterAmountStart.visibility == 0 &&
                            ((fragment.binding as FilterBinding).etFilterAmountStart.text.toString().length > 0 ||
                                (fragment.binding as FilterBinding).etFilterAmountEnd.text.toString().length > 0)) {
                            Pair(
                                (fragment.binding as FilterBinding).etFilterAmountStart.text.toString(),
                                (fragment.binding as FilterBinding).etFilterAmountEnd.text.toString()
                            )
                        } else null
                        val amount = Pair(chb_amountToSelected, amountValue)

                        val establishmentText = (fragment.binding as FilterBinding).etFilterEstablishment.text.toString()
                        // Text that equals the hint, or is empty, counts as no selection. In that
                        // case the view model's selectedEstablishment is cleared and the triple
                        // carries null. The full establishments list is passed either way.
                        val establishment: Triple<Boolean, EstablishmentItem?, List<EstablishmentItem>> =
                            if (fragment.getString(R.string.hint_filter_establishment) != establishmentText &&
                                establishmentText.isNotEmpty()) {
                                val chb_establishment = (fragment.binding as FilterBinding).grpEstablishment.visibility == 0
                                Triple(
                                    chb_establishment,
                                    fragment.mainViewModel.selectedEstablishment,
                                    fragment.mainViewModel.establishments,
                                )
                            } else {
                                fragment.mainViewModel.selectedEstablishment = null
                                val chb_establishment = (fragment.binding as FilterBinding).grpEstablishment.visibility == 0
                                Triple(chb_establishment, null, fragment.mainViewModel.establishments)
                            }

                        val movementsTypeText = (fragment.binding as FilterBinding).etFilterMovements.text.toString()
                        // The same hint rule applies to movement types. With no selection, every
                        // movement is rebuilt with isSelected false and written back to
                        // listViewModel.movements, which clears earlier checks.
                        val movementsType = if (fragment.getString(R.string.hint_filter_list_movements) != movementsTypeText &&
                            movementsTypeText.isNotEmpty()) {
                            val chb_movementsTypeSelected = (fragment.binding as FilterBinding).grpList.visibility == 0
                            Pair(
                                chb_movementsTypeSelected,
                                fragment.listViewModel.movements
                            )
                        } else {
                            val item: List<ItemMovements> = fragment.listViewModel.movements.map {
                                ItemMovements(it.text, false)
                            }
                            fragment.listViewModel.movements = item

                            val chb_movementsTypeSelected = (fragment.binding as FilterBinding).grpList.visibility == 0
                            Pair(chb_movementsTypeSelected, item)
                        }

                        // These flags only build the analytics method string. They test for values
                        // rather than visibility, so a hidden section can still count as selected.
                        val isChbDateSelected = date.second != null || dateByMonth.second != null
                        val isChbAmountSelected = amount.second != null
                        val isChbMovementsSelected = movementsType.second.any { it.isSelected }

                        // Analytics is logged only when the filter serves the movements screen.
                        // The method joins three yes/no tokens with "|": a date set, no amount and
                        // some types chosen gives fecha_si|monto_no|tipo_movimiento_si.
                        if (l_filterViewModel.updateScreen == UpdateScreen.MOVEMENTS) {
                            val dateAnalytic = if (isChbDateSelected) "fecha_si" else "fecha_no"
                            val amountAnalytic = if (isChbAmountSelected) "monto_si" else "monto_no"
                            val movementsTypeAnalytics = if (isChbMovementsSelected) "tipo_movimiento_si" else "tipo_movimiento_no"

                            val event = GoogleAnalyticsEvent.Builder()
                            event.resetToTapAction()
                            event.setSection("section")
                            event.setDetails("filtrar_movimientos_presentados_tap_aplicar")
                            event.setMethod("$dateAnalytic|$amountAnalytic|$movementsTypeAnalytics")
                            l_filterViewModel.logGoogleAnalytics(event.build(), null)
                        }

                        // This local extension trims and parses every part with parseShortDate but
                        // keeps only the first two. Fewer than two parts throws
                        // IndexOutOfBoundsException.
                        fun List<String>.toDates(): Pair<Long, Long> {
                            return map { DateUtils2.parseShortDate(it.trim()) }.let {
                                it[0] to it[1]
                            }
                        }

                        // Each block below runs only when its section is visible. It casts the
                        // existing map entry to its FilterData type and copies it, so a missing
                        // key or another type throws.
                        if (date.first) {
                            val selectedDate = date.second
                            val dateForState = l_filterViewModel.activeFilters["DATE"] as FilterData.FilterDate
                            if (selectedDate != null) {
                                // Date text is split on "-" into the from and to parts, each
                                // parsed to a Long and stored as dateFrom and dateTo.
                                val splitDate = selectedDate.split("-").toDates()
                                l_filterViewModel.activeFilters["DATE"] = dateForState.copy(
                                    dateFrom = splitDate.first,
                                    dateTo = splitDate.second
                                )
                            } else {
                                // With no date text, both bounds are cleared while the other
                                // fields of the existing entry are kept.
                                l_filterViewModel.activeFilters["DATE"] = dateForState.copy(
                                    dateFrom = null,
                                    dateTo = null
                                )
                            }
                        }

                        if (dateByMonth.first) {
                            val selectedDate = dateByMonth.second
                            val dateForState = l_filterViewModel.activeFilters["DATE_BY_MONTH"] as FilterData.FilterDateByMonth
                            if (selectedDate != null) {
                                // Each trimmed side of a month range goes through parseMonthYear.
                                // The Boolean is true for the start bound and false for the end
                                // bound.
                                val splitDate = selectedDate.split("-")
                                l_filterViewModel.activeFilters["DATE_BY_MONTH"] = dateForState.copy(
                                    dateFrom = DateUtils2.parseMonthYear(splitDate[0].trim(), true),
                                    dateTo = DateUtils2.parseMonthYear(splitDate[1].trim(), false)
                                )
                            } else {
                                l_filterViewModel.activeFilters["DATE_BY_MONTH"] = dateForState.copy(
                                    dateFrom = null,
                                    dateTo = null
                                )
                            }
                        }

                        if (amount.first) {
                            val selectedAmount = amount.second
                            val amountForState = l_filterViewModel.activeFilters["AMOUNT"] as FilterData.FilterAmount
                            if (selectedAmount != null) {
                                // A non-null second value marks a range: isAmountSimple is false
                                // and both ends are parsed with parseCurrency. Without it, the
                                // filter is a single amount with amountTo null.
                                l_filterViewModel.activeFilters["AMOUNT"] = if (selectedAmount.second != null)
                                    amountForState.copy(
                                        isAmountSimple = false,
                                        amountFrom = selectedAmount.first.parseCurrency(),
                                        amountTo = selectedAmount.second?.parseCurrency()
                                    )
                                else
                                    amountForState.copy(
                                        isAmountSimple = true,
                                        amountFrom = selectedAmount.first.parseCurrency(),
                                        amountTo = null
                                    )
                            } else {
                                // With no amount, a fresh FilterAmount is built from only the
                                // title and hint. Every other field takes the constructor's
                                // defaults instead of the old values.
                                l_filterViewModel.activeFilters["AMOUNT"] = FilterData.FilterAmount(
                                    amountForState.title,
                                    amountForState.hintSimpleInput
                                )
                            }
                        }

                        if (establishment.first) {
                            val selected = establishment.second
                            val list = establishment.third
                            if (selected != null) {
                                // The establishment entry is rebuilt rather than copied. The
                                // selection is passed only when one exists; otherwise the
                                // constructor default for establishmentSelected applies.
                                l_filterViewModel.activeFilters["LIST_ESTABLISHMENT"] = FilterData
                                    .FilterListEstablishment(
                                        establishmentSelected = selected,
                                        establishmentItem = list
                                    )
                            } else {
                                l_filterViewModel.activeFilters["LIST_ESTABLISHMENT"] = FilterData
                                    .FilterListEstablishment(
                                        establishmentItem = list
                                    )
                            }
                        }

                        if (movementsType.first) {
                            // Movement types replace itemsList on a copy of the existing entry,
                            // keeping its other fields.
                            l_filterViewModel.activeFilters["MOVEMENTS_TYPE"] = (l_filterViewModel.activeFilters["MOVEMENTS_TYPE"]
                                    as FilterData.FilterMovementsType).copy(
                                        itemsList = movementsType.second,
                            )
                        }

                        l_filterViewModel.filterEvents.apply {
                            // ApplyCommand is posted after all the map writes, so observers that
                            // read activeFilters when the command arrives see the new values.
                            // postValue delivers later, on the main thread.
                            postValue(LiveDataEvent(FilterCommand.ApplyCommand))
                        }
                        fragment.args.filterParent.apply {
                            // Daily welmenia have their own apply event; every other filter
                            // type shares the default one.
                            if (this == FilterFragments.FilterType.DAILY_WELMENIA) {
                                fragment.mainViewModel.logGoogleAnalytics(FilterAnalytics.dailyApplyEvent.build(), null)
                            } else {
                                fragment.mainViewModel.logGoogleAnalytics(FilterAnalytics.monthlyApplyEvent.build(), null)
                            }
                        }
                    }
                }
            }

            11 -> {
                // Kind 11 stores the fragment's pick in both the shared view model and the
                // establishment view model before navigating up, so both hold the same selection.
                val fragment = target as FilterEstablishmentFragment
                when (item.itemId) {
                    R.id.apply_filters -> {
                        fragment.sharedViewModel.selectedEstablishment = fragment.selectedEstablishment
                        fragment.establishmentViewModel.selectedEstablishment = fragment.selectedEstablishment
                        fragment.findNavController().navigateUp()
                    }
                }
            }

            12 -> {
                val fragment = target as FilterMovementsTypeFragment
                when (item.itemId) {
                    R.id.apply_filters -> {
                        // The adapter's selections are stored first. buildSelectedMovements is
                        // then called again, and the analytics types are derived from the text of
                        // its selected items.
                        fragment.viewModel.movements = fragment.adapter.buildSelectedMovements()
                        val types = fragment.adapter.buildSelectedMovements().filter { it.isSelected }.map { it.text }
                        val event = EventBuilderFactoryAlt.create(null, null, 3, null, "filtrar_tipo_movimiento")
                        event.setSection("section")
                        event.setDetails("aplicar_filtro_tipo_movimientos")
                        // Each selected label has " - " replaced by "_", is lowercased, and the
                        // labels are joined with "|". For example, "Venta - QR" and "Pago" become
                        // "venta_qr|pago", and no selection gives an empty string.
                        event.setMethod(types.map { it.replace(" - ", "_").lowercase() }.joinToString(separator = "|"))
                        fragment.viewModel.logGoogleAnalytics(event.build(), null)
                        fragment.findNavController().navigateUp()
                    }
                }
            }

            else -> {
                // Any other kind is handled as the QR screen. Only the info item reacts: it opens
                // an InfoBottomSheet on the parent fragment manager, and each of its three actions
                // gets the screen's view model.
                val fragment = target as ShowQrFragment
                if (item.itemId == R.id.itm_menu_info) {
                    fragment.viewModel.let { value ->
                        InfoBottomSheet(
                            qrInfoContent(),
                            QrInfoPrimaryAction(value),
                            QrInfoSecondaryAction(value),
                            QrInfoDismissAction(value)
                        ).show(fragment.parentFragmentManager, "javaClass")
                    }
                }
            }
        }
        return true
    }
}
