package mappers

import com.melvalor.ecommerce_lp.domain.entity.payment_link.InstallmentsData
import paymentlink.ui.InstallmentItem

/**
 * The installment chosen earlier (navigation argument) as a row of the installments list: its
 * name is the row title and its value the number of installments.
 */
fun InstallmentsData.toInstallmentItem(): InstallmentItem =
    InstallmentItem.ItemInstallmentData(installmentTitle = name, installmentValue = value)
