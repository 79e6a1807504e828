/*
 * A single click listener type serves many screens: the integer type picks a behaviour, and target
 * and data are cast to whatever that behaviour expects. The casts run only when a click arrives,
 * so a wrong pairing of code and objects surfaces as a failure on tap, not when the listener is
 * built. Branches toggle expandable sections, run dialog action callbacks and dismiss dialogs,
 * seed a month filter range, forward tapped items to callbacks, adapters or holders, close a menu,
 * and start an email-resend countdown. Every code outside 0 to 16 falls through to the chargeback
 * callback branch.
 */
package app.details.adapter

import android.content.Context
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import android.view.inputmethod.InputMethodManager
import utils.isNetworkAvailable
import app.ui2.setStatusBarColor
import analytics.AnalyticsEvent
import app.analytics.events.MenuTransitions
import app.analytics.events2.PlanAhoraEvents
import app.dialog.DialogInputFragment
import app.dialog.MessageDialog
import app.dialogs.AddressDialogFragment
import app.filters2.FilterEvent
import app.filters2.MonthRangeViewModel
import app.qr.ui.WeldaNiaSelectorAdapter
import app.ui2.hideKeyboard
import app.ui2.hideView
import app.ui2.setVisibleOrGone
import app.ui2.showView
import app.ui3.TimerDialogFragment
import databinding.FragmentCollaboratorDetailBinding
import app.notifications2.NotificationAdapter
import app.notifications2.NotificationDataWrapper
import checkout.qr.ui.CheckoutQrAdapter
import collaborator.detail.ResendCountdownTimer
import com.melvalor.core_app.dialogs.Action
import com.melvalor.core_app.dialogs.IconCloseAction
import com.melvalor.core_app.features.filters.FilterData
import com.melvalor.core_app.features.filters.FilterFragments
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_customer_service.government_plan.SelvaLinFragment
import com.melvalor.ecommerce_qr.paymentqr.filters.models.WeldaNiaSealedClass
import com.melvalor.ecommerce_qr.paymentqr.salePoint.FilterSelectorQrFragment
import com.melvalor.home.di.dashboard.LandingActivity
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.payment.ChargeBackData
import com.dorvelor.mobile.comercios.domain.entity.qr.BrandsQrData
import com.dorvelor.mobile.comercios.domain.entity.qr.CheckoutModel
import com.dorvelor.mobile.comercios.domain.entity.qr.PointSalesQrModel
import com.dorvelor.mobile.comercios.domain.entity.qr.QrFilterdData
import com.dorvelor.mobile.comercios.features.collaborators.details.CollaboratorDetailFragment
import databinding.FragmentGovernmentPlanBinding
import databinding.ActivityLandingBinding
import qr.filter.ui.WeldaNiaAdapter2
import databinding.ItemDataTransactionDetailsBinding
import java.time.Instant
import java.time.temporal.ChronoUnit

