/*
 * Holds terminal details nested in a transaction; terminalNumber is a String, the other two are
 * Ints.
 */
package app.qr

import com.google.gson.annotations.SerializedName

data class TerminalDataModel(
    @SerializedName("trace_number")
    var traceNumber: Int? = null,
    @SerializedName("ticket_number")
    var ticketNumber: Int? = null,
    @SerializedName("terminal_number")
    var terminalNumber: String? = null
)
