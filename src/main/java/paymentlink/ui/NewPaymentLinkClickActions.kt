package paymentlink.ui

import android.view.View

/**
 * Lambda form of the new-link screen's click listener: the screen passes the action itself
 * (open the establishments, show the exit warning) instead of a click type.
 */
fun NewPaymentLinkClickListener(action: () -> Unit): View.OnClickListener =
    View.OnClickListener { action() }

/**
 * Lambda form of the installments click listener (open the installments sheet, leave the screen
 * from the toolbar).
 */
fun NewPaymentLinkInstallmentsClickListener(action: () -> Unit): View.OnClickListener =
    View.OnClickListener { action() }
