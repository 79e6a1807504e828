/*
 * Maps a numeric QR payment code to its state name by the code's position in a fixed list, so 1
 * gives "APPROVED" and 7 gives "IN_PROCESS". Reordering the list changes what every code means.
 */
package a5

/** The QR payment states by their code, as the QR history's detail compares them. */
object Preconditions {

    private val statuses = listOf(
        "PENDING", "APPROVED", "REJECTED", "EXPIRED", "REFUNDED", "ANNULLED", "REVERSED", "IN_PROCESS", "CANCELED"
    )

    /** The state of [code] (8: a payment cancelled on its day); an unknown code gives "". */
    fun statusOf(code: Int): String = statuses.getOrElse(code) { "" }
}