class ClickHandler(val type: Int, val target: Any?, val data: Any?) : View.OnClickListener {
	override fun onClick(view: View) {
		when (type) {
			0 -> {
				target as RejectHolder
				data as ItemDataTransactionDetailsBinding
				
				// Only a VISIBLE list is hidden; GONE or INVISIBLE both become visible. The card
				// then animates its size change.
				target.binding.recyclerView.setVisibleOrGone(!(target.binding.recyclerView.visibility == View.VISIBLE))
				TransitionManager.beginDelayedTransition(data.card, AutoTransition())
			}
			1 -> {
				target as Action
				data as MessageDialog
				data.apply {
					// In both paths the dialog closes only when isCloseDialog is set; a present
					// listener is called with null first.
					if (target.onClickListener == null) {
						if (target.isCloseDialog) {
							dismiss()
						}
					} else {
						target.onClickListener?.let { it(null) }
						if (target.isCloseDialog) {
							dismiss()
						}
					}
				}
			}
			2 -> {
				target as Action
				data as DialogInputFragment
				data.apply {
					// This branch always dismisses. The keyboard is hidden only if a view has
					// focus, and a listener receives the typed concept text before dismissal.
					if (target.onClickListener == null) {
						requireActivity().currentFocus?.apply {
							hideKeyboard(requireActivity())
						}
						dismiss()
					} else {
						requireActivity().currentFocus?.apply {
							hideKeyboard(requireActivity())
						}
						target.onClickListener?.let { it(binding.tiConcept.text.toString()) }
						dismiss()
					}
				}
			}
			3 -> {
				target as FilterFragments
				data as FilterData
				
				with(target) {
					val vm = monthViewModel
					// This second cast narrows data to the month variant; any other FilterData
					// subtype fails here.
					data as FilterData.FilterDateByMonth
					data.apply {
						val localNow = Instant.now()
						
						// Missing bounds fall back to today's start. The end tries dateTo, then
						// dateFrom, so a picked dateFrom with no dateTo yields a one-day range
						// from that day to itself.
						val begin = dateFrom ?: MonthRangeViewModel.startOfDay(localNow).toEpochMilli()
						val end = dateTo ?: dateFrom ?: MonthRangeViewModel.startOfDay(localNow).toEpochMilli()
						
						vm.rangeEvent.value = LiveDataEvent(
							FilterEvent.SetupDate(begin, end,
								MonthRangeViewModel.lastDayOfPriorMonth(localNow).minus(365, ChronoUnit.DAYS).toEpochMilli(),
								MonthRangeViewModel.lastDayOfPriorMonth(localNow).toEpochMilli()
							)
						)
					}
				}
			}
			4 -> {
				target as NotificationAdapter
				data as NotificationDataWrapper
				
				data.apply {
					// item must be non-null here, or the !! throws before the link is opened.
					target.onLink(item!!.url)
				}
			}
			5 -> {
				target as Action
				data as AddressDialogFragment
				data.apply {
					target.onClickListener?.let { it(null) }
					if (target.isCloseDialog) {
						dismiss()
					}
				}
			}
			6 -> {
				// Target may be null here, unlike the other branches.
				target as IconCloseAction?
				data as AddressDialogFragment
				data.apply {
					// Either way the dialog closes: with a listener it runs first, otherwise the
					// run block only dismisses.
					target?.onClickListener?.let {
						it()
						dismiss()
					} ?: run {
						dismiss()
					}
				}
			}
			7 -> {
				target as SelvaLinFragment
				data as FragmentGovernmentPlanBinding
				
				target.viewModel.logGoogleAnalytics(PlanAhoraEvents.planAhoraTapDescription.build(), null)
				// Only VISIBLE and GONE are handled; an INVISIBLE text is left as is. The arrow
				// points down while the text is hidden and up while it shows.
				when (data.dropdownText.visibility) {
					View.VISIBLE -> {
						data.dropdownText.hideView()
						data.dropdownTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_dropdown_down, 0)
					}
					View.GONE -> {
						data.dropdownText.showView()
						data.dropdownTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_dropdown_up, 0)
					}
				}
			}
			8 -> {
				// The function cast checks only that target is a one-argument function, not its
				// parameter type.
				target as (BrandsQrData) -> Unit
				data as BrandsQrData
				
				target(data)
			}
			9 -> {
				target as WeldaNiaAdapter2.ChipViewHolder
				data as WeldaNiaSealedClass
			
				target.dispatchClick(data)
			}
			10 -> {
				target as CheckoutQrAdapter.TerminalQrViewHolder
				data as CheckoutModel
			
				target.onTapItem(data)
			}
			11 -> {
				target as WeldaNiaSelectorAdapter
				data as QrFilterdData
				
				target.action(data)
			}
			12 -> {
				target as FilterSelectorQrFragment
				data as View
				
				// The search text is cleared first, then the keyboard is hidden through the window
				// token of the clicked view.
				target.binding.tiSearch.apply {
					setText("")
				}
				
				(data.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
					data.windowToken, 0
				)
			}
			
			13 -> {
				target as (Any?) -> Unit
				data as PointSalesQrModel
				
				// Only the branch field is passed on, not the whole model.
				target(data.branch)
				
			}
			14 -> {
				target as LandingActivity
				data as ActivityLandingBinding
				
				target.dashboardViewModel.logLegacyEvent(MenuTransitions.closeMenuTransition, null)
				// Progress 0 returns the layout to its start state before the status bar colour is
				// set back.
				data.layout.setProgress(0f)
				target.setStatusBarColor(target.window, R.color.link_water_v2)
			}
			15 -> {
				target as () -> Unit
				data as TimerDialogFragment
				
				target()
				data.dismiss()
			}
			16 -> {
				target as FragmentCollaboratorDetailBinding
				data as CollaboratorDetailFragment
				
				// The resend link is swapped for the waiting text before the request is sent.
				target.mailDisclaimer.tvResendMail.hideView()
				target.mailDisclaimer.tvResendMailWait.showView()
				
				// Connectivity is checked here and handed to the view model as a flag.
				data.viewModel.resendEmail(data.requireContext().isNetworkAvailable())
				
				//Contador de 60 segundos.
				ResendCountdownTimer(60000L, data.viewModel).start()
				
				data.viewModel.logLegacyEvent(
					AnalyticsEvent.EventParams(
						"tap_action",
						mapOf(
							"screen" to "detalle_pendiente",
							"section" to "colaboradores",
							"details" to "colaboradores_tap_reenviar_email"
						)
					),
					null
				)
			}
			else -> {
				// Any type code not matched above lands here, so the target must be a chargeback
				// callback.
				target as (ChargeBackData) -> Unit
				data as ChargeBackData
				
				target(data)
			}
		}
	}
}
