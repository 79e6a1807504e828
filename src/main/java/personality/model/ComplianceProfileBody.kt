package personality.model

import ab.b_2

/**
 * Wraps the personality under a single "personality" key in the request body.
 */
data class ComplianceProfileBody(
    @b_2("personality")
    val personality: Personality
)
