/*
 * Groups optional trace, ticket and terminal numbers; each starts as null.
 */
package com.dorvelor.mobile.comercios.domain.entity.qr

data class TerminalData(
    var traceNumber: Int? = null,
    var ticketNumber: Int? = null,
    var terminalNumber: String? = null,
)
