/*
 * Three fixed alert levels; ordinals follow declaration order, INFO first.
 */
package app.details.adapter

enum class AlertLevel {
    INFO, WARNING, DANGER
}
