/*
 * Plain holder for a selected bank name, code and cbu, with checks on which are filled and a reset
 * to empty strings.
 */
package com.dorvelor.mobile.comercios.domain.entity.qr

data class BankSelectedDetail(
    var bankName: String,
    var bankCode: String,
    var cbu: String
) {
    fun isBankAdded() = bankCode.isNotBlank() and bankName.isNotBlank()
    fun isFullAdded() =
        bankName.isNotBlank() and bankCode.isNotBlank() and cbu.isNotBlank()

    fun cleanData() {
        bankName = ""
        bankCode = ""
        cbu = ""
    }
}
