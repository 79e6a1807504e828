/*
 * Lists the chargeback kinds, each paired with a display string.
 */
package com.dorvelor.mobile.comercios.domain.entity.payment

enum class ChargeBackType (val value: String) {
    QuestionedCharge("Cargo cuestionado"),
    ChargeBack("Contracargo"),
    NONE("")
}
