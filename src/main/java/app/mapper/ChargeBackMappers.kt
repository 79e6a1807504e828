/*
 * Maps a ChargeBackData to what its row shows: the amount as given, and a string resource chosen
 * from its type.
 */
package app.mapper

import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.payment.ChargeBackData
import com.dorvelor.mobile.comercios.domain.entity.payment.ChargeBackType

/**
 * The amount a chargeback row shows: the amount the service reports for it.
 */
fun ChargeBackData.toAmount(): Double = amount

/**
 * The label of the chargeback's type: questioned charge or chargeback (a type the app does not
 * know is shown as a chargeback).
 */
fun ChargeBackData.toLabelRes(): Int = when (type) {
    // Only QuestionedCharge has its own label; any other value of type falls to the else branch
    // and gets the chargeback label.
    ChargeBackType.QuestionedCharge -> R.string.charge_back_type_questioned
    else -> R.string.charge_back_type_charge_back
}
