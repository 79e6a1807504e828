/*
 * Plan types, each with a private code and a display label.
 */
package app.fees

enum class PlanType(private val code: String, val label: String) {
    PLAN_A("001", "Plan A"),
    PLAN_B("002", "Plan B"),
    NONE("", "");
}
