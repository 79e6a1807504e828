/*
 * Pairs a challengerId with a single isEnabled flag.
 */
package com.dorvelor.mobile.comercios.domain.entity.new_register

data class NewRegisterSetBankData(
    val challengerId: String,
    val isEnabled: Boolean
)
