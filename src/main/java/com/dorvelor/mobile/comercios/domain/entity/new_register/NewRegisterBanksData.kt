/*
 * Pairs a challengerId with the list of banks returned for it.
 */
package com.dorvelor.mobile.comercios.domain.entity.new_register

data class NewRegisterBanksData(val challengerId: String, val banks: List<NewRegisterBankData>)
