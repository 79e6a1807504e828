package lorverio

import ab.b_2

/**
 * The annotation values are the field names used on the wire.
 */
data class ZenroVioBody(
    @b_2("establishment_id")
    var establishmentId: String,
    @b_2("subscribed")
    var subscribed: Boolean,
)
