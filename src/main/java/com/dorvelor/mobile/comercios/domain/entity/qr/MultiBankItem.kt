/*
 * Groups a bank's optional code, its name and a list of cbu strings.
 */
package com.dorvelor.mobile.comercios.domain.entity.qr

data class MultiBankItem(
    var bankCode: String?,
    var bankName: String,
    var cbuList: List<String>
)
