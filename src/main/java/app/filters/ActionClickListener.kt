/*
 * Runs one of several click behaviours, chosen by the integer id given at construction, and casts
 * the two untyped payloads to whatever that behaviour expects. Each branch unpacks data1 and data2
 * and then forwards them to a callback, an adapter or view holder method, or a dialog dismissal.
 * One branch instead posts a date-range setup event, one opens a dashboard sheet, and the last
 * toggles a shortcut list. The id and payload types must agree: a wrong pairing throws a
 * ClassCastException only when the view is clicked. Apart from the constructor values there is no
 * state here; the final branch flips a flag held by the activity.
 */
package app.filters

import android.view.View
import app.analytics.events.DashboardEvents
import app.dialog.InfoDialogFragment
import app.dialogs.AddressDialogFragment
import app.filters2.DayRangeViewModel
import app.filters2.FilterEvent
import app.government.PlanAdapter
import app.notifications2.NotificationAdapter
import app.pribenor.PaymentActionAdapter
import app.qr.establishment.BrandsAdapter
import app.dashboard.DashboardSheetBinding
import app.ui3.TimerDialogFragment
import app.ui2.setStatusBarColor
import checkout.qr.ui.CheckoutQrAdapter
import com.melvalor.core_app.adapters.fab_more.PaymentAction
import com.melvalor.core_app.dialogs.Action
import com.melvalor.core_app.dialogs.IconCloseAction
import com.melvalor.core_app.domain.entity.dashboard.NotificationData
import com.melvalor.core_app.features.filters.FilterData
import com.melvalor.core_app.features.filters.FilterFragments
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_qr.paymentqr.filters.models.WeldaNiaSealedClass
import com.melvalor.home.di.dashboard.LandingActivity
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.qr.BrandsQrData
import com.dorvelor.mobile.comercios.domain.entity.qr.CheckoutModel
import com.dorvelor.mobile.comercios.domain.entity.qr.PointSalesQrModel
import com.dorvelor.mobile.comercios.testcomponents.ComponentsActivity
import paymentlink.ui.InstallmentItem
import paymentlink.ui.InstallmentsAdapter
import qr.filter.ui.WeldaNiaAdapter2
import java.time.Instant
import java.time.temporal.ChronoUnit

/**
 * Any id outside 0 to 13 falls through to the final else branch, which treats the payloads as a
 * ComponentsActivity and a PaymentActionAdapter.
 */
class ActionClickListener(
    private val id: Int,
    private val data1: Any?,
    private val data2: Any?
) : View.OnClickListener {
    override fun onClick(v: View) = when (id) {
        0 -> {
            // Function types are erased at runtime, so this cast only checks for a two-argument
            // function; wrong parameter types surface later, when the lambda is invoked.
            val action = data1 as (String, FilterChipAdapter.FilterType) -> Unit
            val item = data2 as FilterChipAdapter.FilterItem
            action(item.text, item.type)
            // Gives this branch a Unit result, like the other branches, because onClick is an
            // expression body over this when.
            Unit
        }

        1 -> {
            val iconCloseAction = data1 as IconCloseAction?
            val dialog = data2 as InfoDialogFragment
            with(InfoDialogFragment) {
                when {
                    // A missing close action, or one without a listener, still dismisses the
                    // dialog; otherwise the listener runs first and the dismissal follows it.
                    iconCloseAction?.onClickListener == null -> dialog.dismiss()
                    else -> {
                        iconCloseAction.onClickListener?.invoke()
                        dialog.dismiss()
                    }
                }
            }
        }

        2 -> {
            val action = data1 as Action
            val dialog = data2 as InfoDialogFragment
            with(InfoDialogFragment) {
                when {
                    // The listener receives null as its argument, and the dialog closes only when
                    // isCloseDialog is set, whether or not a listener exists; with neither, the
                    // click does nothing.
                    action.onClickListener != null -> {
                        action.onClickListener?.invoke(null)
                        if (action.isCloseDialog) dialog.dismiss()
                    }

                    action.isCloseDialog -> dialog.dismiss()
                    else -> Unit
                }
            }
        }

        3 -> {
            val filterFragments = data1 as FilterFragments
            val filterDateData = data2 as FilterData.FilterDate
            val dateViewModel: DayRangeViewModel = filterFragments.dateViewModel
            val startDate = filterDateData.dateFrom
            val endDate = filterDateData.dateTo
            // A single snapshot of now, so the default dates and both picker bounds share the same
            // timestamp.
            val instant = Instant.now()
            // The picker allows at most the last 91 days.
            dateViewModel.rangeEvent.postValue(
                LiveDataEvent(
                    FilterEvent.SetupDate(
                        startDate ?: instant.toEpochMilli(),
                        endDate ?: startDate ?: instant.toEpochMilli(),
                        instant.minus(91L, ChronoUnit.DAYS).toEpochMilli(),
                        instant.toEpochMilli()
                    )
                )
            )
        }

        4 -> {
            val adapter = data1 as NotificationAdapter
            val notification = data2 as NotificationData
            run {
                // The notification's internal code and URL are passed to the adapter unchanged.
                adapter.onAction(notification.internalCode, notification.url)
            }
        }

        5 -> {
            val onAction = data1 as (String, Int) -> Unit
            val planItem = data2 as PlanAdapter.PlanItem
            with(PlanAdapter.PlanViewHolder) {
                // Passes the plan's PDF URL together with its installment count.
                onAction(planItem.pdfUrl, planItem.installments)
            }
        }

        6 -> {
            val listener = data1 as (() -> Unit)
            val dialog = data2 as AddressDialogFragment
            with(AddressDialogFragment) {
                // The listener runs before the dialog is dismissed, so it can still use the
                // dialog's state.
                listener()
                dialog.dismiss()
            }
        }

        7 -> {
            val onItemClick = data1 as (InstallmentItem.ItemInstallmentData) -> Unit
            val installment = data2 as InstallmentItem.ItemInstallmentData
            run {
                onItemClick(installment)
            }
        }

        8 -> {
            val onItemClick = data1 as (BrandsQrData) -> Unit
            val image = data2 as BrandsQrData
            with(BrandsAdapter.VisaViewHolder) {
                onItemClick(image)
            }
        }

        9 -> {
            val viewHolder = data1 as WeldaNiaAdapter2.ChipViewHolder
            val item = data2 as WeldaNiaSealedClass
            run {
                // The chip view holder decides how the selected filter item is dispatched.
                viewHolder.dispatchClick(item)
            }
        }

        10 -> {
            val viewHolder = data1 as CheckoutQrAdapter.QrViewHolder
            val item = data2 as CheckoutModel
            with(CheckoutQrAdapter.QrViewHolder) {
                // The view holder handles deleting this checkout item.
                viewHolder.onDeleteItem(item)
            }
        }

        11 -> {
            val invoker = data1 as (PointSalesQrModel) -> Unit
            val pointSales = data2 as PointSalesQrModel
            invoker(pointSales)
        }

        12 -> {
            (data1 as LandingActivity).run {
                // Inside run, this is the LandingActivity, so dashboardViewModel and window refer
                // to that activity.
                val dashbinding = data2 as DashboardSheetBinding
                with(LandingActivity) {

                    // The analytics event is logged before the sheet animates open.
                    dashboardViewModel.logGoogleAnalytics(
                        DashboardEvents
                            .bottomMenuTap(DashboardEvents.BottomMenuTab.DETAILS_PLUS)
                            .build(),
                        null
                    )


                    // Moves the details sheet to its end state, after which the status bar is
                    // tinted to match the sheet's overlay.
                    dashbinding.detailsBottomSheet.transitionToEnd()
                    this@run.setStatusBarColor(
                        this@run.window,
                        R.color.colorBlackTransparent80
                    )
                }
            }
        }

        13 -> {
            val iconCloseAction = data1 as IconCloseAction?
            val dialog = data2 as TimerDialogFragment
            with(TimerDialogFragment) {
                // Same outcome as branch 1: invoke then dismiss when a listener exists, otherwise
                // dismiss alone; the let block yields Unit, so the elvis fallback does not also
                // run.
                iconCloseAction?.onClickListener?.let {
                    it.invoke()
                    dialog.dismiss()
                } ?: run {
                    dialog.dismiss()
                }
            }
        }

        else -> {
            val activity = data1 as ComponentsActivity
            val adapter = data2 as PaymentActionAdapter
            with(ComponentsActivity) {
                when {
                    // When the flag is set, two payment shortcuts are shown, copied into fresh
                    // instances on each submission.
                    activity.isEnabled -> adapter.differ.submitList(
                        listOf(
                            PaymentAction(R.drawable.ic_pay_button, R.string.text_shortcut_button_pay),
                            PaymentAction(R.drawable.ic_qr, R.string.text_shortcut_button_qr)
                        ).map { it.copy() }
                    )
                    else -> {
                        // Otherwise the list is cleared.
                        adapter.differ.submitList(emptyList())
                        adapter.notifyItemRangeRemoved(0, adapter.differ.currentList.size)
                    }
                }
                // Flipping the flag after each click makes successive clicks alternate between
                // showing and clearing the shortcuts.
                activity.isEnabled = activity.isEnabled.not()

            }
        }


    }
}
